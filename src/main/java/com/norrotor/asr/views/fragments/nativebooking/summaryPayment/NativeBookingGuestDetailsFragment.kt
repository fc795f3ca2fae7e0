/*
 * Collects the guest details for a booking in progress and hands them to the shared booking view
 * model on confirm. For a guest, it restores the guest's earlier entries; for a signed-in user, it
 * fills the fields from the profile. Every watched text change, focus loss and checkbox toggle
 * ends in enableButton, which enables confirm only when isUserDetailsValid and
 * isRegisterationDetailsValid both pass. Those checks read the visibility of error labels and the
 * isPasswordError flag, so each listener must update that state before it calls enableButton.
 * Country and dial-code picks return through resultLauncher, and sign-in returns through
 * signInLauncher. Mobile numbers are kept as one string in the form "dialcode|number".
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.NativeBookingGuestDetailsFragmentBinding
import com.norrotor.asr.views.activities.SignInPageScreen
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.GuestJourney
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment

/**
 * The fragment is the TextWatcher for seven fields, so onTextChanged and afterTextChanged cannot
 * tell from their arguments which field changed and use focus to decide instead.
 */
class NativeBookingGuestDetailsFragment : ASRBaseFragment(), TextWatcher {
    lateinit var binding: NativeBookingGuestDetailsFragmentBinding
    lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var selectedSalutionText: String = ""
    /**
     * Holds the residence country code. It comes from a country pick, from restored guest
     * information, or from the profile lookup. The value "CN" makes the phone number required in
     * both setPhoneNumberTitle and isUserDetailsValid.
     */
    private var selectedCountryCode: String? = null
    /**
     * This is non-null after the first inflate. A recreated view then reuses the same binding and
     * skips initData, so listeners and restored values are set up only once per fragment instance.
     */
    private var mView: View? = null
    /**
     * Set by afterTextChanged. While it is true, losing focus on the mobile field leaves
     * mobilenumbervaltxt visible, and that visible label blocks confirm in isUserDetailsValid.
     */
    var isContactAlreadyExist: Boolean = false
    /**
     * The last known full number in "code|number" form, taken from the profile, from restored
     * guest information, or from the last confirm. Change checks compare the fields against it.
     */
    private var mobileNoStr: String = ""
    /**
     * When true, a guest who ticked the join checkbox cannot confirm. This class only reads the
     * flag, so it changes only through its public setter.
     */
    var isUserAlreadyExist: Boolean = false
    /**
     * Read once in onCreateView before initData, because initializeGuestUserData uses it to decide
     * whether the in-app terms link is shown.
     */
    private var tncConfigOutput: AppConfigClass? = null
    private var currentLanguage: String = ""
    /**
     * Updated only when the password field loses focus. A password that is typed but never left
     * keeps the previous flag value.
     */
    private var isPasswordError: Boolean = false
    /**
     * Configurable copy. It stays null until the copy observer delivers a success, and every text
     * built from it falls back to a string resource when a value is null or empty.
     */
    private var guestJourney: GuestJourney? = null
    /**
     * True when any selected room uses the member rate template. For guests, this makes the join
     * checkbox mandatory and changes its label.
     */
    private var isASRMemberRate = false

    /** ---- USE ACTIVITY RESULTS API ---- */
    private var signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK acts. Every add-on of every selected room is reset to unselected with
            // zero amounts, and then the cart add call runs; its callback removes this screen and
            // the related booking screens.
            clearAddOnsData()
            handleCartApi()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // screenName is assigned before super.onCreate, so the value is already in place while the
        // base class's onCreate runs.
        screenName = NativeBookingGuestDetailsFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // typeofinput echoes the TypeOfInput extra sent by openCountryListActivity. Kotlin's
            // equals on a null String? returns false here, so a result without the extra matches
            // neither branch and changes nothing.
            val typeofinput = result.data?.getStringExtra("TypeOfInput")
            val selectedCountryName = result.data?.getStringExtra("SELECTEDCOUNTRYNAME")
            // This is assigned only for a residence pick, since it is the code used by the "CN"
            // phone rule and sent as countryCode on confirm.
            if (typeofinput.equals("Country")) {
                selectedCountryCode = result.data?.getStringExtra("SELECTEDCOUNTRYCODE")
            }
            val selectedCountryDialCode = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")
            when {
                typeofinput.equals("CountryCode") -> {
                    binding.mobilecode.text = selectedCountryDialCode
                    // The direct enableButton call runs only when the new "code|number" differs
                    // from the profile number. For example, a profile of "+1|5550100" with "+1"
                    // picked again and 5550100 typed gives the same string. Setting mobilecode's
                    // text also fires its TextWatcher, which calls enableButton anyway.
                    if ("${selectedCountryDialCode}|${binding.mobileet.text}" != UserInfoSingleTon.info.profile.mobileNumber) {
                        enableButton()
                    }
                }

                typeofinput.equals("Country") -> {
                    binding.nationalityet.text = selectedCountryName
                    // A residence pick can switch the phone label to required, or back, before the
                    // form is re-validated with the new country.
                    setPhoneNumberTitle(selectedCountryCode)
                    enableButton()
                }
            }
        }
    }

    companion object {
        const val COLORCODE: String = "#C10327"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (mView == null) {
            binding = NativeBookingGuestDetailsFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Fetched before initData, because the guest setup path reads the terms configuration
            // while it builds its links.
            tncConfigOutput = AppConfigSingleton.getInstance().getConfig()
            initData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before getCopywrites starts observing. The LiveData still delivers
        // its latest value to the new observer, so the order does not lose the result.
        nativebookingviewmodel.getCopyWriteDataFromDb()
        getCopywrites()
    }

    private fun getCopywrites() {
        // The observer is tied to the view lifecycle, so it is removed when this view is destroyed.
        nativebookingviewmodel.getCopyWriteDataFromDB.observe(viewLifecycleOwner) {
            // Success only stores the copy. Loading and error leave guestJourney unchanged, texts
            // that are already showing are not redrawn here, and later readers such as
            // setGuestJourneyCopywrite use the stored value.
            when (it) {
                is ApiState.Loading -> {}
                is ApiState.Success -> guestJourney = it.data?.guestJourney
                is ApiState.Error -> {}
            }
        }
    }

    private fun initData() {
        // The booking view model is scoped to the activity, so its paymentInfoViewModel and
        // apartmentInfoModel are shared with the other booking screens. The login view model is
        // scoped to this fragment only.
        nativebookingviewmodel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        loginDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            )
        )[LoginDBViewModel::class.java]

        // Must run before the guest and logged-in setup below, because setBeAMemberText and
        // isRegisterationDetailsValid read isASRMemberRate.
        checkASRMemberRate()

        binding.topbar.titleText.text =
            getString(R.string.NB_Guest_Details_guest_details_title)
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        var text =
            getString(R.string.NB_Guest_Details_firstname) + "*"
        // Each required label gets "*" appended before it is handed to Utility for formatting.
        Utility.formatTextWithRedAsterisk(text, binding.firstNameTV)
        text =
            getString(R.string.NB_Guest_Details_lastname) + "*"
        Utility.formatTextWithRedAsterisk(text, binding.lastNametv)
        text =
            getString(R.string.NB_Guest_Details_emailaddress) + "*"
        Utility.formatTextWithRedAsterisk(text, binding.emailAddresstv)
        text =
            getString(R.string.NB_Guest_Details_country_region_of_residence) + "*"
        Utility.formatTextWithRedAsterisk(text, binding.countyRegionTV)

        val password = SpannableStringBuilder()
        val textPassword: CharSequence = resources.getString(
            R.string.NB_Guest_Details_password
        )

        var spanned = SpannableString(textPassword)
        val color = Color.parseColor(COLORCODE)

        // The span covers only the last character of the password label. For a 9-character label,
        // that is the range 8 to 9, index 8.
        spanned.setSpan(
            ForegroundColorSpan(color),
            resources.getString(R.string.NB_Guest_Details_password).length - 1,
            resources.getString(R.string.NB_Guest_Details_password).length, 0
        )
        password.append(spanned)
        binding.PasswordTitleTV.text = spanned

        val confirmPassword = SpannableStringBuilder()
        val confirmPasswordText = resources.getString(
            R.string.NB_Guest_Details_confirm_password
        )
        spanned = SpannableString(confirmPasswordText)
        val colorConfirmPass = Color.parseColor(COLORCODE)
        spanned.setSpan(
            ForegroundColorSpan(colorConfirmPass),
            resources.getString(R.string.NB_Guest_Details_confirm_password).length - 1,
            resources.getString(R.string.NB_Guest_Details_confirm_password).length, 0
        )
        confirmPassword.append(spanned)
        binding.ConfirmPasswordTV.text = spanned

        // All seven fields share this fragment as their watcher, so any edit in them ends with an
        // enableButton call in onTextChanged.
        binding.firstNameET.addTextChangedListener(this)
        binding.lastnameet.addTextChangedListener(this)
        binding.mobileet.addTextChangedListener(this)
        binding.mobilecode.addTextChangedListener(this)
        binding.emailet.addTextChangedListener(this)
        binding.PasswordET.addTextChangedListener(this)
        binding.ConfirmPassET.addTextChangedListener(this)

        binding.confirmBtn.setOnClickListener {
            onConfirmation()
        }

        binding.mobilecode.setOnClickListener {
            // The current text is passed so the picker receives the value already chosen. The
            // result returns to resultLauncher.
            openCountryListActivity("CountryCode", binding.mobilecode.text.toString())
        }

        binding.nationalityet.setOnClickListener {
            openCountryListActivity("Country", binding.nationalityet.text.toString())
            // Clearing focus fires the mobile field's focus listener with focus lost, so its
            // change check runs before the picker takes over.
            if (binding.mobileet.hasFocus()) {
                binding.mobileet.clearFocus()
            }
        }
        binding.mobileet.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!v.hasFocus()) {
                // The check runs only on focus loss, and only when the number text differs from
                // mobileNoStr and a dial code is present.
                if (binding.mobileet.text != null && binding.mobileet.text.toString() != mobileNoStr && binding.mobilecode.text != null && binding.mobilecode.text.toString() != "") {
                    if ("${binding.mobilecode.text}|${binding.mobileet.text}" != UserInfoSingleTon.info.profile.mobileNumber) {
                        // A number that afterTextChanged found to exist keeps its error label, and
                        // that label keeps confirm disabled.
                        if (!isContactAlreadyExist) {
                            binding.mobilenumbervaltxt.visibility = View.GONE
                        }
                        enableSaveButtonAfterMobileNoChanges()
                    } else {
                        ASRLoger.writeLine(
                            Log.INFO,
                            "********",
                            "mobile no not changed dont call api "
                        )
                    }
                }
            }
        }
        binding.PasswordET.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!v.hasFocus()) {
                // The trim removes every character up to and including space, so control
                // characters are stripped too. On failure, the label is recoloured and
                // isPasswordError is set, which blocks confirm while joining.
                if (ValidationManager.isValidPassword(binding.PasswordET.text.toString().trim { it <= ' ' })) {
                    binding.passwordvaltxt.setTextColor(Color.parseColor("#696969"))
                    isPasswordError = false
                    Log.d("guestemail", "color 696969....ispassworderror false")
                } else {
                    binding.passwordvaltxt.setTextColor(Color.parseColor("#C10327"))
                    isPasswordError = true
                    Log.d("guestemail", "color C10327....ispassworderror true")
                }
            }
            // This runs on both focus gain and focus loss, so the button reflects the current
            // isPasswordError value either way.
            enableButton()
        }
        binding.LogIn.setOnClickListener {
            moveToSignIn()
        }
        // Unticking clears the password, confirmation, referral and terms checkbox. Each setText
        // also fires the watcher, and the existence check is redone because it applies only while
        // joining.
        binding.MemberAgreecheckbox.setOnCheckedChangeListener { compoundButton, b ->
            if (binding.MemberAgreecheckbox.isChecked) {
                binding.BeAMemPasswordLayout.visibility = View.VISIBLE
                binding.scrollView1.fullScroll(View.FOCUS_DOWN)
            } else {
                binding.BeAMemPasswordLayout.visibility = View.GONE
                binding.PasswordET.setText("")
                binding.ConfirmPassET.setText("")
                binding.ReferralCodeET.setText("")
                binding.agreecheckbox.isChecked = false
            }
            // The email is rechecked only when it is not blank. checkForExistingEmail starts the
            // existence call only for a guest who is joining.
            if (binding.emailet.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                checkForExistingEmail()
            }
            enableButton()
        }
        // The login type picks the setup. A guest gets restored entries and the join section; any
        // other login type gets profile-filled fields and a hidden join section.
        if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin) {
            initializeGuestUserData()
        } else {
            initializeLoggedUserData()
        }
    }

    private fun checkASRMemberRate() {
        // A null or empty room list gives false. Otherwise the result is true if at least one
        // selected room's rate plan template equals "AOA".
        isASRMemberRate =
            nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList
                ?.any { it.second.ratePlanTemplate == "AOA" } ?: false
    }

    private fun checkForExistingEmail() {
        // A valid email hides both the error and the LogIn prompt. An invalid one shows the format
        // error, and isUserDetailsValid treats that visible label as a blocking error.
        if (ValidationManager.isValidEmail(binding.emailet.text.toString().trim { it <= ' ' })) {
            binding.EmailErrorMsg.visibility = View.GONE
            binding.LogIn.visibility = View.GONE
            if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin && binding.MemberAgreecheckbox.isChecked) {
                checkGuestEmailAlreadyExist(
                    binding.emailet.text.toString().trim { it <= ' ' }
                )
            }
        } else {
            binding.EmailErrorMsg.visibility = View.VISIBLE
            binding.EmailErrorMsg.text = getString(R.string.NB_Payment_summary_page_invalid_email_format)
        }
    }

    private fun moveToSignIn() {
        // The typed email and the isSignInFromNBFlow flag go to the sign-in screen. Its result is
        // handled by signInLauncher.
        val launchSignInPage = Intent(activity, SignInPageScreen::class.java)
        launchSignInPage.putExtra("email", binding.emailet.text.toString())
        launchSignInPage.putExtra("isSignInFromNBFlow", true)
        signInLauncher.launch(launchSignInPage)
    }

    private fun onConfirmation() {
        val guestInformation = GuestInformation()
        // Every text value is trimmed of characters up to and including space before it is stored.
        guestInformation.email = binding.emailet.text.toString().trim { it <= ' ' }
        guestInformation.givenName = binding.firstNameET.text.toString().trim { it <= ' ' }
        guestInformation.surname = binding.lastnameet.text.toString().trim { it <= ' ' }

        // mobileNoStr is updated even when one part is empty. For example, an empty code and the
        // number 5550100 give "|5550100".
        mobileNoStr = "${binding.mobilecode.text}|${binding.mobileet.text}"
        // The mobile fields are filled only when both the code and the number are non-blank.
        // Otherwise they keep whatever GuestInformation() starts with.
        if (binding.mobileet.text
                .toString()
                .trim { it <= ' ' }.isNotEmpty() && binding.mobilecode.text.toString()
                .trim { it <= ' ' }.isNotEmpty()
        ) {
            guestInformation.mobileNumber = mobileNoStr
            guestInformation.phoneNumber =
                binding.mobileet.text.toString().trim { it <= ' ' }
            guestInformation.contactNumberCode =
                binding.mobilecode.text.toString().trim { it <= ' ' }
        }
        guestInformation.countryOfResidence =
            binding.nationalityet.text.toString().trim { it <= ' ' }
        // This is null when no residence was picked and none was resolved from stored data.
        guestInformation.countryCode = selectedCountryCode
        guestInformation.password = binding.PasswordET.text.toString().trim { it <= ' ' }
        guestInformation.reEnterPassword = binding.ConfirmPassET.text.toString().trim { it <= ' ' }
        guestInformation.referralCode = binding.ReferralCodeET.text.toString().trim { it <= ' ' }
        guestInformation.salutation = selectedSalutionText
        guestInformation.isJoinASR = binding.MemberAgreecheckbox.isChecked
        // Stored on the shared view model, which initializeGuestUserData and
        // initializeLoggedUserData read to restore the entries when the screen is reopened.
        nativebookingviewmodel.paymentInfoViewModel.guestInformation = guestInformation
        if (binding.MemberProfilecheckbox.isChecked) {
            callUpdateMemeberInformationApi(guestInformation)
        } else {
            // Without a profile update, a "guest" result with an empty bundle is posted and the
            // screen goes back at once.
            setFragmentResult("guest", Bundle())
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun callUpdateMemeberInformationApi(guestInformation: GuestInformation) {
        val userInfo = UserInfoSingleTon.info
        // A null profile field is sent as empty text; countryCode falls back
        // to the stored country of residence when none was picked.
        val requestData = AccountDetailsInput(
            Utility.createRandomString(),
            userInfo.profile.memberId?.toString() ?: "",
            userInfo.profile.displayName?.toString() ?: "",
            userInfo.profile.salutation?.toString() ?: "",
            guestInformation.givenName,
            guestInformation.surname,
            userInfo.profile.dob,
            guestInformation.mobileNumber,
            userInfo.profile.companyName?.toString() ?: "",
            guestInformation.countryCode ?: userInfo.profile.countryOfResidence?.toString() ?: "",
            userInfo.profile.nationality?.toString() ?: "",
            userInfo.profile.companyEmailAddress?.toString() ?: "",
            userInfo.profile.euResident?.toString() ?: ""
        )
        // The singleton profile is overwritten with the request values before the update call is
        // made, so it holds them while the response is pending.
        userInfo.profile.salutation = requestData.salutation
        userInfo.profile.firstName = requestData.firstName
        userInfo.profile.lastName = requestData.lastName
        userInfo.profile.nationality = requestData.nationality
        userInfo.profile.mobileNumber = requestData.mobileNumber
        userInfo.profile.countryOfResidence = requestData.countryOfResidence
        userInfo.profile.companyName = requestData.companyName
        userInfo.profile.companyEmailAddress = requestData.companyEmailAddress
        userInfo.profile.euResident = requestData.euResident
        userInfo.profile.dob = requestData.dateOfBirth
        AsrProgressIndicator.showProgressIndicator(
            requireContext(),
            false
        )
        val response =
            nativebookingviewmodel.paymentInfoViewModel.updateProfile(
                requestData
            )
        // The response is observed on the view lifecycle with UpdateMemberInformationCallback,
        // which receives the mutated userInfo and this fragment.
        response.observe(viewLifecycleOwner, UpdateMemberInformationCallback(userInfo, this))
    }

    private fun setPhoneNumberTitle(selectedCountryCode: String?) {
        // Only "CN" marks the phone number label as required. Any other code, or null, shows the
        // plain label.
        if (selectedCountryCode == "CN") {
            val text =
                getString(R.string.NB_Guest_Details_phone_number_hint_text) + "*"
            Utility.formatTextWithRedAsterisk(text, binding.phoneNumberText)
        } else {
            binding.phoneNumberText.text =
                getString(R.string.NB_Guest_Details_phone_number_hint_text)
        }
    }

    /**
     * typeOfInput carries the input type, "CountryCode" or "Country", which the result
     * handler switches on.
     */
    private fun openCountryListActivity(typeOfInput: String, selectedText: String) {
        // The picker result returns to resultLauncher, which branches on the same TypeOfInput
        // value.
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("TypeOfInput", typeOfInput)
        intent.putExtra("SelectedText", selectedText)
        resultLauncher.launch(intent)
    }

    private fun isUserDetailsValid(): Boolean {
        // Valid starts false and becomes true only when first name, last name, email and residence
        // are all non-blank. The later checks can only turn it back to false.
        var isValid = false
        if (binding.firstNameET.text.toString().trim { it <= ' ' }.isNotEmpty()
            && binding
                .lastnameet.text.toString().trim { it <= ' ' }.isNotEmpty()
            && binding.emailet.text.toString().trim { it <= ' ' }.isNotEmpty()
            && binding.nationalityet.text.toString().trim { it <= ' ' }.isNotEmpty()
        ) {
            // For "CN", both the dial code and the number are required. For example, residence
            // China with an empty number gives false, while another country with no phone at all
            // gives true.
            isValid = if (selectedCountryCode == "CN") {
                binding.mobilecode.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.mobileet
                    .text.toString().trim { it <= ' ' }.isNotEmpty()
            } else {
                true
            }
        }
        // A half-entered phone always fails, whatever the country. A number without a code fails
        // here, and a code without a number fails in the next check.
        if (binding.mobileet.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.mobilecode
                .text.toString().trim { it <= ' ' }.isEmpty()
        ) {
            isValid = false
        }
        if (binding.mobilecode.text.toString().trim { it <= ' ' }.isNotEmpty() && binding.mobileet
                .text.toString().trim { it <= ' ' }.isEmpty()
        ) {
            isValid = false
        }
        // Errors are tracked through label visibility, so a visible email, name or mobile error
        // label blocks confirm.
        if (binding.EmailErrorMsg.visibility == View.VISIBLE || binding.englishcharInfo.visibility == View.VISIBLE || binding.mobilenumbervaltxt.visibility == View.VISIBLE) {
            isValid = false
        }
        // Password errors count only while the join checkbox is ticked. Unticking it clears the
        // fields, so they no longer block confirm.
        if (binding.MemberAgreecheckbox.isChecked && (isPasswordError || binding.confirmpasswordvaltxt.visibility == View.VISIBLE)) {
            isValid = false
        }
        return isValid
    }

    private fun isRegisterationDetailsValid(): Boolean {
        // Valid starts true and is only ever turned false. Members who are not joining pass unless
        // the member rate rule below applies.
        var isValid = true
        if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin) {
            if (binding.MemberAgreecheckbox.isChecked) {
                // A joining guest needs both password fields filled, matching, an email not
                // flagged as existing, and the terms checkbox ticked.
                if (binding.PasswordET.text
                        .toString().trim { it <= ' ' }.isEmpty()
                    || binding.ConfirmPassET
                        .text.toString().trim { it <= ' ' }.isEmpty() || !isPasswordMatches() || isUserAlreadyExist
                    || !binding.agreecheckbox.isChecked
                ) {
                    isValid = false
                }
            }
        }
        if (binding.MemberAgreecheckbox.isChecked) {
            if (isPasswordError) {
                isValid = false
            }
            if (binding.confirmpasswordvaltxt.visibility == View.VISIBLE) {
                isValid = false
            }
        }
        // A guest booking a member rate must tick the join checkbox. Otherwise confirm stays
        // disabled.
        if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin && isASRMemberRate) {
            if (!binding.MemberAgreecheckbox.isChecked) {
                isValid  = false
            }
        }
        return isValid
    }

    @SuppressLint("SetTextI18n")
    private fun initializeGuestUserData() {
        // Only the guest path shows the join section. initializeLoggedUserData hides it.
        binding.BeAMemberParentLL.visibility = View.VISIBLE
        val guestInformation = nativebookingviewmodel.paymentInfoViewModel.guestInformation
        // Entries saved by an earlier confirm are put back into the fields. Each setText fires the
        // watcher before the final enableButton call.
        if (guestInformation != null) {
            binding.firstNameET.setText(guestInformation.givenName)
            binding.lastnameet.setText(guestInformation.surname)
            binding.emailet.setText(guestInformation.email)
            if (!guestInformation.mobileNumber.isNullOrEmpty()) {
                mobileNoStr = "${guestInformation.mobileNumber}"
                // The split is on "|". For example, "+1|5550100" gives the code "+1" and the
                // number "5550100", while a value with no "|" fills only the number field.
                val mobile = "${guestInformation.mobileNumber}".split("|")
                if (mobile.size > 1) {
                    binding.mobilecode.setText(mobile[0])
                    binding.mobileet.setText(mobile[1])
                } else if (mobile.isNotEmpty() && mobile.size < 2) {
                    binding.mobileet.setText(mobile[0])
                }
            }
            // The phone label follows the restored residence code, so a "CN" residence shows it as
            // required.
            setPhoneNumberTitle(guestInformation.countryCode)

            binding.nationalityet.setText(guestInformation.countryOfResidence)
            binding.PasswordET.setText(guestInformation.password)
            binding.ConfirmPassET.setText(guestInformation.reEnterPassword)
            binding.ReferralCodeET.setText(guestInformation.referralCode)
            // Both checkboxes take the restored join choice. Ticking MemberAgreecheckbox fires its
            // listener, which shows the password section.
            binding.MemberAgreecheckbox.isChecked = guestInformation.isJoinASR
            binding.agreecheckbox.isChecked = guestInformation.isJoinASR
            enableButton()
        }
        setBeAMemberText()
        // The terms checkbox takes part in isRegisterationDetailsValid, so every toggle
        // re-validates the form.
        binding.agreecheckbox.setOnCheckedChangeListener { buttonView, isChecked -> enableButton() }
        binding.viewtermstext.text =
            resources.getString(R.string.Create_account_view_terms_n_conditions)
        binding.viewtermstext.contentDescription =
            resources.getString(R.string.accessibility_create_account_view_termslink)
        currentLanguage = Utility.getUserPreferenceLanguage()
        binding.viewtermstext.isClickable = true
        binding.viewtermstext.setOnClickListener {
            var tncURL = Uri.parse("https://www.hotel-members.example/en/member/benefits/terms.html")
            // The stored language preference, compared without regard to case, picks which terms
            // page opens.
            if (currentLanguage.equals("ZH", ignoreCase = true)) {
                tncURL = Uri.parse("https://www.hotel-members-cn.example/zh/member/benefits/terms.html")
            }
            val browserIntent = Intent(Intent.ACTION_VIEW, tncURL)
            startActivity(browserIntent)
        }
        // The in-app terms link is shown only when the configured URL is non-empty. Its title and
        // URL both come from that configuration.
        if (!tncConfigOutput?.tncConfig?.inappterms?.url.isNullOrEmpty()) {
            binding.viewslivertiertnc.visibility = View.VISIBLE
            binding.viewslivertiertnc.text = tncConfigOutput?.tncConfig?.inappterms?.title
            binding.viewslivertiertnc.isClickable = true
            binding.viewslivertiertnc.setOnClickListener {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(tncConfigOutput?.tncConfig?.inappterms?.url)
                )
                startActivity(browserIntent)
            }
        } else {
            binding.viewslivertiertnc.visibility = View.GONE
        }
    }

    private fun setBeAMemberText() {
        // Member rate bookings get the member rate message with its first character coloured.
        // Other bookings get the non-member message in plain text.
        if (isASRMemberRate) {
            val message = SpannableStringBuilder()
            val configuredMessage = guestJourney?.Guest_Details_ASR_Member_Rate_Checkbox_Message
            val text: CharSequence? =
                if (!configuredMessage.isNullOrEmpty()) {
                    // The configured copy wins when it is non-empty. On first creation
                    // guestJourney is usually still null here, because this runs from onCreateView
                    // before getCopywrites.
                    guestJourney?.Guest_Details_ASR_Member_Rate_Checkbox_Message
                } else {
                    resources.getString(R.string.Guest_Details_ASR_Member_Rate_Checkbox_Message)
                }

            val spanned = SpannableString(text)

            val color = Color.parseColor(COLORCODE)

            // The span covers index 0 to 1, which is only the message's first character.
            spanned.setSpan(
                ForegroundColorSpan(color),
                0,
                1, 0
            )
            message.append(spanned)
            binding.JoinAscotttext.text = spanned
        } else {
            val configuredMessage = guestJourney?.Guest_Details_Non_ASR_Member_Rate_Checkbox_Message
            val joinAscott = binding.JoinAscotttext
            joinAscott.text =
                if (!configuredMessage.isNullOrEmpty()) {
                    guestJourney?.Guest_Details_Non_ASR_Member_Rate_Checkbox_Message
                } else {
                    resources.getString(R.string.Guest_Details_Non_ASR_Member_Rate_Checkbox_Message)
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initializeLoggedUserData() {
        val userData = UserInfoSingleTon.info
        // With both names on the profile, the names are filled and locked, the profile update
        // option is hidden, and MemberProfilecheckbox is ticked, so confirm sends a profile
        // update.
        if (!userData.profile.firstName.isNullOrEmpty() && !userData.profile.lastName.isNullOrEmpty()) {
            binding.MemberProfilecheckbox.isChecked = true
            binding.firstNameET.setText(userData.profile.firstName ?: "")
            binding.firstNameET.isEnabled = false
            binding.firstNameET.isClickable = false
            binding.firstNameET.background = AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.disable_edit_text_background
            )
            binding.lastnameet.setText(userData.profile.lastName ?: "")
            binding.lastnameet.isEnabled = false
            binding.lastnameet.isClickable = false
            binding.lastnameet.background = AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.disable_edit_text_background
            )
            binding.UpdteMemberProfileRL.visibility = View.GONE
            if (!userData.profile.mobileNumber.isNullOrEmpty()) {
                mobileNoStr = userData.profile.mobileNumber ?: ""
                val mobile = mobileNoStr.split("|")
                if (mobile.size > 1) {
                    binding.mobilecode.setText(mobile[0])
                    binding.mobileet.setText(mobile[1])
                } else if (mobile.isNotEmpty() && mobile.size < 2) {
                    binding.mobileet.setText(mobile[0])
                }
            }
            // The stored residence code is resolved to a country through Utility. If the code is
            // null or not resolved, the label stays plain, the residence field is emptied, and
            // selectedCountryCode becomes null.
            val country = userData.profile.countryOfResidence?.let {
                Utility.getCountryDataFromCode(it, activity as Context)
            }
            setPhoneNumberTitle(country?.code)
            binding.nationalityet.setText(country?.name)
            selectedCountryCode = country?.code
        } else {
            // A profile missing either name gets editable name fields. Names typed in an earlier
            // confirm win over the profile values.
            if (!nativebookingviewmodel.paymentInfoViewModel.guestInformation?.givenName.isNullOrEmpty())
                binding.firstNameET.setText(nativebookingviewmodel.paymentInfoViewModel.guestInformation?.givenName)
            else
                binding.firstNameET.setText(userData.profile.firstName ?: "")
            binding.firstNameET.isEnabled = true
            binding.firstNameET.isClickable = true
            binding.firstNameET.background = AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.account_edittext_background
            )
            if (!nativebookingviewmodel.paymentInfoViewModel.guestInformation?.surname.isNullOrEmpty())
                binding.lastnameet.setText(nativebookingviewmodel.paymentInfoViewModel.guestInformation?.surname)
            else
                binding.lastnameet.setText(userData.profile.lastName ?: "")
            binding.lastnameet.isEnabled = true
            binding.lastnameet.isClickable = true
            binding.lastnameet.background = AppCompatResources.getDrawable(
                requireActivity(),
                R.drawable.account_edittext_background
            )
            // The update option is shown and ticked, so confirm sends the entered names to the
            // profile unless the user unticks it.
            binding.UpdteMemberProfileRL.visibility = View.VISIBLE
            binding.MemberProfilecheckbox.isChecked = true
            if (!userData.profile.mobileNumber.isNullOrEmpty()) {
                mobileNoStr = userData.profile.mobileNumber ?: ""
                val mobile = mobileNoStr.split("|")
                if (mobile.size > 1) {
                    binding.mobilecode.setText(mobile[0])
                    binding.mobileet.setText(mobile[1])
                } else if (mobile.isNotEmpty() && mobile.size < 2) {
                    binding.mobileet.setText(mobile[0])
                }
            }

            // A residence code from an earlier confirm wins over the profile's country of
            // residence.
            if (!nativebookingviewmodel.paymentInfoViewModel.guestInformation?.countryCode.isNullOrEmpty()) {
                val country =
                    nativebookingviewmodel.paymentInfoViewModel.guestInformation?.countryCode?.let {
                        Utility.getCountryDataFromCode(it, activity as Context)
                    }
                setPhoneNumberTitle(country?.code)
                binding.nationalityet.setText(country?.name)
                selectedCountryCode = country?.code
            } else {
                val country = userData.profile.countryOfResidence?.let {
                    Utility.getCountryDataFromCode(it, activity as Context)
                }
                setPhoneNumberTitle(country?.code)
                binding.nationalityet.setText(country?.name)
                selectedCountryCode = country?.code
            }
            // Phone parts from an earlier confirm overwrite the profile number that was split just
            // above.
            if (!nativebookingviewmodel.paymentInfoViewModel.guestInformation?.phoneNumber.isNullOrEmpty()) {
                binding.mobileet.setText("${nativebookingviewmodel.paymentInfoViewModel.guestInformation?.phoneNumber}")
            }
            if (!nativebookingviewmodel.paymentInfoViewModel.guestInformation?.contactNumberCode.isNullOrEmpty()) {
                binding.mobilecode.setText("${nativebookingviewmodel.paymentInfoViewModel.guestInformation?.contactNumberCode}")
            }
        }
        // Both logged-in paths fill the email from the profile and lock the field.
        binding.emailet.setText(userData.profile.email ?: "")
        binding.emailet.isEnabled = false
        binding.emailet.isClickable = false
        binding.emailet.background = AppCompatResources.getDrawable(
            requireActivity(),
            R.drawable.disable_edit_text_background
        )
        binding.BeAMemberParentLL.visibility = View.GONE
    }

    fun enableButton() {
        // This is the single point where the confirm button's state is set. It is public so code
        // outside this class can re-evaluate the form.
        binding.confirmBtn.isEnabled = isFormValid()
    }

    private fun isFormValid(): Boolean {
        // && short-circuits, so the registration checks run only when the user details are already
        // valid. Both checks only read state.
        return isUserDetailsValid() && isRegisterationDetailsValid()
    }

    override fun onStart() {
        // onResume always follows onStart, so the bottom navigation shown here is hidden again
        // before the screen becomes interactive.
        super.onStart()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Focus tells which field was edited. Name fields re-check the name rule, and the email
        // field re-runs the format and existence check on every keystroke.
        if (binding.firstNameET.hasFocus() || binding.lastnameet.hasFocus()) {
            validateName()
        } else if (binding.emailet.hasFocus()) {
            checkForExistingEmail()
        }
        enableButton()
    }

    private fun validateName() {
        // The name rule here is only that both fields are non-blank. englishcharInfo appears as
        // soon as either name is blank.
        if (binding.firstNameET.text.toString().trim { it <= ' ' }.isNotEmpty() && binding
                .lastnameet.text.toString().trim { it <= ' ' }.isNotEmpty()
        ) {
            binding.englishcharInfo.visibility = View.GONE
        } else {
            binding.englishcharInfo.visibility = View.VISIBLE
        }
    }

    private fun isPasswordMatches(): Boolean {
        // Both sides are trimmed before comparing, so two empty fields count as matching.
        return binding.PasswordET.text.toString()
            .trim { it <= ' ' } == binding.ConfirmPassET.text.toString().trim { it <= ' ' }
    }

    override fun afterTextChanged(s: Editable?) {
        // While the mobile field has focus and both parts are present, every change triggers an
        // existence check for the full "code|number" string.
        if (binding.mobileet.hasFocus() && !binding.mobilecode.text.isNullOrEmpty() && !binding.mobileet.text.isNullOrEmpty()) {
            if (checkUserMobileNumberExist("${binding.mobilecode.text}|${binding.mobileet.text}")) {
                isContactAlreadyExist = true
                binding.mobilenumbervaltxt.visibility = View.VISIBLE
                enableSaveButtonAfterMobileNoChanges()
            } else {
                isContactAlreadyExist = false
                enableSaveButtonAfterMobileNoChanges()
                ASRLoger.writeLine(
                    Log.INFO,
                    "********",
                    "mobile no not changed dont call api "
                )
            }
        } else if (binding.ConfirmPassET.hasFocus()) {
            // The mismatch label follows every edit of the confirmation field, and
            // isUserDetailsValid and isRegisterationDetailsValid read it.
            if (isPasswordMatches()) {
                binding.confirmpasswordvaltxt.visibility = View.GONE
            } else {
                binding.confirmpasswordvaltxt.visibility = View.VISIBLE
            }
            enableButton()
        }
    }

    private fun checkUserMobileNumberExist(mobileNumber: String): Boolean {
        // The BooleanRef is shared with MobileNumberExistCallback, and this method returns
        // whatever the ref holds once observe has returned.
        val isAlreadyContactExist = Ref.BooleanRef()
        val response =
            nativebookingviewmodel.paymentInfoViewModel.checkUserMobileNumberExist(mobileNumber)
        response.observe(
            viewLifecycleOwner,
            MobileNumberExistCallback(mobileNumber, this, isAlreadyContactExist))
        return isAlreadyContactExist.element
    }

    private fun checkGuestEmailAlreadyExist(email: String) {
        val response = nativebookingviewmodel.paymentInfoViewModel.checkUserEmailExist(email)
        // The result is handled by GuestEmailExistCallback on the view lifecycle. This call is
        // made only for a joining guest with a valid email.
        response.observe(viewLifecycleOwner, GuestEmailExistCallback(email, this))
    }

    fun setGuestJourneyCopywrite() {
        // The email error and LogIn texts use the configured copy when it is non-empty and fall
        // back to string resources otherwise.
        binding.EmailErrorMsg.text =
            if (!guestJourney?.Guest_Journey_Email_Registered.isNullOrEmpty()) {
                guestJourney?.Guest_Journey_Email_Registered
            } else {
                resources.getString(R.string.Guest_Journey_Email_Registered)
            }
        binding.LogIn.text =
            if (!guestJourney?.Guest_Journey_Login_Required.isNullOrEmpty()) {
                guestJourney?.Guest_Journey_Login_Required
            } else {
                resources.getString(R.string.Guest_Journey_Login_Required)
            }
    }

    fun enableSaveButtonAfterMobileNoChanges() {
        // This re-validates only when the number text differs from mobileNoStr and a dial code is
        // present. Otherwise the button is left as it is.
        if (binding.mobileet.text != null && binding.mobileet.text
                .toString() != mobileNoStr && !binding.mobilecode.text.isNullOrEmpty()
        ) {
            enableButton()
        }
    }

    fun handleFragmentStack() {
        // This collects the summary, add-ons and guest details fragments currently in the
        // activity's fragment manager.
        val fragmentsToRemove = activity?.supportFragmentManager?.fragments?.filter {
            it is NativeBookingSummaryPaymentFragment || it is NativeBookingRoomAddonsFragment  || it is NativeBookingGuestDetailsFragment
        }

        // Each matched fragment is removed in its own committed transaction, followed by one back
        // stack pop per fragment.
        fragmentsToRemove?.forEach { fragment ->
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.remove(fragment)
            transaction?.commit()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun handleCartApi() {
        AsrProgressIndicator.showProgressIndicator(
            requireContext(),
            false
        )
        // This adds to the cart with null arguments and false. The callback runs the same steps
        // whatever success value it receives.
        nativebookingviewmodel.nativeBookingCart(
            Configurations.NativeBookingCartAction.Add,
            null, null, false,
            object : NativeBookingCartInterface {
                override fun isNativeBookingAPISucceeded(success: Boolean) {
                    // The flag is set before the booking screens are removed, which lets the view
                    // model record that sign-in happened inside booking.
                    nativebookingviewmodel.isSignInDoneAtNativeBooking = true
                    AsrProgressIndicator.dialogDismiss()
                    handleFragmentStack()
                }
            }
        )
    }

    private fun clearAddOnsData() {
        // A null room list gives a size of 0, so the loop does nothing. Rooms without an add-on
        // list are skipped.
        for (index in 0 until (nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0)) {
            val ratePlan =
                nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.get(index)?.second
            val addOnsList = ratePlan?.addOnList

            if (addOnsList != null) {
                for (addOn in addOnsList) {
                    resetAddOn(addOn)
                }
            }
        }
    }


    // Function to reset a single add-on
    private fun resetAddOn(addOnList: AddOnList) {
        // Each add-on ends up unselected with both amounts set to the string "0".
        addOnList.isAddOnSelected = false
        addOnList.addOnLineItemAmount = "0"
        addOnList.addOnLineItemAmountPropertyCurrency = "0"
    }
}
