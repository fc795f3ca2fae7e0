/*
 * Drives the email-and-password sign-in screen. Text and focus listeners validate the inputs and
 * keep the sign-in button enabled only when the email is well-formed, the password is non-empty
 * and the terms checkbox is ticked. A click calls LoginViewModel.performLogin and observes the
 * returned LiveData. On success the user info goes into UserInfoSingleTon, preferences and the
 * local database, then getBasicData chains dashboard, language, reservation and offer loading
 * before leaving the screen. Failures show a dialog chosen by error code and send analytics, and
 * every token value sent to analytics is first reduced to a SHA-256 hex fingerprint.
 */
package com.norrotor.asr.views.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.LoginViewModel
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.app.data.TncConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ActivitySignInPageScreenBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.LanguageManager
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.offer.offerdatabase.AsrOfferDBViewModel
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Implements TextWatcher itself, but only afterTextChanged does any work: it sends the "started"
 * form event once.
 */
class SignInPageScreen : AsrBaseActivity(), TextWatcher {
    /**
     * Guard that limits the "started" form event to the first afterTextChanged call on this
     * instance.
     */
    private var isFormStarted = false
    private lateinit var binding: ActivitySignInPageScreenBinding
    /**
     * Read from AppConfigSingleton in onCreate; null until then.
     */
    private var tncConfigOutput: AppConfigClass? = null
    /**
     * Generated once in onCreate and reused by every trackCTAForm call in this class, so the
     * loaded, started, submitted and error events of one screen visit share one id.
     */
    private var eventId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        screenName = SignInPageScreen::class.simpleName
        super.onCreate(savedInstanceState)
        binding = ActivitySignInPageScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeToolBar()
        tncConfigOutput = AppConfigSingleton.getInstance().getConfig()

        binding.buildversion.text =
            getString(R.string.buildversion_name) + "7.3 " + getString(R.string.buildversion_code) + "102"
        // Builds with PRODBUILD set hide the build version label.
        if (BuildConfig.PRODBUILD) {
            binding.buildversion.visibility = GONE
        }

        binding.forgotpassText.isClickable = true
        binding.forgotpassText.setOnClickListener { onForgotPassClick() }
        // This prefill runs before the email watcher below is attached, so it shows no format hint
        // and does not touch the button; the button is disabled explicitly further down anyway.
        if (intent?.hasExtra("email") == true) {
            binding.emailet.setText(intent?.getStringExtra("email"))
        }

        // isFromNBFlow becomes true only when the extra is present and true; it later decides
        // whether a successful login returns RESULT_OK to the caller or opens MainActivity.
        if (intent?.hasExtra("isSignInFromNBFlow") == true) {
            if (intent?.getBooleanExtra("isSignInFromNBFlow", false) == true) {
                isFromNBFlow = true
            }
        }

        dashBoardViewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Both database view models are built through AndroidViewModelFactory with the
        // application, while all four are scoped to this activity by ViewModelProvider(this).
        loginDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(LoginDBViewModel::class.java)
        dashboardDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DashboardDBViewModel::class.java]
        binding.signInButton.setOnClickListener { signInButtonClicked() }

        eventId = Utility.generateSerialNumber()
        // The "loaded" form event is sent once per onCreate, tagged with the eventId just
        // generated.
        GuestAnalyticsHelper.trackCTAForm("loaded", "Sign In", "sign in", -1, null, null, 0, "", eventId, "")

        binding.emailet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // On every edit the format hint follows isValidEmail on the whole field, then the
            // button state is recomputed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (ValidationManager.isValidEmail(binding.emailet.text.toString())) {
                    binding.wrongfrmtxt.visibility = GONE
                } else {
                    binding.wrongfrmtxt.visibility = VISIBLE
                }
                enableSignInButton()
            }
        })

        // Gaining focus re-checks the email hint, since a user can move to the password without
        // ever editing the email; the button is recomputed on both gain and loss of focus.
        binding.passwordet.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (ValidationManager.isValidEmail(binding.emailet.text.toString()))
                    binding.wrongfrmtxt.visibility = GONE
                else
                    binding.wrongfrmtxt.visibility = VISIBLE
            }
            enableSignInButton()

        }
        binding.passwordet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, counte: Int) {
                enableSignInButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Starts disabled; only enableSignInButton turns it on again.
        binding.signInButton.isEnabled = false


        // China builds read the stored terms config JSON, and a stored value equal to the literal
        // string "null" skips setup entirely. Global builds hide the terms row and pre-tick its
        // checkbox, so enableSignInButton's checkbox condition is already met.
        if (BuildConfig.ChinaBuildSetting) {
            // for china
            val tncConfigJson = SharedPreferencesHelper.getInstance(this).getString("Tnc_config")
            if (tncConfigJson != "null") {
                val tncConfig: TncConfig? = getJsonData(tncConfigJson)
                termConditionInitialization(tncConfig)
            }


        } else {
            // for global
            binding.layTermCon.llPolicy.visibility = GONE
            binding.layTermCon.viewprivacypolicybox.isChecked = true
        }
    }

    var isFromNBFlow: Boolean = false

    /**
     * Builds the "read and agree" line with one clickable, coloured, underlined link per terms
     * entry. Titles are joined with ", ", but when any title equals ChinaPIPL ignoring case the
     * last two are joined with ", and ". For example Terms, Privacy, ChinaPIPL gives "Terms,
     * Privacy, and ChinaPIPL", while Terms, Privacy alone gives "Terms, Privacy". A null config
     * leaves the views unchanged.
     */
    private fun termConditionInitialization(tncConfig: TncConfig?) {
        if (tncConfig != null) {
            binding.layTermCon.llPolicy.visibility = VISIBLE
            val updatedTncList = Utility.getSignInTncConfigList(tncConfig)

            val chinaPipl = updatedTncList.any { it.title.equals("ChinaPIPL", ignoreCase = true) }
            val stringBuilder = StringBuilder()

            updatedTncList.forEachIndexed { index, tncConfigContent ->
                stringBuilder.append(tncConfigContent.title)
                if (index == updatedTncList.size - 2 && chinaPipl) {
                    stringBuilder.append(", and ")
                } else if (index < updatedTncList.size - 1) {
                    stringBuilder.append(", ")
                }
            }

            val linkText = stringBuilder.toString()
            val spannableString = SpannableString(linkText)
            val color = ContextCompat.getColor(this, R.color.terms_text_color)

            for (content in updatedTncList) {
                // indexOf finds the first occurrence, so a title that also appears inside an
                // earlier title gets its spans on that earlier text; a title not found (-1) gets
                // no spans.
                val startIndex = linkText.indexOf(content.title)
                val endIndex = startIndex + content.title.length

                if (startIndex >= 0) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(content.url))
                            startActivity(browserIntent)
                        }
                    }
                    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    //add underline
                    val underlineSpan = object : UnderlineSpan() {
                        // Forces both the underline and terms_text_color onto the paint for this
                        // range.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                            ds.color = color
                        }
                    }
                    spannableString.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // The prefix stays plain text; only the appended title ranges carry spans, and
            // LinkMovementMethod below is what lets taps on a ClickableSpan reach its onClick.
            val toggleText = getString(R.string.NB_Summary_Payment_PDPA_read_and_agree) + " "

            // Create a SpannableStringBuilder instance
            val spannableStringBuilder = SpannableStringBuilder(toggleText)
            spannableStringBuilder.append(spannableString)
            // Set the formatted text in the TextView
            binding.layTermCon.viewprivacypolicy.text = spannableStringBuilder

            // Make the link clickable
            binding.layTermCon.viewprivacypolicy.movementMethod = LinkMovementMethod.getInstance()
            // The single box copies its state into every entry's isCheckBoxCheck, so the list
            // always mirrors it, then the button is recomputed.
            binding.layTermCon.viewprivacypolicybox.setOnCheckedChangeListener { _, isChecked ->
                // Apply the isChecked property to all items in updatedTncList
                for (item in updatedTncList) {
                    item.isCheckBoxCheck = isChecked
                }
                enableSignInButton()
            }


        }

    }

    /**
     * Any parse failure, malformed JSON included, yields null, which termConditionInitialization
     * treats as no config.
     */
    private fun getJsonData(string: String): TncConfig? {
        return try {
            Gson().fromJson(string, TncConfig::class.java)
        } catch (e: Exception) {
            null  // Return null or handle the error accordingly
        }
    }


    //region ForpassClick

    private fun onForgotPassClick() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    //endregion

    private fun signInButtonClicked() {
        // The indicator stays up until the failure branch or the reservation response in
        // getBasicData dismisses it.
        AsrProgressIndicator.showProgressIndicator(this,false)
        val loginResult =
            loginViewModel.performLogin(binding.emailet.text.toString(), binding.passwordet.text.toString())

        // Each click observes a fresh LiveData from performLogin; a null result or one with
        // isSuccess false takes the failure branch.
        loginResult.observe(this) { asrResult ->
            if (asrResult != null && asrResult.isSuccess) {
                SharedPreferencesHelper.getInstance(this).saveEncryptedString("user_name", binding.emailet.text.toString())
                SharedPreferencesHelper.getInstance(this).saveEncryptedString("password", binding.passwordet.text.toString())
                // Order matters: the singleton is saved before trackLogoutIssue, which reads
                // memberId and the refresh token back from it.
                val userInfo = loginViewModel.getUserInfoFromResponse(asrResult.responseMessage)
                userInfo.emailAddress = userInfo.profile.email.toString()
                UserInfoSingleTon.saveInfo(userInfo)
                trackLogoutIssue(false, "", UserInfoSingleTon.getInfo().token, UserInfoSingleTon.getInfo().refreshToken, "Login")
                SharedPreferencesHelper.getInstance(this).saveString("company_email", userInfo.profile.companyEmailAddress.toString())
                getBasicData(userInfo)
                (application as ASRApplication).setNewRelicUserId(userInfo.profile.memberId ?: "")
                // Serialising and parsing with Gson stores a separate UserInfo instance built from
                // the same data, not the object held by the singleton.
                loginDBViewModel.insertUserInfo(Gson().fromJson(Gson().toJson(userInfo), UserInfo::class.java))
                traceLoginSuccessEvent(userInfo.profile, userInfo.refreshToken, userInfo.token)
                // The session flag is set once getBasicData has started its loading chain, not
                // after that chain finishes.
                SharedPreferencesHelper.getInstance(this).saveBoolean("UserSession", true)
            } else {
                // Dismissed here because the success path only dismisses it later, in
                // getBasicData.
                AsrProgressIndicator.dialogDismiss()
                // Exceptions raised while building the dialog or the events are logged through
                // ASRLoger instead of escaping the observer.
                try {
                    handleErrorMessage(asrResult)
                } catch (exception: Exception) {
                    ASRLoger.writeError(exception.message.toString())
                }
            }
        }
    }

    /**
     * A non-empty errorMessage gets the login-failed title with text chosen by errorCode; an empty
     * one gets the generic unexpected-error dialog. Analytics are chosen independently: codes 1500
     * and 1505 send a Login Failure event with the code, and any other code sends an API Failure
     * event.
     */
    private fun handleErrorMessage(asrResult: AsrResult) {
        if (asrResult.errorMessage.isNotEmpty()) {
            showGenericDialog(
                getString(R.string.Login_failed_popup_title),
                getErrorMessageFromResponse(asrResult.errorCode)
            )
        } else {
            showGenericDialog(
                getString(R.string.Unexpected_error_popup_title),
                getString(R.string.Unexpected_error_popup_message)
            )
        }
        if (asrResult.errorCode == 1500 || asrResult.errorCode == 1505) {
            traceLoginFailureEvent(binding.emailet.text.toString(), asrResult.errorCode.toString())
        } else {
            traceLoginAPIFailureEvent(binding.emailet.text.toString())
        }
    }

    /**
     * Maps 1500, 1502, 1504, 1505 and 1506 to their own string resources; any other code, for
     * example 1501, falls back to Unexpected_error_popup_message.
     */
    private fun getErrorMessageFromResponse(asrErrorCode: Int): String {
        var errorMessage = ""
        when (asrErrorCode) {
            1500 -> {
                errorMessage = getString(R.string.Login_falied_popup_message)
            }
            1504 -> {
                errorMessage = getString(R.string.Login_falied_please_activate_account)
            }
            1502 -> {
                errorMessage = getString(R.string.Login_failed_invalid_token)
            }
            1505 -> {
                errorMessage = getString(R.string.Login_accout_locked)
            }
            1506 -> {
                errorMessage = getString(R.string.Login_accout_deactivated)
            }
            else -> {
                errorMessage = getString(R.string.Unexpected_error_popup_message)
            }
        }
        return errorMessage

    }

    /**
     * Single-button dialog whose OK callback runs no code of its own.
     */
    private fun showGenericDialog(title: String, message: String) {
        val alertDialog = DialogGenericMessage(this)
        alertDialog.setTitle(title).setMessage(message).setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback { }.show()
    }

    /**
     * All three must hold: isValidEmail on the email, a non-empty password (whitespace alone
     * counts as non-empty) and the terms checkbox ticked.
     */
    private fun enableSignInButton() {
        binding.signInButton.isEnabled = ValidationManager.isValidEmail(binding.emailet.text.toString()) && binding.passwordet.text.toString().isNotEmpty() && binding.layTermCon.viewprivacypolicybox.isChecked
    }


    /**
     * The toolbar's imageView1 acts as a back button that finishes this activity.
     */
    private fun initializeToolBar() {
        binding.toolbar.titleText.text = getString(R.string.Login_title)
        binding.toolbar.imageView1.isClickable = true
        binding.toolbar.imageView1.setOnClickListener {
            finish()
        }
    }

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var dashBoardViewModel: DashBoardViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel

    /**
     * Assigned only inside getBasicData after a successful login; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var reservationViewModel: ReservationViewModel
    private lateinit var offerViewModel: OfferViewModel
    private lateinit var offerDBViewModel: AsrOfferDBViewModel

    // LiveData Await Extension
    suspend fun <T> LiveData<T>.await(): T = suspendCoroutine { continuation ->
        val observer = object : Observer<T> {
            // The observer removes itself before resuming, so the continuation is resumed at most
            // once.
            override fun onChanged(value: T) {
                removeObserver(this)
                continuation.resume(value)
            }
        }
        // observeForever must be called on the main thread, and it delivers a value the LiveData
        // already holds at once, so await can resume immediately. The Job hook below removes the
        // observer if the coroutine completes or is cancelled before any value arrives.
        observeForever(observer)

        continuation.context[Job]?.invokeOnCompletion {
            removeObserver(observer)
        }
    }

    // LiveData ObserveOnce Extension
    suspend fun <T> LiveData<T>.observeOnce(): T = withContext(Dispatchers.Main) { await() }

    /**
     * Starts the dashboard fetch, then drives the rest of the post-login loading from the language
     * LiveData.
     */
    private fun getBasicData(userInfo: UserInfo) {
        reservationViewModel = ViewModelProvider(this).get(ReservationViewModel::class.java)
        dashBoardViewModel.fetchMemberDashboardInfoAndSaveToLocalDB(userInfo, dashboardDBViewModel)

        dashBoardViewModel.getLanguagePriority().observe(this, Observer {
            var isApiCallRequired = false
            // When the preference differs from the emitted value, the dashboard is fetched again
            // under the new language and this activity's observers on the language LiveData are
            // removed, so later emissions skip this block. Either way the language is applied and
            // reservations are loaded.
            if (Utility.getUserPreferenceCurrency() != it) {
                isApiCallRequired = true
            }

            if (isApiCallRequired) {
                LanguageManager.setLanguage(this, it)
                dashBoardViewModel.fetchMemberDashboardInfoAndSaveToLocalDB(userInfo, dashboardDBViewModel)
                dashBoardViewModel.getLanguagePriority().removeObservers(this)
            }
            LanguageManager.setLanguage(this, it)
            reservationViewModel.loadMemberReservation()

            // A new reservation observer is registered on each pass through this block, and
            // navigation is driven only by this response, not by the offer fetch below. The cast
            // requires the emitted value to be a MemberReservationResponse; anything else, null
            // included, throws.
            reservationViewModel.memberReservationVMResponse.observe(
                this
            ) { asrResult: Any? ->
                val memberReservationResponse = asrResult as MemberReservationResponse
                reservationViewModel.insertReservationIntoLocalDB(memberReservationResponse.reservations)
                AsrProgressIndicator.dialogDismiss()
                // A normal sign-in clears the task and opens MainActivity with FRESH_LOGIN; a
                // sign-in started from the NB flow returns RESULT_OK to its caller instead.
                if (!isFromNBFlow) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("FRESH_LOGIN", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    val returnIntent = Intent()
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }

            offerDBViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(AsrOfferDBViewModel::class.java)
            // get offer list and store into db
            offerViewModel = ViewModelProvider(this).get(OfferViewModel::class.java)
            offerViewModel.getOffersAndInsertIntoDB(userInfo, offerDBViewModel)
        })
    }

    /**
     * Sends the "submitted" form event, then a Login Success event whose tokens are fingerprints;
     * a null email or memberId becomes an empty string.
     */
    private fun traceLoginSuccessEvent(userProfile: UserProfile, newRefreshToken: String?, newToken: String?) {
        GuestAnalyticsHelper.trackCTAForm("submitted", "Sign In", "sign in", -1, null, null, 0, "", eventId, "")
        val eventData = HashMap<String, String>()
        eventData["emailId"] = userProfile.email ?: ""
        eventData["memberId"] = userProfile.memberId ?: ""
        eventData["status"] = "Success"
        eventData["New Refresh token"] = tokenFingerprint(newRefreshToken) ?: ""
        eventData["New Token"] = tokenFingerprint(newToken) ?: ""
        val safeEventData = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent(
            "Login", "Login Success", safeEventData
        )
    }


    /**
     * Used for codes 1500 and 1505. memberId is read from UserInfoSingleTon, which the failure
     * path does not update, and becomes an empty string when its profile is null.
     */
    private fun traceLoginFailureEvent(emailId: String, errorCode: String) {
        GuestAnalyticsHelper.trackCTAForm("error", "Sign In", "sign in", -1, null, null, 0, "", eventId, "email | password")
        val eventData = HashMap<String, String>()
        eventData["memberId"] = UserInfoSingleTon.getInfo().profile?.memberId ?: ""
        eventData["emailId"] = emailId
        eventData["errorCode"] = errorCode
        eventData["status"] = "Failure"
        val safeEventData = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent(
            "Login", "Login Failure", safeEventData
        )

    }

    /**
     * Sends the fixed message "Something went wrong" and includes no error code.
     */
    private fun traceLoginAPIFailureEvent(emailId: String) {
        GuestAnalyticsHelper.trackCTAForm("error", "Sign In", "sign in", -1, null, null, 0, "", eventId, "API Failure")
        val eventData = HashMap<String, String>()
        eventData["memberId"] = UserInfoSingleTon.getInfo().profile?.memberId ?: ""
        eventData["emailId"] = emailId
        eventData["status"] = "API Failure"
        eventData["errorMessage"] = "Something went wrong"
        val safeEventData = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent(
            "Login", "API Failure", safeEventData
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only the first call on this instance sends the "started" form event.
     */
    override fun afterTextChanged(s: Editable?) {
        if (!isFormStarted) {
            GuestAnalyticsHelper.trackCTAForm("started", "Sign In", "sign in", -1, null, null, 0, "", eventId, "")
            isFormStarted = true
        }
    }

    /**
     * Called here only after a successful login, with isBefore false, an empty url and status
     * "Login". In that call the token arguments come from the same singleton read for
     * SavedRefreshToken, so RefreshTokenSingleTon and SavedRefreshToken carry the same
     * fingerprint.
     */
    private fun trackLogoutIssue(
        isBefore: Boolean,
        url: String,
        token: String?,
        refreshToken: String?,
        status: String?,
    ) {
        val eventData = HashMap<String, String>()
        eventData["memberId"] = UserInfoSingleTon.getInfo().profile?.memberId ?: ""
        eventData["isBefore"] = isBefore.toString()
        eventData["url"] = url
        eventData["TokenSingleTon"] = tokenFingerprint(token) ?: ""
        eventData["RefreshTokenSingleTon"] = tokenFingerprint(refreshToken) ?: ""
        eventData["SavedRefreshToken"] = tokenFingerprint(UserInfoSingleTon.getInfo().refreshToken) ?: ""
        eventData["Status"] = status ?: ""
        val safeEventData = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent("LogoutIssue", "ForcedLogout", safeEventData)
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and writes each of the 32 bytes as two lowercase hex
     * digits, giving 64 characters. Null and empty input are returned unchanged, so the callers'
     * elvis turns null into "" and an empty string stays empty.
     */
    private fun tokenFingerprint(token: String?): String? {
        if (token.isNullOrEmpty()) return token
        val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
