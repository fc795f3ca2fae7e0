/*
 * Runs the guest sign-in step of native booking: it checks the email and password fields as they
 * change, sends the login, and after a successful login fetches the member dashboard before
 * returning to the booking flow. A login success saves the credentials encrypted, stores the
 * parsed user in UserInfoSingleTon and the local DB, and sets session flags. It then starts the
 * dashboard request, whose observer stores the result, marks sign-in done on the shared view
 * model, pops this screen and notifies the listener. A login failure dismisses the progress
 * indicator and shows a dialog chosen from the server error code.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.LoginViewModel
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.NativeBookingGuestSignInBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.CreateAccountScreenActivity
import com.norrotor.asr.views.activities.ForgotPasswordActivity
import com.norrotor.asr.views.customviews.AsrPopupDialog
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * The fragment is its own TextWatcher, so one instance watches both input fields and every edit to
 * either re-runs checkFieldsForEmptyValues.
 */
class NativeBookingGuestSignInFragment : ASRBaseFragment(), TextWatcher {
    private lateinit var mView: View
    lateinit var binding: NativeBookingGuestSignInBinding;
    private lateinit var loginViewModel : LoginViewModel
    private lateinit var loginDBViewModel : LoginDBViewModel
    private lateinit var dashBoardViewModel: DashBoardViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    /**
     * Nullable because newInstance accepts null; in that case the sign-in-done flag is simply not
     * set on success.
     */
    private var nativeBookingViewModel : NativeBookingViewModel? = null
    private var formStart = false
    var listener: INativeBookingGuestFlowInterface? = null

    /**
     * Use newInstance to build this screen, since the view model and listener are assigned as
     * plain fields on the new instance rather than passed through arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(nativeBookingViewModels: NativeBookingViewModel?, searchListListener: INativeBookingGuestFlowInterface) =
            NativeBookingGuestSignInFragment().apply {
                nativeBookingViewModel = nativeBookingViewModels
                listener = searchListListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate, so the base fragment already has it during
        // its own creation.
        this.setScreenName(NativeBookingGuestSignInFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and view-model lookup run only the first time; on later calls the same binding
        // root is returned again.
        if(!::mView.isInitialized) {
            binding = NativeBookingGuestSignInBinding.inflate(inflater, container, false)
            mView = binding.root
            loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
            // The two database view models use the application-backed AndroidViewModelFactory,
            // while the login and dashboard view models use the default factory; all four are
            // scoped to this fragment.
            loginDBViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(
                LoginDBViewModel::class.java
            )
            dashBoardViewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
            dashboardDBViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(
                DashboardDBViewModel::class.java
            )

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeData()
    }

    private fun initializeData() {
        binding.AlreadyaMemberTV.text = requireActivity().getString(R.string.NB_Guest_Login_already_a_member_msg)
        binding.EmailAddressTV.text = requireActivity().getString(R.string.NB_Guest_Login_email_address)
        binding.PasswordTV.text = requireActivity().getString(R.string.NB_Guest_Login_password)
        binding.ForgetPasswordTV.text = requireActivity().getString(R.string.NB_Guest_Login_forget_password)
        binding.NotAMemberTV.text = requireActivity().getString(R.string.NB_Guest_Login_not_a_member_yet)
        binding.joinNowTV.text = requireActivity().getString(R.string.NB_Guest_Login_join_now)
        binding.signInButton.text = requireActivity().getString(R.string.NB_Guest_Login_sign_in)
        // The button starts disabled and is enabled only by checkFieldsForEmptyValues once both
        // fields pass.
        binding.signInButton.isEnabled = false
        binding.signInButton.setOnClickListener {
            signInButtonClicked()
        }
        binding.ForgetPasswordTV.setOnClickListener { moveToForgotPassScreen() }
        binding.EmailET.addTextChangedListener(this)
        // On focus change the error is shown only for a non-empty invalid email, so an empty field
        // never shows it; for example "abc" shows it and "" hides it.
        binding.EmailET.setOnFocusChangeListener { v, hasFocus ->
             val emailStr = binding.EmailET.text.toString()
            if (emailStr.isNotEmpty() && !ValidationManager.isValidEmail(emailStr)) {
                binding.EmailErrorMsg.visibility = View.VISIBLE
            } else {
                binding.EmailErrorMsg.visibility = View.GONE
            }
        }
        binding.PasswordET.addTextChangedListener(this)
        binding.joinNowTV.setOnClickListener {
            joinNowTVClick()
        }
        binding.crossImageBtn.setOnClickListener {
            goBack()
        }
    }

    private fun joinNowTVClick() {
        // Navigate to Create account screen
        var intent = Intent(requireContext(), CreateAccountScreenActivity::class.java)
        // Tells the create-account screen that it was opened from native booking.
        intent.putExtra("IsComingfromNativebooking", true)
        startActivity(intent)
    }


    /**
     * Validates the input, shows a blocking progress indicator, then observes the login LiveData;
     * the rest of the flow runs inside that observer, after the value arrives.
     */
    private fun signInButtonClicked():Boolean {
        var returnVal = false
        if (validateInput()) {
            // The indicator is dismissed either in the failure branch below or when the dashboard
            // result arrives.
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            var signInResulit = loginViewModel.performLogin(
                binding.EmailET.text.toString(),
                binding.PasswordET.text.toString()
            )
            signInResulit.observe(viewLifecycleOwner) {
                if(it != null && it.isSuccess) {
                    returnVal = it.isSuccess
                    // Credentials are stored encrypted under the keys user_name and password
                    // before the response is parsed.
                    SharedPreferencesHelper.getInstance(requireContext())
                        .saveEncryptedString("user_name", binding.EmailET.text.toString())
                    SharedPreferencesHelper.getInstance(requireContext())
                        .saveEncryptedString("password", binding.PasswordET.text.toString())

                    // The parsed user's emailAddress is copied from its profile email before the
                    // user is saved.
                    var userInfo = loginViewModel.getUserInfoFromResponse(it.responseMessage)
                    userInfo.emailAddress = userInfo.profile.email.toString()
                    UserInfoSingleTon.saveInfo(userInfo)
                    (requireActivity().application as ASRApplication).setNewRelicUserId(userInfo.profile.memberId?:"")
//                    Store userInfo in local DB
                    val gson = Gson()
                    // The Gson round trip makes a separate UserInfo object for the database
                    // insert, distinct from the one held by the singleton.
                    var userInfoDB = gson.fromJson(gson.toJson(userInfo), UserInfo::class.java)
                    loginDBViewModel.insertUserInfo(userInfoDB)

                    SharedPreferencesHelper.getInstance(requireContext()).saveBoolean("UserSession", true)
                    SharedPreferencesHelper.getInstance(requireContext()).saveString("company_email", userInfo.profile.companyEmailAddress.toString())
                    // The dashboard request is started first; its outcome arrives through
                    // getNetworkLiveData, observed just below.
                    dashBoardViewModel.fetchMemberDashboardInfo(userInfo)

                    // Clearing earlier observers keeps a repeated sign-in from stacking duplicate
                    // dashboard handlers on the same LiveData.
                    dashBoardViewModel.getNetworkLiveData.removeObservers(viewLifecycleOwner)
                    dashBoardViewModel.getNetworkLiveData.observe(viewLifecycleOwner) {
                        AsrProgressIndicator.dialogDismiss()
                        // The branch is chosen from the LiveData's current value, and the null
                        // branch covers the case where no value is set.
                        when (dashBoardViewModel.getNetworkLiveData.value) {
                            is NetworkResult.Error -> {
                                ASRLoger.writeLine(Log.INFO, "ERROR", it.message.toString())
                            }

                            is NetworkResult.Loading -> {
                                ASRLoger.writeLine(
                                    Log.INFO, "Loading",
                                    ""
                                )
                            }

                            is NetworkResult.Success -> {
                                // The Success payload is turned into a JSON string once; it is
                                // parsed into DashBoardResult for the singleton and stored raw in
                                // the database.
                                var dashboardJson =
                                    (dashBoardViewModel.getNetworkLiveData.value as NetworkResult.Success<JsonObject>).data.toString()
                                var dashBoardResult = gson.fromJson(
                                    dashboardJson,
                                    DashBoardResult::class.java
                                )
                                ASRLoger.writeLine(
                                    Log.INFO,
                                    "SUCCESS-DashBoard-Result--",
                                    Gson().toJson(dashBoardResult)
                                )
//                            Store dashboard result data in local DB
                                dashboardDBViewModel.insertDashboardInfo(DashboardDB(dashboardJson))
                                DashBoardResultSingleton.getInstance().saveResult(dashBoardResult)

                                // The flag is set before the screen is popped, and the listener is
                                // called after, so the booking flow sees sign-in as done when it
                                // is notified.
                                nativeBookingViewModel?.isSignInDoneAtNativeBooking = true
                                goBack()
                                listener?.guestSuccessFullSignIn()

                            }

                            null -> {
                                ASRLoger.writeLine(Log.INFO, "ERROR-Null", it.message.toString())
                            }
                        }
                    }
                } else {
                    returnVal = false
                    AsrProgressIndicator.dialogDismiss()
                    try {
                        // A non-empty errorMessage selects a message mapped from errorCode, and a
                        // missing code maps through 0 to the unexpected-error text; an empty
                        // message shows the generic unexpected-error dialog.
                        if(!(it?.errorMessage.isNullOrEmpty())) {
                            showGenericDialog(getString(R.string.Login_failed_popup_title),getErrorMessageFromResponse(it?.errorCode?:0))
                        } else {
                            showGenericDialog(getString(R.string.Unexpected_error_popup_title),getString(R.string.Unexpected_error_popup_message))
                        }
                    } catch (ex : java.lang.Exception) {
                        // Any exception while building or showing the dialog is only logged, so
                        // the screen stays as it is.
                        ASRLoger.writeError(ex.message.toString())
                    }
                }
            }
        }
        return returnVal
    }

    /**
     * Maps server login error codes to strings; for example 1505 gives the locked-account message,
     * while an unlisted code such as 1501 or 0 gives the unexpected-error message.
     */
    private fun getErrorMessageFromResponse(asrErrorCode: Int): String {
        when(asrErrorCode) {
            1500 ->  { return getString(R.string.Login_falied_popup_message) }
            1502 -> { return getString(R.string.Login_failed_invalid_token) }
            1504 -> {return getString(R.string.Login_falied_please_activate_account) }
            1505 -> {return getString(R.string.Login_accout_locked) }
            1506 -> { return getString(R.string.Login_accout_deactivated) }
            else -> return getString(R.string.Unexpected_error_popup_message)
        }
    }



    /**
     * The positive callback is empty, so the OK button runs no extra action.
     */
    private fun showGenericDialog(title : String, message : String) {
        DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
            }.show()
    }

    /**
     * Goes back through the activity's back dispatcher, so it behaves like the system back press.
     */
    private fun goBack() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Empty fields produce a popup and false, while an invalid email returns false with no popup
     * here.
     */
    private fun validateInput():Boolean {
        if (((binding.EmailET.text == null) || (binding.EmailET.text.toString().length <= 0)) ||
            ((binding.PasswordET.text == null) || (binding.PasswordET.text.toString().length <= 0))) {
            val headingText = getString(R.string.login_faile)
            val message = getString(R.string.something_i)
            showErrorMessages(headingText, message)
            return false
        }
        return ValidationManager.isValidEmail(binding.EmailET.text.toString())
    }

    private fun showErrorMessages(heading: String, message: String) {

        val screenWidth = requireActivity().resources.displayMetrics.widthPixels
        // The popup is 90 percent of the screen width; for example a 1080-pixel screen gives 972.
        val popupWidth = (screenWidth * 0.90).toInt()
        AsrPopupDialog(requireContext(),heading,message,popupWidth,WindowManager.LayoutParams.WRAP_CONTENT).showDialog()
    }

    /**
     * The button is enabled only when both fields are non-empty and the email is valid; an invalid
     * email also shows the inline error, while an empty field leaves the error's visibility
     * unchanged.
     */
    private fun checkFieldsForEmptyValues() {
        val email = binding.EmailET.text.toString()
        val password = binding.PasswordET.text.toString()
        if (email.length == 0 || password.length == 0) {
            binding.signInButton.isEnabled = false
        } else if(!ValidationManager.isValidEmail(email)) {
            binding.EmailErrorMsg.visibility = View.VISIBLE
            binding.signInButton.isEnabled = false
        } else {
            binding.EmailErrorMsg.visibility = View.GONE
            binding.signInButton.isEnabled = true
        }
    }

    private fun moveToForgotPassScreen() {
        val intent = Intent(requireActivity(), ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * formStart turns true on the first edit to either field and stays true.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!formStart) {
            formStart = true
        }
    }

    /**
     * Runs after every edit to either field, so the button state and email error always follow the
     * current text.
     */
    override fun afterTextChanged(s: Editable?) {
        checkFieldsForEmptyValues()
    }
}
