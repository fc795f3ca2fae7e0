/*
 * Drives the sign-up form: it loads copy-write data and marketing consent text, fills labels and
 * links, and keeps the create button enabled only while the fields, checkboxes and EU-resident
 * choice pass createAcountButtonValidation. Text watchers, focus changes, checkbox and radio
 * listeners and the email-existence lookup all lead into that one method, whose checks also show
 * or hide the inline error views as a side effect. validateInput builds registerInput, which the
 * create button sends through CreateAccountViewModel, and the result opens a success or error
 * dialog. Every analytics form event carries one shared eventId, and some are sent only once
 * through boolean flags.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.R
import com.norrotor.asr.business.signup.CreateAccountViewModel
import com.norrotor.asr.business.signup.MarketingConsentResponse
import com.norrotor.asr.business.signup.RegisterInput
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.databinding.ActivityCreateaccountBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrSuccessDialog
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.OnDialogListener
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.model.BypassEmailActivation
import java.net.HttpURLConnection

/**
 * This activity is used to render the create account screen
 */
class CreateAccountScreenActivity : AsrBaseActivity(), TextWatcher {

    /**
     * Obtained in onCreate before any observer is attached; every remote call below goes through
     * it and is observed with this activity as lifecycle owner.
     */
    private lateinit var createAccountViewModel: CreateAccountViewModel
    /**
     * Built in initializeViews from the asr_progress_dialog layout; setCancelable(false) means
     * back presses and outside taps cannot dismiss it.
     */
    private lateinit var progressDialog: AlertDialog
    /**
     * Read once from AppConfigSingleton in onCreate, before initializeViews runs. A null config
     * makes every tncConfig lookup below null: the tier terms row is hidden and validateInput
     * skips the privacy checkbox requirement.
     */
    private var tncConfigOutput: AppConfigClass? = null
    /**
     * Set on the first text change in any of the three watched fields, so the "started" analytics
     * event goes out only once per activity instance.
     */
    private var isFormStarted = false
    private var isComingFromNativeBooking = false
    /**
     * Name of the field behind the latest analytics error event; each error path overwrites it
     * just before tracking.
     */
    private var errorField: String = ""
    /**
     * Starts true and flips to false after the first invalid-password event; nothing here sets it
     * back, so that event is sent at most once per activity instance.
     */
    private var wrongPasswordFormat = true
    /**
     * Same once-only flag for the mismatch event; isPasswordValid also flips it when the passwords
     * differ, so whichever method sees the first mismatch uses it up.
     */
    private var notMatchingPassword = true
    /**
     * Generated in onCreate and passed with every analytics call, so the loaded, started, error
     * and submitted events share one id.
     */
    private var eventId: String = ""
    /**
     * Filled from the DeepLinkReferralCode extra or from the query part of the deepLinkPath extra;
     * when non-empty, setCopyRightLanguage locks the referral field with this value.
     */
    private var deepLinkReferralCode =""
    /**
     * Recreated by validateInput each time it reaches its success path; the create button reads it
     * only after validateInput returned true, so it is initialized by then.
     */
    private lateinit var registerInput: RegisterInput
    companion object {
        /**
         * Color of the required-field markers that setCopyRightLanguage adds to labels.
         */
        const val COLORCODE = "#C10327"
    }

    /**
     * Inflated in onCreate before any view setup; every helper below reads views through it.
     */
    internal lateinit var binding: ActivityCreateaccountBinding
    /**
     * Set in initializeAscottText; a case-insensitive match with "ZH" switches the terms link to
     * its alternative URL.
     */
    private var currentLanguage= ""
    /**
     * Null until the copy-write observer receives a Success; while it is null, a successful
     * sign-up shows the standard success dialog instead of the bypass one.
     */
    private var bypassEmailActivation: BypassEmailActivation?=null

    /**
     * Order matters here: the view model must exist before the observers, the referral code must
     * be parsed before setCopyRightLanguage reads it, and tncConfigOutput must be loaded before
     * initializeViews and initializePrivacyPolicy check its URLs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("CreateAccountScreenActivity")
        super.onCreate(savedInstanceState)
        binding = ActivityCreateaccountBinding.inflate(layoutInflater)
         setContentView(binding.root)
        initializeToolBar()
        createAccountViewModel = ViewModelProvider(this)[CreateAccountViewModel::class.java]
        // Starts the load; the result arrives through the getCopyWriteDataFromDB observer below.
        createAccountViewModel.getCopyWriteDataFromDb()
        // Only Success is acted on; Loading and Error leave bypassEmailActivation null.
        createAccountViewModel.getCopyWriteDataFromDB.observe(this){ copyRight->
            when(copyRight){
                is ApiState.Error ->{

                }
                is ApiState.Loading ->{

                }
                is ApiState.Success ->{
                    bypassEmailActivation = copyRight.data?.bypassEmailActivation
                }
            }
        }
         // Fetches consent text only when none is stored yet. LiveData delivers to an observer no
         // earlier than onStart, so setCopyRightLanguage later in this onCreate cannot see the
         // fetched text on this pass.
         if(SharedPreferencesHelper.getInstance(this).getString("MarketingConsentForBookAsGuestCase").isEmpty()) {
            getMarketingConsent("0")
        }

        // The extra is applied first; a query in deepLinkPath below can overwrite it.
        if(!intent.getStringExtra("DeepLinkReferralCode").isNullOrEmpty()){
            deepLinkReferralCode = "${intent.getStringExtra("DeepLinkReferralCode")}"
        }
        val deeplinkPathValue = intent.getStringExtra("deepLinkPath")
        if(deeplinkPathValue!=null){
            val pathParts =deeplinkPathValue.split("?")
            if(pathParts.size>1){
                // For "signup?code=ABC" the parts are ["signup", "code=ABC"]; splitting the second
                // on "=" gives ["code", "ABC"], so the code becomes "ABC". Without an "=",
                // getOrElse keeps the earlier value, and for "code=A=B" only "A" is taken.
                deepLinkReferralCode =pathParts[1].split("=").getOrElse(1) { deepLinkReferralCode }
            }

        }
        tncConfigOutput = AppConfigSingleton.getInstance().config
        // Extract data from Intent
        isComingFromNativeBooking = intent.getBooleanExtra("IsComingfromNativebooking", false)
        // initializeViews attaches the radio and checkbox listeners before
        // initializeButtonClickEvents checks radioNo, so that check already runs a validation
        // pass.
        initializeViews()
        initializeAscottText()
        initializePrivacyPolicy()
        setCopyRightLanguage()
        initializeButtonClickEvents()
        addTextChangedListeners()
        eventId=Utility.generateSerialNumber()

        // Sent in every onCreate, so a recreated activity sends "loaded" again with a freshly
        // generated eventId.
        GuestAnalyticsHelper.trackCTAForm(
            action = "loaded",
            formType = "sign up",
            formName = "create account",
            screenId = -1,
            reservation = null,
            propertyDetails = null,
            consent = 0,
            buypoints = "",
            events =eventId ,
            errorField = ""
        )
        // This undoes the "No" checked in initializeButtonClickEvents, so no EU answer is
        // preselected. The button stays disabled until the user picks one, because the check in
        // createAcountButtonValidation needs a checked id.
        binding.singaporeradiogroup.clearCheck()
    }

    /**
     * Initializes the title bar
     */
    private fun initializeToolBar() {

        binding.toolbar.titleText.text = getString(R.string.Create_account_title)
        binding.toolbar.imageView1.isClickable = true
        // The back icon only finishes this screen, without the sign-in redirect that popOkClick
        // performs.
        binding.toolbar.imageView1.setOnClickListener {
            finish()
        }
    }

    /**
     * This function is fetch the marketing consent
     */
    fun getMarketingConsent(memberId:String){
        // The shared indicator is dismissed on Success or when the result carries no data; Loading
        // and Error with data only log.
        AsrProgressIndicator.showProgressIndicator(this, false)
        createAccountViewModel.fetchMarketConsent(memberId).observe(this) { it ->
            if (it?.data!=null) {
            // Reached only when data is present, so a result without data ends at the dismiss in
            // the else branch whatever its state.
            when (it) {
                is NetworkResult.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    val gson = Gson()
                    // The payload is cast to JsonObject and round-tripped through its JSON text so
                    // Gson can map it onto MarketingConsentResponse; a payload of another type
                    // throws ClassCastException here.
                    var json = (it.data as JsonObject).toString()
                    val marketingConsentResponse =
                        gson.fromJson(json, MarketingConsentResponse::class.java)
                    ASRLoger.writeLine(
                        Log.INFO,
                        "InterestPreference ---",
                        gson.toJson(marketingConsentResponse)
                    )

                    // Both texts are cached in preferences; the book-as-guest one is what
                    // setCopyRightLanguage shows and what onCreate checks to skip this fetch on
                    // later visits.
                    SharedPreferencesHelper.getInstance(this@CreateAccountScreenActivity).saveString("MarketingConsentForLoginOrJoinAndBookCase", marketingConsentResponse.content.marketingConsentForLoginOrJoinAndBookCase)
                    SharedPreferencesHelper.getInstance(this@CreateAccountScreenActivity).saveString("MarketingConsentForBookAsGuestCase", marketingConsentResponse.content.marketingConsentForBookAsGuestCase)
                }

                is NetworkResult.Loading -> {
                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                }

                is NetworkResult.Error -> {
                    ASRLoger.writeError("${it.message}")
                }

                else -> {

                }
            }
            }else{
                AsrProgressIndicator.dialogDismiss()
            }
        }

    }

    /**
     * This function is to set up the privacy policy and in-app terms links
     */
    private fun initializePrivacyPolicy(){
        binding.privacypolicydesc.text= resources.getString(R.string.Create_account_Privacy_Policy_Desc)
        binding.viewprivacypolicy.text = resources.getString(R.string.Create_account_Privacy_Policy_View_Policy)
        binding.viewprivacypolicy.isClickable = true
        // Opens the chinapipl URL in an external viewer; initializeViews shows the privacy rows
        // only when that URL is non-empty.
        binding.viewprivacypolicy.setOnClickListener {
            val uri =
                Uri.parse(tncConfigOutput?.tncConfig?.chinapipl?.url)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        }
        // The tier terms row appears only when an in-app terms URL is configured, and its label is
        // the title from the same config entry.
        if (!tncConfigOutput?.tncConfig?.inappterms?.url.isNullOrEmpty()) {
            binding.viewslivertiertncLayout.visibility = View.VISIBLE
            binding.viewslivertiertnc.text = tncConfigOutput?.tncConfig?.inappterms?.title
            binding.viewslivertiertnc.isClickable = true
            binding.viewslivertiertnc.setOnClickListener {
                val uri =
                    Uri.parse(tncConfigOutput?.tncConfig?.inappterms?.url)
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                )
            }

        } else {
            binding.viewslivertiertncLayout.visibility = View.GONE
        }
    }

    /**
     * This function is to set the copyright data for the page
     */
    private fun setCopyRightLanguage() {
        val spanBuilder = SpannableStringBuilder()
        val fullStringEmail =
            SpannableString(resources.getString(R.string.Create_account_email))
        // Colors only the final character: for a six-character label the span runs from 5 to 6.
        // The label must be non-empty, since an empty one would give a start of -1.
        fullStringEmail.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODE)),
            resources.getString(R.string.Create_account_email).length - 1,
            resources.getString(R.string.Create_account_email).length,
            0
        )
        spanBuilder.append(
            fullStringEmail
        )

        binding.emailIdtv.text = fullStringEmail


        val fullStringPassword =
            SpannableString(resources.getString(R.string.Create_account_password))

        fullStringPassword.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODE)),
            resources.getString(R.string.Create_account_password).length - 1,
            resources.getString(R.string.Create_account_password).length,
            0
        )

        spanBuilder.append(

            fullStringPassword
        )

        binding.passwordtv.text = fullStringPassword


        val fullStringReEnterPassword =
            SpannableString(resources.getString(R.string.Create_account_repassword))

        fullStringReEnterPassword.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODE)),
            resources.getString(R.string.Create_account_repassword).length - 1,
            resources.getString(R.string.Create_account_repassword).length,
            0
        )

        spanBuilder.append(

            fullStringReEnterPassword
        )

        binding.reenterpasstv.text = fullStringReEnterPassword


        binding.emailInfotv.text =
            resources.getString(R.string.Create_account_email_assist)

        binding.passwordsuggestiontv.text =
            resources.getString(R.string.Create_account_password_assist)

        // toString drops the HTML spans, so links or styling in the stored consent appear as plain
        // text; with nothing stored the layout's own text stays.
        if (SharedPreferencesHelper.getInstance(this).getString("MarketingConsentForBookAsGuestCase").isNotEmpty()) {
            binding.agreementconsenttv.text = Html.fromHtml(SharedPreferencesHelper.getInstance(this).getString("MarketingConsentForBookAsGuestCase"), Html.FROM_HTML_MODE_COMPACT).toString()
            binding.agreementconsenttv.setTextColor(Color.parseColor("#000000"))
        }

        binding.createButton.text =
            resources.getString(R.string.Create_account_create_account)

        binding.emailet.hint = ""
        binding.passwordet.hint = ""
        binding.reenterpasswordet.hint = ""

        binding.passwordvaltxt.text =
            resources.getString(R.string.Create_account_password_error)

        binding.passwordMatchError.text =
            resources.getString(R.string.Create_account_password_not_match)

        binding.requiredFieldId.text =
            resources.getString(R.string.General_feedback_required_fields)

        binding.promotionalpasstv.text =
            resources.getString(R.string.Create_account_refferal_code)
        binding.promotionalpasset.hint = ""
        // A referral code from the deep link is written in and the field disabled, so
        // getReferralCode returns that code as given.
        if(deepLinkReferralCode.isNotEmpty()){
            binding.promotionalpasset.setText(deepLinkReferralCode)
            binding.promotionalpasset.isEnabled=false
            binding.promotionalpasset.isClickable=false
            binding.promotionalpasset.background = AppCompatResources.getDrawable(this, R.drawable.disable_edit_text_background)

        }
        binding.singaporetv.text =
            resources.getString(R.string.Create_account_are_you_eu_resident)

        binding.radioYes.text =
            resources.getString(R.string.Account_details_unlink_social_login_yes)

        binding.radioNo.text =
            resources.getString(R.string.Create_account_eu_resident_no)

        // This replaces the text set above with the same question plus a red asterisk.
        val euResidentQuestion = SpannableStringBuilder()

        val redAsterisk =
            SpannableString("*")
        redAsterisk.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODE)),
            0,
            1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        euResidentQuestion.append(
            resources.getString(R.string.Create_account_are_you_eu_resident)
        )
        euResidentQuestion.append(redAsterisk)
        binding.singaporetv.text = euResidentQuestion
    }

    private fun initializeViews() {
        // China builds show the three extra checkboxes with terms and tier unticked and privacy
        // ticked; other builds hide them and tick all three, so the checkbox part of
        // createAcountButtonValidation always passes there.
        if (BuildConfig.ChinaBuildSetting) {
            binding.viewtermstextCheckboc.visibility = View.VISIBLE
            binding.viewprivacypolicybox.visibility = View.VISIBLE
            binding.viewslivertiertncBox.visibility = View.VISIBLE
            binding.viewtermstextCheckboc.isChecked = false
            binding.viewslivertiertncBox.isChecked = false
            if (BuildConfig.ChinaBuildSetting) {
                 if(tncConfigOutput?.tncConfig?.chinapipl?.url.isNullOrEmpty()){
                     binding.viewprivacypolicybox.isChecked = true
                 }else{
                     binding.viewprivacypolicybox.isChecked = true
                 }
            } else {
                binding.viewprivacypolicybox.isChecked = true
            }
        } else {
            binding.viewtermstextCheckboc.visibility = View.INVISIBLE
            binding.viewprivacypolicybox.visibility = View.INVISIBLE
            binding.viewslivertiertncBox.visibility = View.INVISIBLE
            binding.viewtermstextCheckboc.isChecked = true
            binding.viewprivacypolicybox.isChecked = true
            binding.viewslivertiertncBox.isChecked = true
        }

        // These layouts are only revealed here, never hidden, so without a URL they keep their
        // visibility from the layout file.
        if (!tncConfigOutput?.tncConfig?.chinapipl?.url.isNullOrEmpty()) {
            binding.PrivacypolicyLayout.visibility = View.VISIBLE
            binding.viewprivacypolicyLayout.visibility = View.VISIBLE
        }
        // Each of these listeners reruns the full button validation, so choosing a radio button or
        // ticking a box can enable the button without any text change.
        binding.singaporeradiogroup.setOnCheckedChangeListener { group, checkedId ->
            yesNoRadioGroupCheckedChange()
        }
        binding.viewtermstextCheckboc.setOnCheckedChangeListener { buttonView, isChecked ->
            yesNoRadioGroupCheckedChange()
        }

        binding.viewprivacypolicybox.setOnCheckedChangeListener { buttonView, isChecked ->
            yesNoRadioGroupCheckedChange()
        }
        binding.viewslivertiertncBox.setOnCheckedChangeListener { buttonView, isChecked ->
            yesNoRadioGroupCheckedChange()
        }

        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(this) // alert dialog object
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(R.layout.asr_progress_dialog)
        progressDialog = alertDialogBuilder.create()
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Only forwards to createAcountButtonValidation; the radio group and the three China
     * checkboxes call it.
     */
    private fun yesNoRadioGroupCheckedChange() {
        createAcountButtonValidation()
    }

    private fun addTextChangedListeners() {
        // Leaving the email field with a valid address starts the server existence check, whose
        // result revalidates the button later; an invalid address has already shown its format
        // error inside isEmailValid. Gaining focus only reruns the validation.
        binding.emailet.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (isEmailValid()) {
                        callUserExistenceData(binding.emailet.text.toString())
                        errorField="Email"
                        GuestAnalyticsHelper.trackCTAForm(
                            action = "error",
                            formType = "sign up",
                            formName = "create account",
                            screenId = -1,
                            reservation = null,
                            propertyDetails = null,
                            consent = 0,
                            buypoints = "",
                            events =eventId ,
                            errorField = errorField
                        )
                    } else {
                        createAcountButtonValidation()
                    }
                }else{
                    createAcountButtonValidation()
                }
            }
        // These field-specific watchers refresh the password hint color and mismatch message.
        // TextView calls onTextChanged on every watcher before any afterTextChanged, so the
        // activity's own watcher registered below validates the button before these handlers run.
        binding.passwordet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                isPasswordValid()
            }
        })
        // Rechecks the match on each edit of the confirmation field, showing or hiding
        // passwordMatchError.
        binding.reenterpasswordet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
               isPasswordMatches()
            }
        })

        // agreecheckbox and privacypolicycheckbox both feed validateInput, so toggling either
        // reruns validation.
        binding.agreecheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            createAcountButtonValidation()
        }

        binding.privacypolicycheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            createAcountButtonValidation()
        }

        // The activity's own onTextChanged sends the "started" event and revalidates the button
        // for all three fields.
        binding.emailet.addTextChangedListener(this)
        binding.passwordet.addTextChangedListener(this)
        binding.reenterpasswordet.addTextChangedListener(this)

    }

    /**
     * This function is to set the data for necessary dynamic Ascott texts
     */
    private fun initializeAscottText() {
        binding.ascotttermstext.text = resources.getString(R.string.Create_account_tnc)
        binding.viewtermstext.text =
            resources.getString(R.string.Create_account_view_terms_n_conditions)
        binding.viewtermstext.contentDescription = resources.getString(R.string.accessibility_create_account_view_termslink)
        currentLanguage=Utility.getUserPreferenceLanguage()
        binding.viewtermstext.isClickable = true
        // currentLanguage is captured when this method runs, so a later language change does not
        // switch the URL until the screen is set up again.
        binding.viewtermstext.setOnClickListener {
            var uri =
                "https://www.hotelgroup.example/en/member/benefits/terms.html".toUri()
            if (currentLanguage.equals("ZH", true)) {
                uri =
                    "https://www.hotelgroup-cn.example/zh/member/benefits/terms.html".toUri()
            }
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        }


    }

    private fun initializeButtonClickEvents() {
        // Stays disabled until createAcountButtonValidation enables it.
        binding.createButton.isEnabled = false
        binding.createButton.setOnClickListener {
            // validateInput runs again on tap, rebuilding registerInput from the current fields
            // and setting consent before the submitted event reads it.
            if (validateInput()) {
                GuestAnalyticsHelper.trackCTAForm(
                    action = "submitted",
                    formType = "sign up",
                    formName = "create account",
                    screenId = -1,
                    reservation = null,
                    propertyDetails = null,
                    consent = consent,
                    buypoints = "",
                    events =eventId ,
                    errorField = ""
                )
                // The existence check is repeated on submit; its result arrives through an
                // observer, so the wrongfrmtxt test below sees the state left by earlier checks.
                callUserExistenceData(binding.emailet.text.toString())
                AsrProgressIndicator.showProgressIndicator(
                    this,
                    false
                )
                // A visible email message, whether format or already registered, cancels the
                // request: the indicator is closed and the button re-evaluated.
                if(binding.wrongfrmtxt.visibility==View.VISIBLE){
                    AsrProgressIndicator.dialogDismiss()
                    createAcountButtonValidation()
                }else {
                    createAccountViewModel.registerNewUser(registerInput)
                        .observe(this) { result ->

                            when (result) {
                                is AsrResult.Success<*> -> {
                                    AsrProgressIndicator.dialogDismiss()
                                    // The bypass popup needs both the build flag and a copy-write
                                    // flag equal to true; a null bypassEmailActivation counts as
                                    // false.
                                    if (BuildConfig.ShowSkipVerificationPopInSignUp && bypassEmailActivation?.showBypassEmailPopup == true) {
                                        showRegisterSuccessSkipEmailPopUp()
                                    } else {
                                        showRegisterSuccessPopUp()
                                    }

                                }

                                is AsrResult.Error -> {
                                    val errorResultData = result.errorResultData
                                    val error = errorResultData.data!!.jsonObject
                                    AsrProgressIndicator.dialogDismiss()
                                    // A null or empty error object shows the generic pair;
                                    // otherwise title and message each fall back to their generic
                                    // string when absent.
                                    if (error.isNullOrEmpty()) {
                                        showErrorMessages(
                                            getString(R.string.CommonPopUp_SomethingWentWrong),
                                            getString(R.string.CommonPopUp_SorryUnexpected)
                                        )
                                    } else {
                                        showErrorMessages(
                                            error["title"]?.asString ?: getString(R.string.CommonPopUp_SomethingWentWrong),
                                            error["message"]?.asString ?: getString(R.string.CommonPopUp_SorryUnexpected))
                                    }
                                }

                                else -> {

                                }
                            }
                        }
                }
            }


        }
        // Checking No fires the radio-group listener set in initializeViews, which is why
        // initializeViews must run first.
        binding.radioNo.isChecked = true

    }

    private fun popOkClick() {
        // Finishes first; when the user did not come from native booking, the sign-in screen is
        // started with FLAG_ACTIVITY_NEW_TASK, otherwise whatever lies below in the back stack is
        // shown.
        finish()
        if (isComingFromNativeBooking == false) {
            val intent = Intent(this, SignInPageScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Each check runs only if the previous one passed, because && short-circuits; several checks
     * change error views or send analytics, so an early failure also skips those side effects.
     * Example: with an empty email, validateInput fails and isEmailValid never shows its format
     * error.
     */
    fun createAcountButtonValidation() {

        if (validateInput() && isEmailExist() && isPasswordValid() && isPasswordMatches() && isEmailValid()) {
            if(binding.wrongfrmtxt.visibility==View.VISIBLE){
                binding.createButton.isEnabled=false
            }else{
                // checkedRadioButtonId is -1 while neither Yes nor No is chosen, which keeps the
                // button disabled after onCreate clears the group.
                binding.createButton.isEnabled = (binding.singaporeradiogroup.checkedRadioButtonId != -1)
                        &&binding.viewtermstextCheckboc.isChecked
                        &&binding.viewprivacypolicybox.isChecked
                        &&binding.viewslivertiertncBox.isChecked
            }

        } else {
            binding.createButton.isEnabled = false
        }
    }

    /**
     * Returns true only when email, password and an equal confirmation are filled and
     * agreecheckbox is ticked, rebuilding registerInput on that path. With a chinapipl URL
     * configured, privacypolicycheckbox must also be ticked unless the email is flagged as already
     * registered.
     */
    private fun validateInput(): Boolean {
        if (tncConfigOutput?.tncConfig?.chinapipl?.url.isNullOrEmpty()) {

        }else if(isEmailExist()){
            if(binding.privacypolicycheckbox.isChecked){
            }else{
                return false
            }
        }

        if (binding.emailet.text.toString().isNotEmpty()) {

            if (binding.passwordet.text.toString().isNotEmpty()) {

                if (binding.reenterpasswordet.text.toString().isNotEmpty()) {

                    // Only a mismatch changes a view here, showing passwordMatchError; the other
                    // failures return false silently.
                    if (binding.reenterpasswordet.text.toString() == binding.passwordet.text.toString()) {
                        if (binding.agreecheckbox.isChecked == true) {

                            registerInput= RegisterInput()
                            registerInput.email = binding.emailet.text.toString()
                            registerInput.password=binding.passwordet.text.toString()
                            registerInput.euResident=getEUResidentValue()
                            registerInput.referralCode=getReferralCode()
                            registerInput.registrationType="FULL"
                            registerInput.offers= arrayListOf<String>()
                            // Ticking termscheckbox adds the offer codes "M" and "C" and sets
                            // consent to 1 for the submitted event; otherwise offers stays empty.
                            if(binding.termscheckbox.isChecked) {
                                (registerInput.offers as ArrayList<String>).add("M")
                                (registerInput.offers as ArrayList<String>).add("C")
                                consent = 1
                            }
                            return true
                        } else {
                            return false

                        }
                    } else {
                        binding.passwordMatchError.visibility = View.VISIBLE
                        return false

                    }
                }
            }
        }
        return false
    }

    /**
     * Any state other than Yes checked, including no choice at all, maps to "No".
     */
    private fun getEUResidentValue(): String{
       return if(binding.radioYes.isChecked){
                ("Yes")
        }else{
            ("No")
        }
    }

    /**
     * Null or empty text gives an empty string, so registerInput never carries a null referral
     * code.
     */
    private fun getReferralCode() : String {
        return if(binding.promotionalpasset.text.isNullOrEmpty()){
            ("")
        }else{
           binding.promotionalpasset.text.toString()
        }
    }

    /**
     * Returns false only while wrongfrmtxt shows the already-registered message; a visible format
     * error still returns true and is caught by isEmailValid.
     */
    private fun isEmailExist(): Boolean {
        if (binding.wrongfrmtxt.visibility == View.VISIBLE) {
            if (binding.wrongfrmtxt.text == resources.getString(R.string.Create_account_email_exist)) {
                return false
            }
        }
        return true
    }

    /**
     * Hides wrongfrmtxt whenever the address is valid, whatever message it held, and sends an
     * error event on every invalid call, without a once-only flag.
     */
    private fun isEmailValid(): Boolean {
        val strEmail = binding.emailet.text.toString()
        if (ValidationManager.isValidEmail(strEmail) && strEmail.length>0) {
            binding.wrongfrmtxt.visibility = View.GONE
            return true
        } else {
            binding.wrongfrmtxt.visibility = View.VISIBLE
            binding.wrongfrmtxt.text =
                resources.getString(R.string.Account_details_invalid_email_format)
            errorField="Email"
            GuestAnalyticsHelper.trackCTAForm(
                action = "error",
                formType = "sign up",
                formName = "create account",
                screenId = -1,
                reservation = null,
                propertyDetails = null,
                consent = 0,
                buypoints = "",
                events =eventId ,
                errorField = errorField)
            return false

        }

    }

    /**
     * Both branches hide passwordvaltxt; the result shows only in the color of
     * passwordsuggestiontv. It also refreshes the mismatch message, since editing the first
     * password can create or end a match.
     */
    private fun isPasswordValid(): Boolean {
        val strPassword = binding.passwordet.text.toString()
        var isValid= false
        if (ValidationManager.isValidPassword(strPassword)) {
            binding.passwordvaltxt.visibility = View.GONE
            binding.passwordsuggestiontv.setTextColor(Color.parseColor("#696969"))
            isValid=true
        } else {
            binding.passwordsuggestiontv.setTextColor(Color.parseColor("#C10327"))
            binding.passwordvaltxt.visibility = View.GONE
            errorField="Password"
            // The format error event goes out on the first failure only; the flag then stays
            // false.
            if(wrongPasswordFormat) {
                GuestAnalyticsHelper.trackCTAForm(
                    action = "error",
                    formType = "sign up",
                    formName = "create account",
                    screenId = -1,
                    reservation = null,
                    propertyDetails = null,
                    consent = 0,
                    buypoints = "",
                    events =eventId,
                    errorField = errorField
                )
                wrongPasswordFormat=!wrongPasswordFormat
            }
            isValid=false
        }
        if (binding.passwordet.text.toString() == binding.reenterpasswordet.text.toString()) {
            binding.passwordMatchError.visibility = View.GONE
        } else {
            binding.passwordMatchError.visibility = View.VISIBLE
            if(notMatchingPassword) {

                notMatchingPassword=!notMatchingPassword
            }
        }
        return isValid
    }

    /**
     * Compares the raw texts, so two empty fields count as matching; validateInput rejects empty
     * fields on its own.
     */
    private fun isPasswordMatches(): Boolean {
        if (binding.passwordet.text.toString() == binding.reenterpasswordet.text.toString()) {
            binding.passwordMatchError.visibility = View.GONE
            return true
        } else {
            binding.passwordMatchError.visibility = View.VISIBLE
            errorField="Confirm Password"
            if(notMatchingPassword) {
                GuestAnalyticsHelper.trackCTAForm(
                    action = "error",
                    formType = "sign up",
                    formName = "create account",
                    screenId = -1,
                    reservation = null,
                    propertyDetails = null,
                    consent = 0,
                    buypoints = "",
                    events =eventId ,
                    errorField = errorField)
                notMatchingPassword=!notMatchingPassword
            }
            return false
        }
    }

    /**
     * The OK button dispatches a back press, which finishes this screen unless a back callback is
     * registered, so a failed sign-up leaves the form.
     */
    fun showErrorMessages(title: String, message: String) {
        DialogGenericMessage(this)
            .setTitle(title).setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                onBackClicked()
            }
            .show()
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()

    }
    /**
     * Shared by both success dialogs; the input string is ignored and any confirmation goes to
     * popOkClick.
     */
    private val successSignUPCallBack =
        object : OnDialogListener {

            override fun sendInput(input: String) {
                popOkClick()
            }
        }

    fun showRegisterSuccessPopUp() {
        AsrSuccessDialog(
            this,
            resources.getString(R.string.Account_Created),
            resources.getString(R.string.Create_account_successfully),
            resources.getString(R.string.NB_Booking_Cannot_Be_modified_popup_ok),
            WindowManager.LayoutParams.WRAP_CONTENT,
            successSignUPCallBack
        ).showDialog()
    }

    fun showRegisterSuccessSkipEmailPopUp() {

        // Texts from the copy-write data take precedence over the bundled resources
        val sucessDialog = this.bypassEmailActivation?.accountCreated.isNullOrEmpty().let {
            // Each text is the copy-write value when non-empty, otherwise the bundled resource, so
            // every ?.let receives a non-null string and the dialog is built. Example: an empty
            // accountCreated with a filled bypass message shows the resource title above the
            // server message.
            if(it) resources.getString(R.string.Account_created) else this.bypassEmailActivation?.accountCreated }?.let { accountCreated ->
            this.bypassEmailActivation?.accountCreatedBypassMessage.isNullOrEmpty().let {
                if(it) resources.getString(R.string.Account_created_bypass_message) else this.bypassEmailActivation?.accountCreatedBypassMessage }?.let { accountCreatedBypassMessage ->
                this.bypassEmailActivation?.accountCreatedOK.isNullOrEmpty().let {
                    if(it) resources.getString(R.string.Account_created_OK) else this.bypassEmailActivation?.accountCreatedOK }?.let { accountCreatedOK ->
                    AsrSuccessDialog(
                        this,
                        accountCreated,
                        accountCreatedBypassMessage,
                        accountCreatedOK,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        successSignUPCallBack
                    )
                }
            }
        }
        sucessDialog?.showDialog()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Shared by the email and both password fields: the first change in any of them sends
     * "started", and every change reruns button validation.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(!isFormStarted){
            GuestAnalyticsHelper.trackCTAForm(
                action = "started",
                formType = "sign up",
                formName = "create account",
                screenId = -1,
                reservation = null,
                propertyDetails = null,
                consent = 0,
                buypoints = "",
                events =eventId ,
                errorField = ""
            )
            isFormStarted=true
        }
        createAcountButtonValidation()
    }
    override fun afterTextChanged(s: Editable?) {}

    /**
     * Set to 1 by validateInput when termscheckbox is ticked and sent with the submitted event;
     * every other event passes 0.
     */
    private var consent = 0

    /**
     * On a touch-down outside the focused EditText's visible bounds, focus is cleared and the
     * keyboard hidden. Clearing focus from the email field fires its focus listener, so tapping
     * elsewhere starts the email check. The event is always passed on to super, so the tapped view
     * still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each call attaches a new observer to the LiveData returned for this email. Success clears
     * the email error and revalidates; 400 and 404 only revalidate, leaving any message on screen;
     * 409 marks the field, shows the already-registered text that isEmailExist compares against,
     * logs it and disables the button; other codes clear the error as Success does.
     */
    private fun callUserExistenceData(email: String) {
        createAccountViewModel.checkUserEmailExist(email).observe(this) { it ->
            when (it) {
                is AsrResult.Success<*> -> {

                    binding.emailet.validationState = AsrCustomEditText.ValidationState.IDLE
                    binding.wrongfrmtxt.visibility = View.GONE
                    createAcountButtonValidation()
                }
                is AsrResult.Error -> {

                    when (it.errorResultData.code) {
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_NOT_FOUND -> {
                            createAcountButtonValidation()
                        }
                        HttpURLConnection.HTTP_CONFLICT -> {
                            binding.emailet.validationState =
                                AsrCustomEditText.ValidationState.ERROR
                            binding.wrongfrmtxt.text =
                                resources.getString(R.string.Create_account_email_exist)
                            binding.wrongfrmtxt.visibility = View.VISIBLE
                            GuestAnalyticsHelper.trackCTAFormError(formName = "sign up",
                                formError = resources.getString(R.string.Create_account_email_exist),
                                eventId =eventId ,
                                errorField = email)
                            binding.createButton.isEnabled = false
                        }
                        else -> {

                            binding.emailet.validationState = AsrCustomEditText.ValidationState.IDLE
                            binding.wrongfrmtxt.visibility = View.GONE
                            createAcountButtonValidation()
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
