/*
 * Decides which screen the app opens at launch. It either follows a qualifying Branch deep link
 * straight to sign-in or the main screen, or runs a default flow: it loads the stored user and
 * dashboard from local database LiveData, then the app launch config, and routes by force-update
 * flags, root status, terms consent and stored consent version to the force update, terms, sign-in
 * or main screen. The default flow is a chain of observer callbacks (fetchUserInfoFromLocalDB,
 * checkIfUserAlreadyExists, onBoardUser, loadAppLaunchConfig), so userInfo is set before any
 * routing code reads it. A non-empty deeplinkPath goes along as the deepLinkPath extra whenever
 * sign-in or terms is opened.
 */
package com.norrotor.asr.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.data.AndroidForceUpdate
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.app.viewmodel.AppLunchConfigViewModel
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ActivitySplashScreenBinding
import com.norrotor.asr.helpers.ConversionListener
import com.norrotor.asr.helpers.DeepLinkListener
import com.norrotor.asr.helpers.LanguageManager
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.odx.RetrofitClient
import io.branch.referral.Branch
import org.json.JSONObject

class SplashScreenActivity : AsrBaseActivity() {

    /**
     * Stays empty unless the Branch callback finds a $deeplink_path key; the 7-second fallback and
     * every deepLinkPath extra depend on whether it is empty.
     */
    private var deeplinkPath: String = ""
    private lateinit var appLunchConfigViewModel: AppLunchConfigViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Set to an empty-token placeholder at the start of fetchUserInfoFromLocalDB and replaced by
     * the stored record when that has a token; an empty token means a signed-out user throughout
     * the routing.
     */
    private lateinit var userInfo: UserInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("SplashScreenActivity")
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appLunchConfigViewModel = ViewModelProvider(this).get(AppLunchConfigViewModel::class.java)
        // Both database view models use AndroidViewModelFactory so they can be built with the
        // Application; their LiveData drives the default flow.
        loginDBViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                LoginDBViewModel::class.java
            )
        dashboardDBViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                DashboardDBViewModel::class.java
            )

        // China builds without accepted consent skip the Branch deep link session
        if (BuildConfig.ChinaBuildSetting && !SharedPreferencesHelper.getInstance(this)
                .getBoolean("AndroidTnC", false)
        ){
            // No Branch session is started on this path, so there is no 7-second fallback either;
            // the default flow starts at once.
            fetchUserInfoFromLocalDB()
            fetchDashboardInfoFromLocalDB()
        }else{
            RetrofitClient.pointBranchAtBackend()
            // The callback gets Branch's link parameters; each outcome either redirects by deep
            // link or starts the default flow. withData hands the launch intent's data URI to the
            // session before init.
            Branch.sessionBuilder(this).withCallback { branchObject, error ->
                if (error == null) {

                    val gson = Gson()
                    // The Branch object goes through Gson into JSON so its keys can be read from
                    // the nameValuePairs object in that JSON.
                    val branchJson = gson.toJson(branchObject)
                    val branchSdkObjectJson = JSONObject(branchJson)
                    System.out.println("Branch SDK Object Received" + branchSdkObjectJson)

                    if (branchObject != null && branchObject.length() > 0) {
                        if (branchSdkObjectJson.getJSONObject("nameValuePairs").has("\$deeplink_path")) {
                            val branchObjectJson = branchSdkObjectJson.getJSONObject("nameValuePairs")
                            // The whole parameter object is kept on ASRApplication once a path key
                            // exists, whatever the path is; handleDeeplinkRedirection clears it
                            // only for prearrival.
                            ASRApplication.branchSdkObject = branchObjectJson
                            deeplinkPath = branchObjectJson.getString("\$deeplink_path")

                            // Only these six prefixes qualify, e.g. "search/rooms" passes and
                            // "profile" does not; a non-matching path still stays in deeplinkPath
                            // and is forwarded by the default flow.
                            val isValidPath = deeplinkPath.startsWith("offerdetail")
                                    || deeplinkPath.startsWith("campaign")
                                    || deeplinkPath.startsWith("directsearch")
                                    || deeplinkPath.startsWith("search")
                                    || deeplinkPath.startsWith("discover")|| deeplinkPath.startsWith("prearrival")

                            // Redirection bypasses the database and config steps, so it is taken
                            // only for a user with no saved UserSession who has accepted the
                            // terms; anyone else with the same link goes through the default flow.
                            val sessionExist = SharedPreferencesHelper.getInstance(this).getBoolean("UserSession", false)
                            val acceptConsent = SharedPreferencesHelper.getInstance(this).getBoolean("AndroidTnC", false)

                            if (isValidPath && !sessionExist && acceptConsent) {
                                // Proceed with deep link redirection
                                handleDeeplinkRedirection(deeplinkPath)
                            } else {
                                // Otherwise proceed with the default flow
                                fetchUserInfoFromLocalDB()
                                fetchDashboardInfoFromLocalDB()
                            }
                        }else {
                            // If no `$deeplink_path` is found, proceed with default flow
                            fetchUserInfoFromLocalDB()
                            fetchDashboardInfoFromLocalDB()
                        }
                    } else {
                        // If branchObject is empty, proceed with default flow
                        fetchUserInfoFromLocalDB()
                        fetchDashboardInfoFromLocalDB()
                    }
                } else {
                    // If there is an error, proceed with the default flow
                    fetchUserInfoFromLocalDB()
                    fetchDashboardInfoFromLocalDB()
                }
            }.withData(this.intent.data).init()
                // Fall back to the default flow if no deep link path arrived in time
                Handler(Looper.getMainLooper()).postDelayed({
                    // Seven seconds after onCreate this starts the default flow if no path has
                    // been stored by then; any stored path, even one that failed the prefix check,
                    // suppresses it.
                    if (deeplinkPath.isEmpty()) {

                        fetchUserInfoFromLocalDB()
                        fetchDashboardInfoFromLocalDB()
                    }
                }, 7000)
        }

        // Appsflyer
        if (SharedPreferencesHelper.getInstance(this)
                .getBoolean("AndroidTnC", false)) {
            // AppsFlyer is set up only after the terms were accepted: the deep link listener is
            // subscribed before init, and start runs after init and the OneLink setting.
            val conversionDataListener: AppsFlyerConversionListener = ConversionListener()
            val deepLinkListener: DeepLinkListener = DeepLinkListener()

            val appsFlyer = AppsFlyerLib.getInstance()

            appsFlyer.subscribeForDeepLink(deepLinkListener)

            appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this)
            appsFlyer.setAppInviteOneLink("YOUR_ONELINK_ID")
            appsFlyer.start(this, "YOUR_APPSFLYER_DEV_KEY")
        }
        //End Appsflyer
    }

    /**
     * A prearrival path clears ASRApplication.branchSdkObject and opens sign-in with the path as
     * the deepLinkPath extra; any other qualifying path opens the main screen, leaves
     * branchSdkObject set and adds no extra. Either way this activity finishes.
     */
    private fun handleDeeplinkRedirection(deeplinkPath: String) {
        when {
            deeplinkPath.startsWith("prearrival") -> {
                ASRApplication.branchSdkObject = null
                val intent = Intent(this, SignInCreateAccountActivity::class.java)
                if (deeplinkPath.isNotEmpty()) {
                    intent.putExtra("deepLinkPath", deeplinkPath)
                }
                startActivity(intent)
                finish()
            }

            else -> {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * One link in the default-flow chain; it runs on each user record emission and leads to
     * loadAppLaunchConfig through onBoardUser.
     */
    private fun checkIfUserAlreadyExists() {
        onBoardUser()
    }

    /**
     * Fallback routing used when the config is null or a consent version is not newer. A rooted
     * device goes to the force update screen regardless of consent; otherwise missing consent
     * opens terms, an empty token opens sign-in and a token opens the main screen.
     */
    private fun moveToRespectedScreens() {
        val rooted = (application as ASRApplication).isCurrentDeviceRooted()
        if (!rooted){
            val acceptConsent = SharedPreferencesHelper.getInstance(this).acceptConsent
            if (!acceptConsent){
                val intent = Intent(this, AsrTermsActivity::class.java)
                if (deeplinkPath.isNotEmpty()) {
                    intent.putExtra("deepLinkPath", deeplinkPath)
                }
                startActivity(intent)
                finish()
                return
            }
            if (userInfo.token.isEmpty()) {
                val intent = Intent(this, SignInCreateAccountActivity::class.java)
                if (deeplinkPath.isNotEmpty()) {
                    intent.putExtra("deepLinkPath", deeplinkPath)
                }
                startActivity(intent)
                finish()

            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
                return

            }
        }else{

            val intent = Intent(this, ForceUpdateActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Resets userInfo to a placeholder, then observes the stored user record. A record with a
     * token has its fields decrypted, is published to UserInfoSingleTon and becomes userInfo; a
     * null or tokenless record leaves the placeholder, so routing treats the user as signed out.
     * Every emission continues into the config load.
     */
    private fun fetchUserInfoFromLocalDB() {
        userInfo = UserInfo(UserProfile(), "", "", "", "")
        try {
            loginDBViewModel.userInfoDB.observe(this) {
                run {

                    if (it != null && it.token.isNotEmpty()) {
                        it.decryptFields()
                        UserInfoSingleTon.saveInfo(it)
                       userInfo = it
                    }
                    checkIfUserAlreadyExists()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs beside the user chain and does no routing. A stored dashboard JSON string is parsed
     * into DashBoardResult, published to DashBoardResultSingleton, and its first language
     * preference, if any, is applied; a null row or empty string is ignored.
     */
    private fun fetchDashboardInfoFromLocalDB() {
        dashboardDBViewModel.dashboardInfoDB.observe(this) {
            run {
                if (it != null && it.dashboardInfo.isNotEmpty()) {
                    val gson = Gson()
                    val dashboardInfo = gson.fromJson(it.dashboardInfo, DashBoardResult::class.java)
                    DashBoardResultSingleton.getInstance().saveResult(dashboardInfo)
                    if (dashboardInfo.memberDashboard.preference.isNotEmpty()) {
                        LanguageManager.setLanguage(
                            this,
                            dashboardInfo.memberDashboard.preference[0].language
                        )
                    }
                }
            }
        }
    }

    private fun onBoardUser() {
        loadAppLaunchConfig()
    }

    /**
     * Observes the app launch config. A non-null config is saved to AppConfigSingleton, its T&C
     * config and marketing consent are stored as strings, and routing branches on forceUpdateApp
     * and consent; a null config goes straight to moveToRespectedScreens.
     */
    private fun loadAppLaunchConfig() {

        try {
            appLunchConfigViewModel.getAppConfig().observe(this) { acc ->
                run {
                    if (acc != null) {
                        AppConfigSingleton.getInstance().saveConfig(acc)
                        val gsonConfig: String = Gson().toJson(acc.tncConfig)
                        // A missing marketingConsent or field becomes the text "null" through
                        // toString, and that text is what gets stored.
                        var marketingConsent = acc.marketingConsent?.marketingConsentForLoginOrJoinAndBookCase.toString()
                        SharedPreferencesHelper.getInstance(this).saveString("Market_consent",marketingConsent)
                        SharedPreferencesHelper.getInstance(this).saveString("Tnc_config", gsonConfig)

                        // Check for force update with store ID 0-4
                        val forceUpdate = acc.forceUpdateApp
                        val storeId = BuildConfig.StoreId

                        // With forceUpdateApp true only store IDs 0 to 4 are handled; any other
                        // StoreId just prints a message and starts no screen.
                        if (forceUpdate == true) {
                            when (storeId) {

                                       in 0..4 -> handleStoreId0To4(acc)
                                else -> {
                                    System.out.println("Unknown store ID")
                                }
                            }
                        } else {
                            val userPref = this
                            val isConsent = SharedPreferencesHelper.getInstance(userPref).acceptConsent
                            // Consent accepted but no token. A stored version of "null", none or
                            // non-numeric text counts as 0.0; a missing config version counts as
                            // 1.0. E.g. stored "1.2" and config "1.3" give 1.3 > 1.2, so
                            // checkConsentUpgrade runs; stored "1.3" opens sign-in.
                            if ( isConsent && userInfo.token.isEmpty()) {
                                // New User - first time user
                                // fetch oldConsentVersion from sharedPref
                                val oldConsentVersion =
                                    SharedPreferencesHelper.getInstance(userPref).consentVersion
                                        ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f
                                // Non-numeric config text becomes infinity, so it always takes the
                                // upgrade path, where its toFloat throws NumberFormatException and
                                // checkConsentUpgrade opens the terms screen.
                                val newVersion = acc.appTncVersion?.run { toFloatOrNull() ?: Float.POSITIVE_INFINITY } ?: 1.0f
                                if (newVersion > oldConsentVersion) {
                                    // Consent Upgrade
                                    checkConsentUpgrade(acc.appTncVersion ?: "0")
                                } else {
                                    // New Consent
                                    val intent = Intent(this, SignInCreateAccountActivity::class.java)
                                    if (deeplinkPath.isNotEmpty()) {
                                        intent.putExtra("deepLinkPath", deeplinkPath)
                                    }
                                    startActivity(intent)
                                    finish()
                                }
                            } else if (SharedPreferencesHelper.getInstance(userPref)
                                    .acceptConsent && userInfo.token.isNotEmpty()
                            ) {
                                // Existing - (Login) User
                                val oldConsentVersion =
                                    SharedPreferencesHelper.getInstance(userPref).consentVersion
                                        ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f
                                val newVersion = acc.appTncVersion?.run { toFloatOrNull() ?: Float.POSITIVE_INFINITY } ?: 1.0f
                                // Same comparison for a signed-in user: an equal or older config
                                // version opens the main screen directly.
                                if (newVersion > oldConsentVersion) {
                                    // Consent Upgrade
                                    checkConsentUpgrade(acc.appTncVersion ?: "0")
                                } else {
                                    // No Updation - Login User Normal Flow
                                    startActivity(Intent(this, MainActivity::class.java))
                                    finish()
                                }

                            } else {
                                // Reached only when consent is not accepted, so even when the
                                // version is not newer, the moveToRespectedScreens fallback in
                                // checkConsentUpdate opens terms; the flag is written after that
                                // call returns.
                                checkConsentUpdate(acc.appTncVersion ?: "0")
                                SharedPreferencesHelper.getInstance(userPref).acceptConsent = false
                            }
                        }
                    }
                }
                // A null config skips every check above and routes only on root status, consent
                // and token.
                if (acc == null) {
                    moveToRespectedScreens()
                }
            }
        } catch (e: NumberFormatException) {
            // A parse failure here opens terms with the deep link path, as in the other version
            // checks.
            val intent = Intent(this, AsrTermsActivity::class.java)
            if (deeplinkPath.isNotEmpty()) {
                intent.putExtra("deepLinkPath", deeplinkPath)
            }
            startActivity(intent)
            finish()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Force Update with store id
    private fun handleStoreId0To4(appConfigClass: AppConfigClass) {
        // Looks up this build's StoreId in androidForceUpdate. An entry with update true stores
        // the forceUpdate preference and opens the force update screen; no entry or any other
        // update value falls through to the same consent routing as loadAppLaunchConfig.
        try {
            // Check for force update with store ID 0-4
            val (_, update) = getVersionAndUpdate(appConfigClass.androidForceUpdate, BuildConfig.StoreId)
            if (update == true) {
                SharedPreferencesHelper.getInstance(this).saveBoolean("forceUpdate", true)
                showForceUpdateScreen()
            } else {
                val userPref = this
                val isConsent = SharedPreferencesHelper.getInstance(userPref).acceptConsent
                if ( isConsent && userInfo.token.isEmpty()) {
                    // New User - first time user
                    // Fetch oldConsentVersion from SharedPreferences
                    val oldConsentVersion = SharedPreferencesHelper.getInstance(userPref)
                        .consentVersion
                        ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f

                    // Unlike loadAppLaunchConfig this uses toFloat, so non-numeric config text
                    // throws here and the catch below opens terms; a missing version still counts
                    // as 1.0.
                    val newVersion = appConfigClass.appTncVersion?.toFloat() ?: 1.0f

                    if (newVersion > oldConsentVersion) {
                        // Consent Upgrade
                        checkConsentUpgrade(appConfigClass.appTncVersion ?: "0")
                    } else {
                        // New Consent
                        val intent = Intent(this, SignInCreateAccountActivity::class.java)
                        if (deeplinkPath.isNotEmpty()) {
                            intent.putExtra("deepLinkPath", deeplinkPath)
                        }
                        startActivity(intent)
                        finish()
                    }
                } else if (SharedPreferencesHelper.getInstance(userPref)
                        .acceptConsent && userInfo.token.isNotEmpty()) {
                    // Existing - (Login) User
                    val oldConsentVersion = SharedPreferencesHelper.getInstance(userPref)
                        .consentVersion
                        ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f

                    val newVersion = appConfigClass.appTncVersion?.toFloat() ?: 1.0f

                    if (newVersion > oldConsentVersion) {
                        // Consent Upgrade
                        checkConsentUpgrade(appConfigClass.appTncVersion ?: "0")
                    } else {
                        // No Updation - Login User Normal Flow
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                } else {
                    checkConsentUpdate(appConfigClass.appTncVersion ?: "0")
                    SharedPreferencesHelper.getInstance(userPref).acceptConsent = false
                }
            }
        } catch (e: NumberFormatException) {
            val intent = Intent(this, AsrTermsActivity::class.java)
            if (deeplinkPath.isNotEmpty()) {
                intent.putExtra("deepLinkPath", deeplinkPath)
            }
            startActivity(intent)
            finish()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Linear scan returning the version and update flag of the first entry whose storeid matches,
     * so later duplicates are ignored; with no match both are null, which handleStoreId0To4 treats
     * as no update. E.g. entries for IDs 1 and 3 with storeId 2 give (null, null).
     */
    private fun getVersionAndUpdate(androidForceUpdateList: List<AndroidForceUpdate>, storeId: Int): Pair<String?, Boolean?> {
        for (androidForceUpdate in androidForceUpdateList) {
            if (androidForceUpdate.storeid == storeId) {
                return Pair(androidForceUpdate.version, androidForceUpdate.update)
            }
        }
        return Pair(null, null)
    }

    /**
     * Clears acceptConsent and opens terms with CONSENT_VERSION only when the config version beats
     * the last accepted one; otherwise it returns without starting a screen. Non-numeric
     * versionInResponse throws NumberFormatException, which opens terms without CONSENT_VERSION.
     */
    private fun checkConsentUpgrade(versionInResponse: String) {
        try {
            val lastUserAcceptedTncVersion =
                SharedPreferencesHelper.getInstance(this).consentVersion
                    ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f
            // E.g. "2.0" against a stored "1.5" opens terms; callers pass "0" for a missing config
            // version, which does not exceed a stored value of 0.0 or more.
            if (versionInResponse.toFloat() > lastUserAcceptedTncVersion) {
                SharedPreferencesHelper.getInstance(this).acceptConsent = false
                val intent = Intent(
                    this, AsrTermsActivity::class.java
                )
                intent.putExtra("CONSENT_VERSION", versionInResponse)
                if (deeplinkPath.isNotEmpty()) {
                    intent.putExtra("deepLinkPath", deeplinkPath)
                }
                startActivity(intent)
                finish()
                return
            }
        } catch (e: NumberFormatException) {
            val intent = Intent(this, AsrTermsActivity::class.java)
            if (deeplinkPath.isNotEmpty()) {
                intent.putExtra("deepLinkPath", deeplinkPath)
            }
            startActivity(intent)
            finish()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like checkConsentUpgrade but leaves acceptConsent unchanged and, when the version is not
     * newer, falls back to moveToRespectedScreens. E.g. stored "1.0" and config "1.0" take that
     * fallback.
     */
    private fun checkConsentUpdate(versionInResponse: String) {
        try {
            val lastUserAcceptedTncVersion =
                SharedPreferencesHelper.getInstance(this).consentVersion
                    ?.takeIf { it != "null" }?.toFloatOrNull() ?: 0.0f
            if (versionInResponse.toFloat() > lastUserAcceptedTncVersion) {
                val intent = Intent(
                    this, AsrTermsActivity::class.java
                )
                intent.putExtra("CONSENT_VERSION", versionInResponse)
                if (deeplinkPath.isNotEmpty()) {
                    intent.putExtra("deepLinkPath", deeplinkPath)
                }
                startActivity(intent)
                finish()
            } else {
                moveToRespectedScreens()
            }
        } catch (e: NumberFormatException) {
            val intent = Intent(this, AsrTermsActivity::class.java)
            if (deeplinkPath.isNotEmpty()) {
                intent.putExtra("deepLinkPath", deeplinkPath)
            }
            startActivity(intent)
            finish()
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot return into the
     * app from the force update screen.
     */
    private fun showForceUpdateScreen() {
        val intent = Intent(this, ForceUpdateActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Only forwards to the base class; a new intent delivered here is not handed to the Branch
     * session.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
}
