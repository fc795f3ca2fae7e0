/*
 * Screen for editing the company name and company email on the signed-in user's profile, with a
 * save button that turns on only when something differs from the stored profile and the email is
 * empty or well-formed. onViewCreated fills the fields from the profile, falling back to a
 * shared-preferences email, and then attaches text watchers. The watchers set the error label and
 * call enableSaveButton, which always checks isEmailValid. The visibility of wrongfrmtxt is the
 * email-error flag read by validateInput, isEmailValid and the save call. Saving sends every
 * profile field plus the edited values, then on success updates the singleton and preferences and
 * closes the screen.
 */
package com.norrotor.asr.views.fragments.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.CompanyDetailsLayoutBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

class EditCompanyDetailFragment : ASRBaseFragment() {

    /**
     * Only set through newInstance; a fragment built any other way keeps null, and a successful
     * save then notifies no one.
     */
    private var listener: UpdateProfileData? = null
    /**
     * Read once when the fragment object is constructed; the watchers compare the fields against
     * this snapshot, while the save call reads UserInfoSingleTon.info again.
     */
    private val userProfile = UserInfoSingleTon.info.profile

    private lateinit var binding: CompanyDetailsLayoutBinding
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        this.screenName = EditCompanyDetailFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CompanyDetailsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each instance gets its own AccountViewModel.
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        val application = requireActivity().application
        loginDBViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            )
        )[LoginDBViewModel::class.java]

        binding.topbar.titleText.text = getString(R.string.Account_details_settings_company_details)

        // Data is loaded before the watchers are attached, so the initial setText calls do not
        // trigger the change logic; initializeEvents then leaves the save button disabled.
        initializeData()
        initializeEvents()
        // Keeps the soft keyboard hidden when the screen opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    /**
     * Hides the bottom navigation on every resume; the cast fails if the host activity is not
     * MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Recomputes the button state from both fields. The name is compared after trimming, the email
     * without trimming. Example: stored name "Acme", field "Acme " compares equal, so the email
     * decides: unchanged disables, cleared enables, changed enables only if it is valid and no
     * error is shown.
     */
    private fun validateInput() {
        if (binding.lblCompanyNameVal.text.toString().trim() != userProfile.companyName) {
            enableSaveButton(true)
        } else {
            if (binding.lblCompanyEmailVal.text.toString() != userProfile.companyEmailAddress) {
                val isEmailValid =
                    ValidationManager.isValidEmail(binding.lblCompanyEmailVal.text.toString())
                if (binding.lblCompanyEmailVal.text.toString().isEmpty()) {
                    enableSaveButton(true)
                } else {
                    // Depends on wrongfrmtxt having been set by the email watcher first.
                    if (binding.wrongfrmtxt.visibility != View.VISIBLE && isEmailValid) {
                        enableSaveButton(true)
                    } else {
                        enableSaveButton(false)
                    }
                }
            } else {
                enableSaveButton(false)
            }
        }
    }

    private fun initializeEvents() {
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
        binding.lblCompanyNameVal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any real name change enables the button at once, but enableSaveButton still
                // blocks it while the email is invalid.
                if (binding.lblCompanyNameVal.text.toString().trim() != userProfile.companyName) {
                    enableSaveButton(true)
                } else {
                    validateInput()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.lblCompanyEmailVal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, and each branch sets the error label before the button
                // state is decided.
                if (binding.lblCompanyEmailVal.text.toString() != userProfile.companyEmailAddress) {
                    val isEmailValid =
                        ValidationManager.isValidEmail(binding.lblCompanyEmailVal.text.toString())
                    if (isEmailValid) {
                        binding.wrongfrmtxt.visibility = View.GONE
                        enableSaveButton(true)
                    } else {
                        // Clearing the email hides the error and lets validateInput treat the
                        // empty value as a savable change.
                        if (binding.lblCompanyEmailVal.text.toString().isEmpty()) {
                            binding.wrongfrmtxt.visibility = View.GONE
                            validateInput()
                        } else {
                            // Showing the label also makes isEmailValid false, so later enable
                            // requests from the name watcher stay disabled until the email is
                            // fixed.
                            binding.wrongfrmtxt.text =
                                getString(R.string.NB_Payment_summary_page_invalid_email_format)
                            binding.wrongfrmtxt.visibility = View.VISIBLE
                            enableSaveButton(false)
                        }
                    }
                } else {
                    binding.wrongfrmtxt.visibility = View.GONE
                    validateInput()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.savebtn.setOnClickListener {
            saveButtonClick()
        }
        // Starts disabled; only the watchers turn it on.
        binding.savebtn.isEnabled = false
    }

    // Valid when no format error is shown and the email is either well-formed or empty
    private fun isEmailValid(): Boolean {
        val isEmailValid =
            ValidationManager.isValidEmail(binding.lblCompanyEmailVal.text.toString())
        return binding.wrongfrmtxt.visibility != View.VISIBLE && (isEmailValid || binding.lblCompanyEmailVal.text.toString().isEmpty())
    }

    /**
     * A true value is applied only while the email state is valid; false is always applied.
     * Example: enableSaveButton(true) while the error label is visible leaves the button disabled.
     */
    fun enableSaveButton(value: Boolean) {
        if (isEmailValid()) {
            binding.savebtn.isEnabled = value
        } else {
            binding.savebtn.isEnabled = false
        }
    }

    private fun saveButtonClick() {
        callUpdateMemeberInformationApi()
    }

    private fun callUpdateMemeberInformationApi() {
        val userinfo = UserInfoSingleTon.info
        val profile = userinfo.profile
        val emailValue: String?
        if (binding.wrongfrmtxt.visibility == View.VISIBLE) {
            emailValue = profile.companyEmailAddress
        } else {
            emailValue = binding.lblCompanyEmailVal.text.toString().trim()
        }
        // A fresh random token is made for each request.
        val WebToken = Utility.createRandomString()
        val profileId = profile.memberId.toString()
        val displayName = profile.displayName
        val profilesalutation = profile.salutation
        val profileFirstName = profile.firstName
        val profileLastName = profile.lastName
        val profileDOB = profile.dob
        val profileMobileNumber = profile.mobileNumber
        val CompanyNameNew = binding.lblCompanyNameVal.text.toString().trim()
        val profilecountryOfResidence = profile.countryOfResidence
        val profilenationality = profile.nationality
        val RegisterEUResident = profile.euResident

        // The arguments are positional and must follow the AccountDetailsInput constructor order;
        // fields this screen does not edit are resent from the profile unchanged.
        val data = AccountDetailsInput(
            WebToken, profileId, displayName, profilesalutation, profileFirstName,
            profileLastName, profileDOB, profileMobileNumber, CompanyNameNew, profilecountryOfResidence, profilenationality, emailValue, RegisterEUResident
        )

        // Shown before the request and dismissed only in the Success and Error branches; Loading
        // leaves it on screen.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val result = accountViewModel.updateProfile(data)
        // Each click observes a new LiveData tied to viewLifecycleOwner, so the observer is
        // removed when the view is destroyed.
        result.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResult.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    val userInfo = UserInfoSingleTon.info
                    // The in-memory profile is updated and persisted before the listener is
                    // called, so the listener receives the new values. The name is read from the
                    // field again at this point.
                    userInfo.profile.companyName = binding.lblCompanyNameVal.text.toString().trim()
                    userInfo.profile.companyEmailAddress = emailValue
                    UserInfoSingleTon.saveInfo(userInfo)
                    listener?.onUserDataUpdated(userInfo)
                    val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(requireActivity())
                    // Stored under the key that initializeData reads when the profile has no
                    // company email; a null email is stored as the text "null".
                    sharedPreferencesHelper.saveString("company_email", emailValue.toString())
                    val accountFragment = AccountFragment()
                    accountFragment.setDeepLinkingUserInvite()
                    ASRLoger.writeLine(Log.INFO, "Success", it.data.toString())
                    DialogGenericMessage(requireContext()).setTitle(getString(R.string.Account_details_settings_company_details))
                        .setMessage(getString(R.string.Genric_Success_message))
                        .setButtonMessage(getString(R.string.Planned_message_ok))
                        .addPositiveCallback {
                            // Closing the success dialog returns to the previous screen.
                            onBackClicked()
                        }.show()
                }

                is NetworkResult.Loading -> {
                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                }

                is NetworkResult.Error -> {
                    // On failure the server message is shown, and closing the dialog also
                    // navigates back, discarding the edits.
                    AsrProgressIndicator.dialogDismiss()
                    DialogGenericMessage(requireContext()).setTitle(getString(R.string.Account_details_settings_company_details))
                        .setMessage(it.message.toString())
                        .setButtonMessage(getString(R.string.Planned_message_ok))
                        .addPositiveCallback {
                            onBackClicked()
                        }.show()
                    ASRLoger.writeError(it.message.toString())
                }
            }
        }
    }

    /**
     * Routes through the activity's back dispatcher so registered back callbacks and the back
     * stack handle the navigation.
     */
    internal fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun initializeData() {
        // toString on a null value gives "null", so that text is checked to treat a missing name
        // as absent.
        if (userProfile.companyName.toString().isNotEmpty() && userProfile.companyName.toString() != "null") {
            binding.lblCompanyNameVal.setText(userProfile.companyName.toString())
        }
        if (userProfile.companyEmailAddress.toString().isNotEmpty() && userProfile.companyEmailAddress.toString() != "null") {
            binding.lblCompanyEmailVal.setText(userProfile.companyEmailAddress.toString())
        } else {
            // Falls back to the email saved after an earlier successful update.
            val sharedPreferencesHelper =
                SharedPreferencesHelper.getInstance(requireActivity())
            val emailValue =
                sharedPreferencesHelper.getString("company_email")
            binding.lblCompanyEmailVal.setText(emailValue)
        }
        if (userProfile.companyName.isNullOrEmpty().not()) {
            binding.savebtn.isEnabled = false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener1: UpdateProfileData) =
            EditCompanyDetailFragment().apply {
                this.listener = listener1
            }
    }
}
