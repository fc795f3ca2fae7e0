/*
 * Shows a web rewards portal inside a WebView, choosing what to load from the launching Intent's
 * extras. onCreate reads the extras into fields, builds a blocking progress dialog, then calls
 * initializeView, which sets up the WebView and its two clients before picking a loader by
 * actionBarLabel. Logged-in loaders fill placeholders in one shared HTML template with the user's
 * token, member id and a relative path, then load it. The page's script auto-submits a POST form
 * to the login exchange URL. ASRWebViewClient hides the page while it loads, calls back through
 * RWDActivityInterface to update the navigation arrows, and ends the activity with a result when a
 * payment URL is seen.
 */
package com.norrotor.asr.views.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.WebviewfragmentBinding
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.RWDJsHelper
import com.norrotor.asr.views.customviews.AsrCustomTextView

class RWDActivity : AsrBaseActivity(), RWDActivityInterface {
    lateinit var mProgress: AlertDialog
    lateinit var binding: WebviewfragmentBinding
    var actionBarLabel: String? = null
    private var loadUrlStr: String? = null
    private var voucherSelectedCode: String? = null
    private var propCodes: String? = null
    private var confirmationNo: String? = null
    /**
     * Activity already has a final getTitle() returning CharSequence, so this String property's
     * getter is renamed on the JVM to avoid a clashing signature.
     */
    @get:JvmName("getTitle_2")
    var title: String = ""
    private var loadLoggedInOfferPropertiesList: String = ""
    private var forceAppDownload: String? = null
    private var displayToChannel: String? = null
    private var buyPointsTitleLabel: String? = null
    /**
     * Random per-screen id prefixed to logged URLs so log lines from one WebView session can be
     * grouped.
     */
    private var messageIdForLogs: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // A profile without an email is treated as a guest for screen tracking.
        if (UserInfoSingleTon.getInfo().profile.email.isNullOrEmpty()) {
            setScreenName("RWDActivityGuest")
        } else {
            setScreenName("RWDActivity")
        }
        super.onCreate(savedInstanceState)
        binding = WebviewfragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        messageIdForLogs = Utility.createRandomString()
        // Defaults to "Rewards", which matches no special loader in initializeView, so the WebView
        // then loads loadUrlStr directly.
        actionBarLabel = intent.getStringExtra("actionBarLabel") ?: "Rewards"
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title").toString()
        } else if (intent.hasExtra("actionBarLabel")) {
            title = intent.getStringExtra("actionBarLabel").toString()
        }
        // Only one of loadUrlStr or confirmationNo is set here. When ReservationNo wins,
        // loadUrlStr stays null, so the caller must also pass actionBarLabel "ModifyBooking" or
        // the loadUrlStr!! in initializeView throws.
        if (intent.getStringExtra("LoadUrl") != null && intent.getStringExtra("LoadUrl") != "") {
            loadUrlStr = intent.getStringExtra("LoadUrl")
        } else if (intent.getStringExtra("ReservationNo") != null && intent.getStringExtra("ReservationNo") != "") {
            confirmationNo = intent.getStringExtra("ReservationNo")
        } else {
            loadUrlStr = "https://www.rewards-portal.example/" + Utility.getUserPreferenceLanguage() + "/"
        }

        // propCodes is read only alongside a voucher code; LoadVoucherData appends the hotel
        // parameter only when it is non-empty.
        if (intent.getStringExtra("VoucherSelectedCode") != null && intent.getStringExtra("VoucherSelectedCode") != "") {
            voucherSelectedCode = intent.getStringExtra("VoucherSelectedCode")
            propCodes = intent.getStringExtra("PropCodes")
        }
        if (intent.getStringExtra("AsrTermsLoadingHtmlContent") != null) {
            if (intent.getStringExtra("AsrTermsLoadingHtmlContent") == "") {

            }
        }
        if (intent.getStringExtra("LoadLoggedinOfferPropertiesCodeList") != null && intent.getStringExtra("LoadLoggedinOfferPropertiesCodeList") != "") {
            loadLoggedInOfferPropertiesList = intent.getStringExtra("LoadLoggedinOfferPropertiesCodeList")!!
        }
        // Missing or empty values fall back to "No", so the guest URL below always carries a
        // forceAppDownload value.
        if (intent.getStringExtra("forceAppDownload") != null && intent.getStringExtra("forceAppDownload") != "") {
            forceAppDownload = intent.getStringExtra("forceAppDownload")
        } else {
            forceAppDownload = "No"
        }
        if (intent.getStringExtra("displayToChannel") != null && intent.getStringExtra("displayToChannel") != "") {
            displayToChannel = intent.getStringExtra("displayToChannel")
        }
        if (intent.getStringExtra("BuypointsNavigation") != null && intent.getStringExtra("BuypointsNavigation") != "") {
            buyPointsTitleLabel = intent.getStringExtra("BuypointsNavigation")
        }
        // Learn more link for guests
        if (intent.getStringExtra("ContinueGuestLearnMore") != null && intent.getStringExtra("ContinueGuestLearnMore") != "") {
            val learnMoreLoadUrlStr: String = "/{0}/{0}.small.html?"
            // Both "{0}" tokens take the language, e.g. "en" gives "/en/en.small.html?".
            val langsubstitutedStr: String = learnMoreLoadUrlStr.replace("{0}", Utility.getUserPreferenceLanguage().toString(), false)
            loadUrlStr =
                "https://www.rewards-portal.example" + langsubstitutedStr +
                        "discountCodeType=1&hotel=" + loadLoggedInOfferPropertiesList + "&displayToChannel=" + displayToChannel + "&forceAppDownload=" + forceAppDownload
        }

        // Styles the window before the view setup below.
        changeStatusBarColor()

        // Init the Progress Dialog
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.asr_progress_dialog)
        // Created before initializeView, because both WebView clients receive mProgress and the
        // lateinit property would throw if read earlier.
        mProgress = builder.create()
        initializeView()
        initializeToolbar()

    }

    /**
     * JavaScript is required because the login template submits its form from script and
     * onPageFinished injects search.js.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeView() {
        binding.webview.getSettings().setJavaScriptEnabled(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.getSettings().setUseWideViewPort(true)
        // Pages receive this fixed user agent instead of the WebView default.
        binding.webview.getSettings().setUserAgentString("ASR-Mobile-RWD")
        // Enable HTML5 DOM Local Storage
        binding.webview.getSettings().setDomStorageEnabled(true)
        // Use High priority for loading the web pages
        binding.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON)

        // Set the WebView Client and Chrome Client for the Web View
        binding.webview.setWebViewClient(
            ASRWebViewClient(
                binding.webviewprogressbar,
                mProgress,
                actionBarLabel,
                this,
                this,
                messageIdForLogs
            )
        )
        binding.webview.setWebChromeClient(ASRWebViewChromClient(mProgress, actionBarLabel, this))
        // With multiple windows enabled, links that open a new window go to
        // ASRWebViewChromClient.onCreateWindow, which opens them externally.
        binding.webview.getSettings().setSupportMultipleWindows(true)

        // Back and forward navigation buttons
        binding.backImageview.setClickable(true)
        // Back and forward move through the WebView's own history. Their enabled state is kept
        // current by OnWebViewMoveBackForward.
        binding.backImageview.setOnClickListener({ v -> binding.webview.goBack() })
        binding.forwardImageview.setClickable(true)
        binding.forwardImageview.setOnClickListener { v -> binding.webview.goForward() }

        // The spinner is shown before the first load; the client hides it again in onPageFinished.
        binding.webviewprogressbar.setVisibility(View.VISIBLE)
        // actionBarLabel picks the loader. String?.equals accepts null, although the default set
        // in onCreate keeps it non-null.
        if (actionBarLabel.equals("BookFragment")) {
            LoadBookWebView()
        } else if (actionBarLabel.equals("ModifyBooking")) {
            LoadModifyBookingWebView()
        } else if (actionBarLabel.equals("VoucherFragment")) {
            LoadVoucherData()
        } else if (actionBarLabel.equals("TncContentDialog")) {
            LoadTncContentData()
        } else if (actionBarLabel.equals("socialwalldataloading")) {
            loadSocialWallData()
        } else if (actionBarLabel.equals("LoadLoggedinOffer")) {
            LoadLoggedInOfferData()
        } else if (actionBarLabel.equals("BenefitsLoginExchange")) {
            LoadBenefitsPage()
        } else {
            binding.webview.loadUrl(loadUrlStr!!)
        }
        // Both branches leave the arrow bar hidden at start. OnWebViewMoveBackForward reveals it
        // once the history allows back or forward.
        if (binding.movelayout.getVisibility() == View.GONE) {
            binding.movelayout.setVisibility(View.GONE)
        } else {
            binding.movelayout.setVisibility(View.GONE)
        }
    }

    /**
     * Treats the stored content as a URL, whereas loadSocialWallData renders the same stored value
     * as inline HTML.
     */
    private fun LoadTncContentData() {
        binding.webview.loadUrl(LocalStorageHelper.getLoadTncContentData())
    }

    private fun loadSocialWallData() {
        // A null base URL means relative links in the content have no origin to resolve against.
        binding.webview.loadDataWithBaseURL(
            null,
            LocalStorageHelper.getLoadTncContentData(), "text/html", "UTF-8", null
        )
    }

    /**
     * Login exchange page: a hidden POST form carrying the auth token, member id and action path,
     * submitted by inline script as soon as it parses. The placeholders match the companion
     * constants. Each loader replaces them in this field, so the template can be filled only once
     * per instance.
     */
    var htmlData: String =
        "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"UTF-8\"> <title>Logging in</title></head><body><form method=\"POST\" id=\"asr-login-form\" action=\"" + AsrConfigurationUrls.getLoginExchangeUrl() + "\"><input type=\"text\" name=\"auth-token\" hidden=\"hidden\" value=\"{auth-token}\"/><input type=\"text\" name=\"member-id\" hidden=\"hidden\" value=\"{member-id}\"/><input type=\"text\" name=\"app-identifier\" hidden=\"hidden\" value=\"YOUR_APP_IDENTIFIER\"/><input type=\"text\" name=\"action-url\" hidden=\"hidden\" value=\"" + ACTIONURL + "\"/></form><script type=\"text/javascript\">var form=window.document.getElementById(\"asr-login-form\");form.submit(); </script></body></html>"

    /**
     * Builds the voucher action path, e.g. language "en" and code "ABC" give
     * "/en/en.small.html?discountCodeType=5&discountCode=ABC", plus "&hotel=" and the codes when
     * propCodes is set.
     */
    private fun LoadVoucherData() {
        //Load Voucher Data with loginexchange
        htmlData = htmlData.replace(AUTHTOKEN, TextUtils.htmlEncode(UserInfoSingleTon.getInfo().token))
        htmlData = htmlData.replace(
            MEMBERID,
            TextUtils.htmlEncode(UserInfoSingleTon.getInfo().profile.memberId ?: "")
        )
        val langsSelectStr: String? = Utility.getUserPreferenceLanguage()
        if (!propCodes.isNullOrEmpty()) {
            // htmlEncode turns each "&" into "&amp;", and the HTML parser decodes it back, so the
            // form submits the query unchanged.
            htmlData = htmlData.replace(
                ACTIONURL,
                TextUtils.htmlEncode("/" + langsSelectStr + "/" + langsSelectStr + ".small.html?" + "discountCodeType=5&discountCode=" + voucherSelectedCode + "&hotel=" + propCodes)
            )
        } else {
            htmlData = htmlData.replace(
                ACTIONURL,
                TextUtils.htmlEncode("/" + langsSelectStr + "/" + langsSelectStr + ".small.html?" + "discountCodeType=5&discountCode=" + voucherSelectedCode)
            )
        }

        // loadData with a plain "UTF-8" encoding renders the filled template; its script then
        // posts the form.
        binding.webview.loadData(htmlData, TEXTORHTML, "UTF-8")
    }

    /**
     * Same exchange as the voucher flow, with the action path carrying the offer's hotel codes,
     * channel and forceAppDownload values read in onCreate.
     */
    private fun LoadLoggedInOfferData() {
        //Load LoggedIn Offers with loginexchange
        htmlData = htmlData.replace(AUTHTOKEN, TextUtils.htmlEncode(UserInfoSingleTon.getInfo().token))
        htmlData = htmlData.replace(
            MEMBERID,
            TextUtils.htmlEncode(UserInfoSingleTon.getInfo().profile.memberId ?: "")
        )
        val langsSelectStr: String? = Utility.getUserPreferenceLanguage()
        htmlData = htmlData.replace(
            ACTIONURL,
            TextUtils.htmlEncode("/" + langsSelectStr + "/" + langsSelectStr + ".small.html?" + "discountCodeType=1&hotel=" + loadLoggedInOfferPropertiesList + "&displayToChannel=" + displayToChannel + "&forceAppDownload=" + forceAppDownload)
        )


        binding.webview.loadData(htmlData, TEXTORHTML, "UTF-8")
    }

    /**
     * Targets the member benefits page with no query, e.g. "/en/member/benefits.html".
     */
    private fun LoadBenefitsPage() {
        //Load LoggedIn BenefitsPage with login exchange
        htmlData = htmlData.replace(AUTHTOKEN, TextUtils.htmlEncode(UserInfoSingleTon.getInfo().token))
        htmlData = htmlData.replace(
            MEMBERID,
            TextUtils.htmlEncode(UserInfoSingleTon.getInfo().profile.memberId ?: "")
        )
        val langsSelectStr: String? = Utility.getUserPreferenceLanguage()
        htmlData = htmlData.replace(
            ACTIONURL,
            TextUtils.htmlEncode("/" + langsSelectStr + "/" + "member/benefits.html")
        )
        binding.webview.loadData(htmlData, TEXTORHTML, "UTF-8")
    }


    //Load Book Login Exchange
    private fun LoadBookWebView() {
        htmlData = htmlData.replace(AUTHTOKEN, TextUtils.htmlEncode(UserInfoSingleTon.getInfo().token))
        htmlData = htmlData.replace(
            MEMBERID,
            TextUtils.htmlEncode(UserInfoSingleTon.getInfo().profile.memberId ?: "")
        )
        val langsSelectStr: String? = Utility.getUserPreferenceLanguage()
        htmlData = htmlData.replace(
            ACTIONURL,
            TextUtils.htmlEncode("/" + langsSelectStr + "/" + langsSelectStr + ".small.html")
        )
        binding.webview.loadData(htmlData, TEXTORHTML, "UTF-8")
    }

    /**
     * Uses confirmationNo from the ReservationNo extra; without it, the query ends in
     * "confirmNo=null".
     */
    private fun LoadModifyBookingWebView() {
        htmlData = htmlData.replace(AUTHTOKEN, TextUtils.htmlEncode(UserInfoSingleTon.getInfo().token))
        htmlData = htmlData.replace(
            MEMBERID,
            TextUtils.htmlEncode(UserInfoSingleTon.getInfo().profile.memberId ?: "")
        )
        val langsSelectStr: String? = Utility.getUserPreferenceLanguage()
        htmlData = htmlData.replace(
            ACTIONURL,
            TextUtils.htmlEncode("/" + langsSelectStr + "/booking/property-listing/manage-reservation?confirmNo=" + confirmationNo)
        )
        binding.webview.loadData(htmlData, TEXTORHTML, "UTF-8")
    }

    // White status bar with dark status bar icons
    private fun changeStatusBarColor() {
        val window = window
        // Clearing translucency and enabling system bar backgrounds is what lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets content lay out beneath the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.setStatusBarColor(
            ContextCompat.getColor(
                window.context,
                R.color.asr_white_color
            )
        )
        val insetsController = ViewCompat.getWindowInsetsController(window.getDecorView())
        // Light appearance switches the status bar icons to dark so they stay visible on white.
        insetsController?.isAppearanceLightStatusBars = true
    }

    private fun initializeToolbar() {
        // Sets the default title, which a non-empty BuypointsNavigation extra replaces.
        binding.toolbar.titleText
            .setText(getString(R.string.web_view_title_ascott_star_rewards))
        if (!buyPointsTitleLabel.isNullOrEmpty()) {
            binding.toolbar.titleText.setText(buyPointsTitleLabel)
        }
        binding.toolbar.imageView1.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.cross_button_image
            )
        )
        binding.toolbar.imageView1.setClickable(true)
        // The close button runs the same path as the system back key, including the Payment result
        // below.
        binding.toolbar.imageView1.setOnClickListener { v -> onBackPressed() }
    }

    override fun onBackPressed() {
        // For payments the caller always gets RESULT_OK. An empty TransactionId here marks a user
        // exit, whereas a completed payment returns the full URL from
        // ASRWebViewClient.onPageStarted.
        if (actionBarLabel.equals("Payment")) {
            val intent = Intent()
            intent.putExtra("TransactionId", "");
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by ASRWebViewClient after every finished page, so the arrows reflect the history at
     * that moment.
     */
    override fun OnWebViewMoveBackForward() {
        // Handle the visibility of the Back and Forward Buttons
        if (!binding.webview.canGoBack() && !binding.webview.canGoForward()) {
            binding.movelayout.setVisibility(View.GONE)
        } else {
            binding.movelayout.setVisibility(View.VISIBLE)
        }
        if (binding.webview.canGoForward()) {
            binding.forwardImageview.setEnabled(true)
            binding.forwardImageview.setImageResource(R.drawable.rwd_forward_active_icon)
        } else {
            binding.forwardImageview.setEnabled(false)
            binding.forwardImageview.setImageResource(R.drawable.rwd_forward_icon)
        }
        if (binding.webview.canGoBack()) {
            binding.backImageview.setEnabled(true)
            binding.backImageview.setImageResource(R.drawable.rwd_back_active_icon)
        } else {
            binding.backImageview.setEnabled(false)
            binding.backImageview.setImageResource(R.drawable.rwd_back_icon)
        }
    }

    /**
     * Shows the given message in a dialog whose text can be selected for copying.
     */
    override fun ShowPopupsonActivity(message: String) {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        val builder = AlertDialog.Builder(this)
        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(message)
        builder.setTitle("Selectable text")
            .setCancelable(true)
            .setPositiveButton("OK"
            ) { dialog, id -> // User clicked OK button
                dialog.dismiss()
            }
        // 3. Get the AlertDialog from create()
        val dialog = builder.create()
        // The message view exists only once the dialog is shown, so the lookup must follow show().
        dialog.show()

        // A failed cast to AsrCustomTextView or a null view throws here. The exception is logged
        // and the dialog stays up without selectable text.
        try {
            val textView = dialog.findViewById<AsrCustomTextView>(android.R.id.message)
            textView.setTextIsSelectable(true)
        } catch (e: java.lang.Exception) {
            ASRLoger.writeError(e.message.toString())
        }

    }

    companion object {
        /**
         * Placeholder tokens replaced in htmlData. They must match the literal values inside that
         * template.
         */
        const val ACTIONURL: String = "{action-url}"
        const val AUTHTOKEN: String = "{auth-token}"
        const val MEMBERID: String = "{member-id}"
        const val TEXTORHTML: String = "text/html"
    }

    /**
     * Drives what the user sees during loads, logs URLs, injects script, and ends the hosting
     * activity when a payment callback URL appears.
     */
    class ASRWebViewClient(
        val activityProgressBar1: ProgressBar, val progressDialog: AlertDialog,
        actionBarLabel: String?,
        activity1: Activity,
        rwdinterface1: RWDActivityInterface,
        messagelogsid: String
    ) : WebViewClient() {
        val actionBarLabel: String?
        val activity1: Activity
        val rwdinterface1: RWDActivityInterface
        val messagelogsid: String

        init {
            this.actionBarLabel = actionBarLabel
            this.activity1 = activity1
            this.rwdinterface1 = rwdinterface1
            // Concatenation makes this a plain String of the passed id.
            this.messagelogsid = messagelogsid + ""
        }

        /**
         * Script that creates a style element with booking-search CSS and appends it to the page
         * head.
         */
        var jsheader: String =
            "var style = document.createElement('style'); style.innerHTML = '.dft-booking-scroll-search .search-residence { height: 41px;padding-top: 10px;background-color: #526766;font-family: Playfair Display;font-weight: 700;line-height: 20px;text-align: center;}'; document.head.appendChild(style);"
        /**
         * Combines the style script with a script held in RWDJsHelper.
         */
        var evalJSWebviews: String = jsheader + RWDJsHelper.FAQ_Benifit_TnC

        // Reject pages with SSL errors
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling stops the load of any page whose certificate fails, rather than
            // proceeding.
            if (handler != null) {
                handler.cancel()
            }
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            ASRLoger.writeLine(Log.INFO, "RWDActivity", (url).toString())
            // Pages on the payment host stay visible from the start with the spinner hidden. Every
            // other page is hidden until onPageFinished.
            if (url != null && url.contains("reddotpayment.com")) {
                webView?.setVisibility(View.VISIBLE);
                activityProgressBar1.setVisibility(View.INVISIBLE);
            } else {
                webView?.setVisibility(View.INVISIBLE);
                activityProgressBar1.setVisibility(View.VISIBLE);
            }
            if (url != null) {
                // Completion is detected when the URL contains "transaction_id" and the mobile
                // lodging path, only in Payment mode. The whole URL, not a parsed id, is returned
                // as TransactionId, and the activity finishes.
                if (url.contains("transaction_id") && actionBarLabel == "Payment" && url.contains("lodging/odx/mobile/")) {
                    val intent = Intent()
                    intent.putExtra("TransactionId", url);
                    activity1.setResult(Activity.RESULT_OK, intent)
                    activityProgressBar1.setVisibility(View.GONE)
                    activity1.finish()
                }
            }
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            if(url!=null) {
                // Payment and mobile lodging URLs are left out of the session log; others are
                // logged with the session id prefix.
                if (!url.contains("reddotpayment.com") && !url.contains("lodging/odx/mobile/")) {
                    ASRLoger.writeLine(Log.INFO, "RWDActivity", messagelogsid + "  " + url)
                }
            }
            //Inject the JavaScript Functions
            webView?.evaluateJavascript(
                Utility.getJsStringFromAsset(
                    activity1,
                    "search.js"
                ), null
            )
            // Dismiss the loader dialog
            if (progressDialog.isShowing) {
                // Closes the blocking dialog if shown; it is passed in from the activity.
                progressDialog.dismiss()
            }

            //Show the webview after the Page is completely finished the load
            if (webView != null) {
                // Re-shows the page hidden in onPageStarted.
                webView.setVisibility(View.VISIBLE);
            }
            activityProgressBar1.setVisibility(View.GONE);

            // Check if the WebView can Go Back or can go Forward
            // If Yes - show the appropriate Arrow Image to navigate
            rwdinterface1.OnWebViewMoveBackForward()

        }
    }


    /**
     * Handles requests from page content to open new windows.
     */
    class ASRWebViewChromClient(
        val progressDialog: AlertDialog,
        actionBarLabel: String?,
        activity1: Activity
    ) : WebChromeClient() {
        val activity1: Activity
        val actionBarLabel1: String?

        init {
            this.actionBarLabel1 = actionBarLabel
            this.activity1 = activity1
        }

        // Open links that request a new window in an external browser
        override fun onCreateWindow(
            view: WebView?, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The hit test gives the URL of the element last touched. If there is none, e.g. for a
            // script-opened window, nothing is opened.
            val result = view?.hitTestResult
            val url = result?.extra
            if (!url.isNullOrEmpty()) {
                try {
                    // Hands the URL to whatever app handles ACTION_VIEW. A missing handler or bad
                    // URI is caught and logged.
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity1.startActivity(browserIntent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ASRLoger.writeLine(Log.INFO, "RWD Activity", Unit.toString())
                }
            }
            // False means no new WebView window is created; the external app is the only place the
            // link opens.
            return false
        }
    }
}
