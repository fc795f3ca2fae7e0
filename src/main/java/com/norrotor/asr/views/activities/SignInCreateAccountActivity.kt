/*
 * Shows the start screen where the user picks create account, sign in or continue as guest, and
 * sends them elsewhere when a deep link or stored login applies. onCreate first handles a sign_up
 * deep-link extra, then starts observing the stored login record into userInfo. It then builds the
 * buttons and runs handleScreenNavigation. handleScreenNavigation reads the deep-link state held
 * on ASRApplication and the current userInfo. The state it finds decides whether to open the
 * dashboard, open account creation with a referral code, or stay on this screen.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ActivityMainPageScreenBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper

class SignInCreateAccountActivity : AsrBaseActivity() {
    private lateinit var binding: ActivityMainPageScreenBinding
    private var email: String = ""
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var userInfo: UserInfo
    var IsFromDeepLink: Boolean = false
    var DeepLinkValue: String? = null
    var ReferralCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = SignInCreateAccountActivity::class.simpleName
        super.onCreate(savedInstanceState)
        binding = ActivityMainPageScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginDBViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
            LoginDBViewModel::class.java
        )

        // Check if deepLinkPath exists and redirect to CreateAccountScreenActivity
        val deepLinkPath = intent.extras?.getString("deepLinkPath")
        // Starting CreateAccountScreenActivity here does not end onCreate: this screen keeps
        // building its views and still runs handleScreenNavigation.
        if (deepLinkPath?.startsWith("sign_up") == true) {
            val intent = Intent(this, CreateAccountScreenActivity::class.java).apply {
                putExtra("deepLinkPath", deepLinkPath)
            }
            startActivity(intent)
        }


        // The placeholder has an empty profile, so handleScreenNavigation can read profile.email
        // before any stored record arrives.
        userInfo = UserInfo(UserProfile(),"","","","")
        // The observer only replaces userInfo and the singleton. It starts no navigation itself,
        // so handleScreenNavigation acts on whatever userInfo holds when it runs.
        loginDBViewModel.userInfoDB.observe(this) { storedUserInfo ->
            if (storedUserInfo != null && storedUserInfo.token.isNotEmpty()) {
                // Only records with a non-empty token are accepted. Their fields are decrypted
                // before the record reaches UserInfoSingleTon, so the singleton holds the readable
                // values.
                storedUserInfo.decryptFields()
                UserInfoSingleTon.saveInfo(storedUserInfo)
                userInfo = storedUserInfo
            }
        }
        if (intent.getBooleanExtra("isFirstLaunch", false)) {
            showGoogleConsent()
        }

        if (intent.hasExtra("email")){
            // The email is forwarded unchanged to both the sign-in and create-account screens; it
            // stays empty when the extra is absent.
            email = intent.getStringExtra("email").toString()
        }
        ChangeStatusBarColor()
        InitializeView()


        handleScreenNavigation()
    }

    private fun showGoogleConsent(){
       val googleConsentBottomSheet = GoogleConsentBottomSheet(this)
        googleConsentBottomSheet.showDialog()
    }



    private fun ChangeStatusBarColor(){

        // clear FLAG_TRANSLUCENT_STATUS flag:
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lets the layout draw behind the status bar, together with the flags above that make the
        // bar draw its own background.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


    }

    private fun InitializeView(){
        binding.createaccountbutton.setOnClickListener {
            createAccountButtonClicked()
        }
        binding.signInButton.setOnClickListener{
            signInButtonClicked()
        }

        binding.continueText.isClickable = true
        binding.continueText.setOnClickListener {
            continueAsGuestButtonClicked()
        }

        binding.icpTextView.isClickable = true
        binding.icpTextView.setOnClickListener {
            icpClickEvent()
        }
        val appConfig = AppConfigSingleton.getInstance().config
        val icp = appConfig.icp
        // The label shows only when the config supplies a non-empty value, underlined so it reads
        // as a link; otherwise it takes no space.
        if (!icp.isNullOrEmpty()) {
            binding.icpTextView.visibility = android.view.View.VISIBLE
            binding.icpTextView.text = appConfig.icp
            binding.icpTextView.paintFlags = binding.icpTextView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        } else {
            binding.icpTextView.visibility = android.view.View.GONE
        }
    }

    private fun createAccountButtonClicked(){
        GuestAnalyticsHelper.trackGenericCTAScreen("Create Account", 2)
        val intent = Intent(this, CreateAccountScreenActivity::class.java)
        intent.putExtra("email", email)
        startActivity(intent)
    }

    private fun signInButtonClicked(){
        GuestAnalyticsHelper.trackGenericCTAScreen("Sign In", 2)
        val intent = Intent(this, SignInPageScreen::class.java)
        intent.putExtra("email", email)
        startActivity(intent)
    }

    private fun icpClickEvent(){
        val uri = Uri.parse("https://beian.miit.gov.cn")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
    private fun continueAsGuestButtonClicked(){
        // This screen stays on the back stack, unlike openDashboardScreen, which finishes it.
        startActivity(Intent(this, MainActivity::class.java))
    }

    fun handleScreenNavigation(){

        // Each application-level value is copied only when set. A null or empty value leaves the
        // activity's field as it was, and nothing here resets those fields.
        if(ASRApplication.IsFromDeepLink) {
            IsFromDeepLink = true
        }

        val deepLinkValueFromClass = ASRApplication.DeepLinkValue
        if (!deepLinkValueFromClass.isNullOrEmpty()) {
            DeepLinkValue = deepLinkValueFromClass
        }

        val referralCodeFromClass = ASRApplication.ReferralCode
        if (!referralCodeFromClass.isNullOrEmpty()) {
            ReferralCode = referralCodeFromClass
        }

        // If from deep link, navigate directly to appropriate screen
        if (IsFromDeepLink) {
            // Only the exact value signup is handled; any other value leaves both deep-link flags
            // set. Example: flag true, value signup, referral ABC, empty email gives both flags
            // cleared and CreateAccountScreenActivity started with DeepLinkReferralCode ABC.
            if (!DeepLinkValue.isNullOrEmpty() && DeepLinkValue == "signup") {
                IsFromDeepLink = false
                ASRApplication.IsFromDeepLink = false
                if(!userInfo.profile.email.isNullOrEmpty()) {
                    openDashboardScreen()
                } else {
                    val createAccountIntent = Intent(this, CreateAccountScreenActivity::class.java)
                    if (!ReferralCode.isNullOrEmpty()) {
                        createAccountIntent.putExtra("DeepLinkReferralCode", ReferralCode)
                    }
                    startActivity(createAccountIntent)
                }
            }
        }

        // This check runs whether or not a deep link was handled, so a known email opens the
        // dashboard.
        if(!userInfo.profile.email.isNullOrEmpty()) {
            openDashboardScreen()
        }

    }

    private fun openDashboardScreen() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen so pressing back from the dashboard does not return here.
        finish()
    }
}
