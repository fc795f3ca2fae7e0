/*
 * Shows and edits the signed-in member's email, country of residence, mobile number (split into
 * dial code and local part) and a yes/no EU-residency answer, all seeded from the profile held in
 * UserInfoSingleTon. onViewCreated builds the view models, then runs view setup, listener wiring
 * and data seeding in that order. After that, text edits, radio changes and results from
 * CountrySearchActivity each decide again whether the save button may be enabled. Saving sends an
 * AccountDetailsInput through AccountViewModel; on success it writes the values back into the
 * singleton, persists them, copies them to the local database and hands them to the listener.
 */
package com.norrotor.asr.views.fragments.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.account.Country
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.business.signup.CreateAccountViewModel
import com.norrotor.asr.business.signup.UserExistenceOutput
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ContactDetailsLayoutBinding
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.Locale

/**
 * The fragment is its own TextWatcher for the mobile number field, so onTextChanged below runs on
 * every edit of mobileet once initializeEvents has registered it.
 */
class EditContactDetailsFragment : ASRBaseFragment(), TextWatcher {
    /**
     * Set only through newInstance. It receives the updated UserInfo after the success dialog is
     * confirmed; when it is null, the safe call skips that notification.
     */
    internal var listener: UpdateProfileData? = null
    lateinit var binding: ContactDetailsLayoutBinding
    private lateinit var accountViewModel: AccountViewModel
    internal lateinit var loginDBViewModel: LoginDBViewModel
    /**
     * Holds the residence code: seeded from the stored profile's country lookup, replaced by each
     * country pick, and sent as countryOfResidence on save. The value "CN" switches to the
     * stricter contact-number rule.
     */
    private var selectedCountryCode: String? = null
    var countryName:String =""
    /**
     * Read from the singleton when the fragment instance is constructed and used as the baseline
     * that euResident, mobile number and email are compared against or seeded from.
     */
    private var userProfile: UserProfile = UserInfoSingleTon.info.profile
    /**
     * Together with noText, this is the literal written as euResident. initializeData matches it
     * against the stored value case-insensitively under the default locale.
     */
    private var yesText: String = "Yes"
    private var noText: String = "No"
    /**
     * Holds the local part of the stored number as seeded. onTextChanged does nothing while the
     * field still equals it, so typing the original digits back does not trigger a check.
     */
    private var mobileNoStr: String = ""
    private var countryRegionSelectedCountrycode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(EditContactDetailsFragment::class.java.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ContactDetailsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each instance gets its own AccountViewModel. The
        // number-existence check uses an activity-scoped CreateAccountViewModel instead.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        val application = requireActivity().application
        loginDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[LoginDBViewModel::class.java]
        // Order matters here. The TextWatcher is registered before initializeData fills mobileet,
        // but onTextChanged acts only while the field has focus, so seeding does not start a
        // number check. The radio listener is attached at the end of initializeData, after the
        // stored answer is checked, so seeding does not count as a change.
        initializeView()
        initializeEvents()
        initializeData()
        val window = getActivity()?.getWindow()
        // Keeps the soft keyboard hidden when the screen opens, even though editable fields are
        // present.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs after initializeData, so company representatives see the stored values in fields
        // that are already disabled.
        companyRepContactDetails()
        setCopyRightLanguage()
    }

    /**
     * Runs on every resume, including the return from CountrySearchActivity. It casts the host to
     * MainActivity, which throws if the fragment is hosted anywhere else.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
    private fun initializeEvents() {
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.mobileet.addTextChangedListener(this)
        // Opens the picker in dial-code mode. resultLauncher branches on the TypeOfInput extra
        // that comes back in the result intent.
        binding.mobilecode.setOnClickListener {
            openCountryListActivity("CountryCode",binding.mobilecode.text.toString())
        }
        binding.countryet.setOnClickListener {
            openCountryListActivity("Country",binding.countryet.text.toString())
            // Clears focus from the number field, because onTextChanged only checks edits while
            // that field has focus.
            if (binding.mobileet.hasFocus()) {
                binding.mobileet.clearFocus()
            }
        }

        binding.savebtn.setOnClickListener{
            saveButtonClick()
        }
        // Save starts disabled. Only the enableSaveButton calls driven by later edits can turn it
        // on, so an untouched form cannot be saved.
        binding.savebtn.isEnabled = false
    }
    private fun saveButtonClick() {
        // Passes an empty pop-up selection, so the EU answer is read from the radio buttons.
        callUpdateMemberInformationApi(UserInfoSingleTon.info.profile, "")
    }

    private fun setCopyRightLanguage() {
        binding.topbar.titleText?.text =
            getString(R.string.Account_details_contact_details_title)
        // Create a SpannableStringBuilder to build the spannable text
        val spannableStringBuilder = SpannableStringBuilder()
        // Create a SpannableString for the asterisk
        val asteriskSpannableString = SpannableString("*")
        // The span covers index 0 to 1, which is the single asterisk, so only that character is
        // coloured.
        asteriskSpannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#C10327")),
            0,
            1,
            0
        )
        spannableStringBuilder.append(getString(R.string.Create_account_are_you_eu_resident))
        // Append the asterisk with red color to the SpannableStringBuilder
        spannableStringBuilder.append(asteriskSpannableString)
        // BufferType.SPANNABLE keeps the coloured span on the displayed text. The safe call
        // tolerates a layout that lacks this view.
        binding.singaporetv?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)

    }

    fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Sends the mode and the field's current text to the picker. The result is handled in
     * resultLauncher, which must already be registered.
     */
    private fun openCountryListActivity(typeOfInput: String,selectedText:String) {
        val countryListIntent = Intent(requireActivity(), CountrySearchActivity::class.java)
        countryListIntent.putExtra("TypeOfInput", typeOfInput)
        countryListIntent.putExtra("SelectedText", selectedText)
        resultLauncher.launch(countryListIntent)
    }

    private fun initializeView() {
        // Swaps in the company-rep radio drawable. The controls themselves are disabled later, in
        // companyRepContactDetails.
        if (Utility.isCompanyRepresentative()) {
            setCompanyRepDrawableToRadioButtons()
        }
    }

    private fun setCompanyRepDrawableToRadioButtons() {
        binding.radioYes.setButtonDrawable(
            AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.radio_button_company_rep_drawable
            )
        )
        binding.radioNo.setButtonDrawable(
            AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.radio_button_company_rep_drawable
            )
        )

    }

    /**
     * Disables and restyles the dial code, number, country and both radio buttons for company
     * representatives. Every path that enables save starts from one of these controls, so for
     * these users save stays disabled.
     */
    private fun companyRepContactDetails() {
        if (Utility.isCompanyRepresentative()) {
            binding.mobilecode.isEnabled = false
            binding.mobilecode.isClickable = false
            binding.mobilecode.background = AppCompatResources.getDrawable(requireContext(),R.drawable.disable_custom_spinner_background)

            binding.mobileet.isEnabled = false
            binding.mobileet.isClickable = false
            binding.mobileet.background = AppCompatResources.getDrawable(requireContext(),R.drawable.disable_edit_text_background)

            binding.countryet.isEnabled = false
            binding.countryet.isClickable = false
            binding.countryet.background = AppCompatResources.getDrawable(requireContext(),R.drawable.disable_custom_spinner_background)

            binding.radioYes.isEnabled = false
            binding.radioYes.isClickable = false
            binding.radioNo.isEnabled = false
            binding.radioNo.isClickable = false

        }
    }

    private fun initializeData() {
        binding.emailet.setText(userProfile.email)
        // Looks up the stored residence code. If the lookup yields nothing, the raw stored value
        // is shown and selectedCountryCode stays null.
        val selectedCountry: Country? =
            userProfile.countryOfResidence?.let { Utility.getCountryDataFromCode(it, requireActivity()) }
        // For China the contact-number label is marked required, which matches the save rule that
        // needs both number parts when the code is CN.
        if (selectedCountry?.name =="China") {
            val asteriskText = getString(R.string.Account_details_contact_details_contact_number) + "*"
            Utility.formatTextWithRedAsterisk(asteriskText, binding.contactNumberText)
        }
        if (selectedCountry != null) {
            selectedCountryCode = selectedCountry.code
            binding.countryet.setText(selectedCountry.name)
        } else {
            binding.countryet.setText(userProfile.countryOfResidence)
        }
        // The stored number has the form "code|number": "+65|91234567" fills the dial code with
        // "+65" and the field with "91234567". A value without "|" goes wholly into the number
        // field and leaves the dial code empty.
        if (userProfile.mobileNumber != null && userProfile.mobileNumber != "") {
            val mobileNoArray = userProfile.mobileNumber.toString().split("|")
            if (mobileNoArray.size > 1) {
                binding.mobilecode.setText(mobileNoArray[0])
                binding.mobileet.setText(mobileNoArray[1])
                mobileNoStr = mobileNoArray[1]
            } else if (mobileNoArray.isNotEmpty() && mobileNoArray.size < 2) {
                binding.mobileet.setText(mobileNoArray[0])
                mobileNoStr = mobileNoArray[0]

            }
        }
        // Example: a stored "YES" or "yes" checks Yes. Any value other than yes or no, or an empty
        // one, leaves both buttons unchecked, and save stays blocked until the user picks one.
        if (!userProfile.euResident.isNullOrEmpty() && userProfile.euResident.toString()
                .lowercase(Locale.getDefault()) == yesText.lowercase(Locale.getDefault())
        ) {
            binding.radioYes.isChecked = true
        } else if (!userProfile.euResident.isNullOrEmpty() && userProfile.euResident.toString()
                .lowercase(Locale.getDefault()) == noText.lowercase(Locale.getDefault())
        ) {
            binding.radioNo.isChecked = true
        } else {
            binding.singaporeradiogroup.clearCheck()
        }
        binding.singaporeradiogroup.setOnCheckedChangeListener { _, _ -> radioGroupSelectionChnaged() }

    }

    /**
     * Acts only when the chosen answer differs from the stored euResident; otherwise the button
     * state is left as it is. With code CN, both number parts must be filled. For any other code,
     * both filled or both empty are accepted, and one without the other disables save.
     */
    private fun radioGroupSelectionChnaged() {
        val selectedText = if (binding.radioYes.isChecked) {
            yesText
        } else if (binding.radioNo.isChecked) {
            noText
        } else {
            ""
        }
        if (selectedText.lowercase(Locale.getDefault()) != userProfile.euResident) {
            if (selectedCountryCode == "CN") {
                if (binding.mobilecode.text.length > 0 && binding.mobileet.text.length > 0) {
                     enableSaveButton(true)
                }else {
                    enableSaveButton(false)
                }
            } else {
                if (selectedCountryCode != "CN"){
                        if(binding.mobilecode.text.toString().length > 0 && binding.mobileet.text.toString().length > 0){
                        enableSaveButton(true)
                    } else if (binding.mobilecode.text.toString().length == 0 && binding.mobileet.text.toString().length == 0){
                        enableSaveButton(true)
                    }else {
                        enableSaveButton(false)
                    }
                }
                else {
                    enableSaveButton(false)
                }
            }
        }
    }

    /**
     * Final gate for every caller. A request to enable is honoured only when some button in the
     * group is checked (checkedRadioButtonId is -1 when none is), so save always needs an EU
     * answer.
     */
    private fun enableSaveButton(isEnabled: Boolean) {
        if (isEnabled) {
            if(binding.singaporeradiogroup.checkedRadioButtonId != -1){
                binding.savebtn.isEnabled = isEnabled
            }else
            {
                binding.savebtn.isEnabled = false
            }
        } else {
            binding.savebtn.isEnabled = false
        }
    }

    /**
     * Registered in a property initializer so registration happens when the fragment is
     * constructed, before it is created, which registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val valueTypeOfInput = result.data?.getStringExtra("TypeOfInput")
                val valueSelectedCountryName = result.data?.getStringExtra("SELECTEDCOUNTRYNAME")
                val valueSelectedCountryCode = result.data?.getStringExtra("SELECTEDCOUNTRYCODE")
                val valueSelectedCountryDialCode = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")

                // Enables save only when the picked code and the typed number, joined with "|",
                // differ from the stored mobileNumber and a local number exists. Example: stored
                // "+65|9123", then picking "+60" with 9123 typed gives "+60|9123", a change, so
                // save can be enabled.
                if(valueTypeOfInput =="CountryCode") {
                    binding.mobilecode.setText(valueSelectedCountryDialCode)
                    if ((valueSelectedCountryDialCode + "|" +binding.mobileet.text) != userProfile.mobileNumber && binding.mobileet.text.toString().length > 0) {
                        enableSaveButton(true)
                    } else {
                        enableSaveButton(false)
                    }
                }else if(valueTypeOfInput =="Country"){
                    // countryName is set only here. Without a pick in this session the stored
                    // nationality is sent unchanged.
                    countryName = valueSelectedCountryName.toString()
                    // Overwritten even when the result carries no code. In that case none of the
                    // branches below run, and the save state is left as it was.
                    selectedCountryCode = valueSelectedCountryCode
                    binding.countryet.setText(valueSelectedCountryName)
                    if (valueSelectedCountryCode != null) {
                        if (valueSelectedCountryCode == "CN") {
                            val asteriskText = getString(R.string.Account_details_contact_details_contact_number) + "*"
                            Utility.formatTextWithRedAsterisk(asteriskText, binding.contactNumberText)
                            countryRegionSelectedCountrycode = valueSelectedCountryCode
                            if(binding.mobilecode.text.toString().length> 0 && binding.mobileet.text.toString().length >0) {
                                enableSaveButton(true)
                            }else
                            {
                                enableSaveButton(false)
                            }
                        } else {
                            // For a country other than CN, the label loses its asterisk. Both
                            // number parts filled, or both empty, allows save. The pick is not
                            // compared with the stored country, so picking the same country again
                            // can still enable save.
                            binding.contactNumberText?.setText(resources.getString(R.string.Account_details_settings_contact_number))
                            if (binding.mobilecode.text.toString().length > 0 && binding.mobileet.text.toString().length > 0) {
                                enableSaveButton(true)
                            } else if (binding.mobilecode.text.toString().length == 0 && binding.mobileet.text.toString().length ==0) {
                                enableSaveButton(true)
                            }else {
                                enableSaveButton(false)
                            }
                        }
                    }
                }
            }
        }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Checks only real user edits. The field must have focus, differ from the seeded local
        // number, and have a non-empty dial code. The number is then built in the stored
        // "code|number" form for comparison and lookup.
        if(binding.mobileet.hasFocus() && binding.mobileet.text != null && binding.mobileet.text.toString() != mobileNoStr && binding.mobilecode.text != null && binding.mobilecode.text.toString() != "") {
            val mobileNumber = binding.mobilecode.text.toString() +"|"+binding.mobileet.text.toString()
            val  mobileExists = checkUserMobileNumberExist(mobileNumber)
            if(mobileNumber != userProfile.mobileNumber && mobileExists) {
                // The observer in checkUserMobileNumberExist has already answered that the number
                // exists: its "already exists" label stays and save stays disabled.
                binding.mobileexistchk.visibility = android.view.View.VISIBLE
                enableSaveButton(false)
            }else {
                // Here save depends only on both number parts being non-empty.
                enableSaveButtonAfterMobileNoChanges()
                ASRLoger.writeLine(Log.INFO, "********", "mobile no not changed dont call api ")
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {
    }
    /**
     * Enables save only when both the dial code and the number are non-empty. The "China" test on
     * the country field leads to the same condition either way.
     */
    private fun enableSaveButtonAfterMobileNoChanges() {
        val isChina = binding.countryet.text.toString() == "China"
        if(isChina) {
            if (binding.mobilecode.text?.length!! > 0 && binding.mobileet.text?.length!! > 0) {
                enableSaveButton(true)
            } else {
                enableSaveButton(false)
            }
        }else
        {
            if (binding.mobilecode.text?.length!! > 0 && binding.mobileet.text?.length!! > 0) {
                enableSaveButton(true)
            } else {
                enableSaveButton(false)
            }
        }
    }
    /**
     * This is the only way to set listener. A fragment created without it still saves but notifies
     * no one.
     */
    companion object {
        @JvmStatic
        fun newInstance(listener1: UpdateProfileData) =
            EditContactDetailsFragment().apply {
                this.listener = listener1
            }
    }

    /**
     * An empty selectionfromPopUp takes the EU answer from the radios, with No used when Yes is
     * not checked. The number sent is "code|number", or the stored value when that is unchanged or
     * too short. Example: empty fields give "|" (length 1), which keeps the stored number; "+65|9"
     * (length 5) replaces it and sets isContactNumberGot.
     */
    private fun callUpdateMemberInformationApi(currentProfile: UserProfile, selectionfromPopUp: String) {
        val userProfile: UserProfile = UserInfoSingleTon.info.profile
        var isContactNumberGot = false
        var selectedradio = selectionfromPopUp
        if(selectedradio.isEmpty()){
            selectedradio = if (binding.radioYes.isChecked) yesText else noText
        }
        val mobileCode = binding.mobilecode.text?.toString() ?: ""
        var mobileno = mobileCode+"|"
        mobileno = mobileno + (binding.mobileet.text?.toString() ?: "")

        var contactNumber = currentProfile.mobileNumber?.toString() ?: ""

        if (mobileno.length > 2 && mobileno != currentProfile.mobileNumber) {
            contactNumber = mobileno
            isContactNumberGot = true
        }
            // A fresh random uniqueId is created for each request. Name, birth date and company
            // fields are copied from the singleton profile; only the number, residence,
            // nationality and EU answer come from this screen. A picked nationality has its spaces
            // removed, so "New Zealand" is sent as "NewZealand".
            val contactDetails = AccountDetailsInput(
                uniqueId = Utility.createRandomString(),
                memberID = userProfile.memberId,
                displayName = userProfile.displayName,
                title = userProfile.salutation,
                firstName = userProfile.firstName,
                lastName = userProfile.lastName,
                dateOfBirth = userProfile.dob,
                mobileNumber = contactNumber,
                companyName = userProfile.companyName,
                countryOfResidence = selectedCountryCode,
                nationality = if (countryName.isNotEmpty()) countryName.replace(" ","") else userProfile.nationality ?: "",
                companyEmailAddress = userProfile.companyEmailAddress,
                euResident = selectedradio
            )
        // This is the shared singleton instance. Its fields are written only once the request
        // succeeds.
        val userInfo: UserInfo = UserInfoSingleTon.info
            // Shown before the request and dismissed on Success or Error. While the result is
            // Loading, it stays on screen.
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val userProfileData = accountViewModel.updateProfile(contactDetails)
        // Observes with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // not delivered.
        userProfileData.observe(viewLifecycleOwner) {
            if (it is NetworkResult.Success) {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeLine(Log.INFO, "Success", "" + it.data.toString())
                // Copies the fields that were sent back into the shared profile before persisting
                // it, so the singleton matches what the server accepted.
                userInfo.profile.firstName = contactDetails.firstName
                userInfo.profile.lastName = contactDetails.lastName
                userInfo.profile.nationality = contactDetails.nationality
                userInfo.profile.contactNumber = contactDetails.mobileNumber
                userInfo.profile.mobileNumber = contactDetails.mobileNumber
                userInfo.profile.countryOfResidence = contactDetails.countryOfResidence
                userInfo.profile.companyName = contactDetails.companyName
                userInfo.profile.companyEmailAddress = contactDetails.companyEmailAddress
                userInfo.profile.euResident = contactDetails.euResident
                userInfo.profile.dob = contactDetails.dateOfBirth
                UserInfoSingleTon.saveInfo(userInfo)
                // The Gson round trip builds a separate UserInfo with the same field values. Later
                // changes to the singleton therefore do not reach the object passed to the
                // database view model. The inner val shadows the outer userInfo.
                val gson = Gson()
                val jsonContactDetails = gson.toJson(userInfo)
                val userInfo = gson.fromJson(jsonContactDetails, UserInfo::class.java)
                loginDBViewModel.updateUserInfo(userInfo)
                DialogGenericMessage(requireContext())
                    .setTitle(getString(R.string.Account_details_settings_contact_details))
                    .setMessage(getString(R.string.Genric_Success_message))
                    .setButtonMessage(getString(R.string.Planned_message_ok))
                    .addPositiveCallback {
                        // updateInfo reads the radio buttons through binding, so it runs before
                        // onBackClicked leaves the screen. Both calls return the singleton's own
                        // UserInfo after writing the same values to it.
                        UserInfoSingleTon.saveInfo(updateInfo(isContactNumberGot,mobileno,selectionfromPopUp))
                        listener?.onUserDataUpdated(updateInfo(isContactNumberGot,mobileno,selectionfromPopUp))
                        onBackClicked()
                    }
                    .show()
            } else if (it is NetworkResult.Loading) {
                ASRLoger.writeLine(Log.INFO, "Loading", "")
            } else if (it is NetworkResult.Error) {
                // On failure the singleton and database are left untouched, and confirming the
                // dialog leaves the screen.
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeError("" + it.message.toString())
                DialogGenericMessage(requireContext())
                    .setTitle(getString(R.string.Account_details_settings_contact_details))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Planned_message_ok))
                    .addPositiveCallback {
                        onBackClicked()
                    }
                    .show()
            }
        }

    }

    /**
     * Writes the residence code, the changed number (only when isContactNumberGot is true) and the
     * EU answer into the singleton's UserInfo. It returns that same object, not a copy. A
     * non-empty selectionfromPopUp takes precedence over the radio buttons.
     */
    internal fun updateInfo(isContactNumberGot: Boolean,mobileno:String, selectionfromPopUp: String): UserInfo {
        val userInfo: UserInfo = UserInfoSingleTon.info
        val countryCode = selectedCountryCode
        if(countryCode.toString().length >0) {
            userInfo.profile.countryOfResidence = countryCode
        }

        if(isContactNumberGot) {
            userInfo.profile.mobileNumber = mobileno
        }
        if(selectionfromPopUp.isEmpty())
        {
            userInfo.profile.euResident = if (binding.radioYes.isChecked) yesText else noText
        }else
        {
            userInfo.profile.euResident = selectionfromPopUp

        }

        return userInfo
    }
    /**
     * Starts a lookup through the activity-scoped CreateAccountViewModel and observes its result.
     * A successful response is parsed from responseMessage into UserExistenceOutput. If exist is
     * true, the observer shows the "already exists" label and disables save; if false, it hides
     * the label. An unsuccessful response changes nothing on screen.
     */
    private fun checkUserMobileNumberExist(mobileNumber: String): Boolean {
        val viewModel: CreateAccountViewModel =
            ViewModelProvider(requireActivity())[CreateAccountViewModel::class.java]

        // Observe LiveData
        val mobileUniqueCheck = viewModel.checkUserMobileNumberExist(mobileNumber)
        var userExist = false
        mobileUniqueCheck.observe(viewLifecycleOwner) { mobileUniqueCheck ->
            if (mobileNumber.isNotEmpty()) {
                if (mobileUniqueCheck.isSuccess) {
                    if (((mobileUniqueCheck.responseMessage.let {
                            Gson().fromJson(it, UserExistenceOutput::class.java)
                        }).exist)) {
                        binding.mobileexistchk.visibility = android.view.View.VISIBLE
                        binding.mobileexistchk.text =
                            resources.getString(R.string.Create_account_mobile_exist)
                        userExist =  true
                        enableSaveButton(false)
                    }else {
                        binding.mobileexistchk.visibility = android.view.View.GONE
                        userExist = false
                    }
                }
            }
        }
             return userExist
    }
}
