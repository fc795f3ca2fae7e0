/*
 * Sets up the app process: at creation it configures the ASSA ABLOY Mobile Keys API with tap and
 * twist-and-go opening triggers, builds the Room database, applies the saved language, and starts
 * the analytics, monitoring, attribution and deep-link SDKs. China builds skip that SDK start in
 * onCreate, and there Branch starts only once the terms flag is set. The class also acts as the
 * Mobile Keys factory for the rest of the app, serving keys, reader controller and scan
 * configuration from the API it initialised. It receives the endpoint unregistration callbacks,
 * where a counter shared in the companion allows one follow-up endpoint update. Activity lifecycle
 * callbacks feed Adobe lifecycle and screen tracking.
 */
package com.norrotor.asr

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.multidex.MultiDex
import androidx.room.Room
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.appsflyer.AppsFlyerLib
import com.assaabloy.mobilekeys.api.ApiConfiguration
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger
import com.assaabloy.mobilekeys.api.ble.TwistAndGoOpeningTrigger
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.scottyab.rootbeer.RootBeer
import com.norrotor.asr.business.mobilekeys.assaabloy.MobileKeysApiFactory
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AssetsJsonReaderHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.helpers.ConversionListener
import com.norrotor.asr.helpers.DeepLinkListener
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.activities.AsrTermsActivity
import io.branch.referral.Branch
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

/**
 * Besides being the Application, it implements the Mobile Keys factory, the Mobile Keys callback
 * used by unregisterEndpoint and endpointUpdate, and the activity lifecycle callbacks registered
 * on itself in onCreate.
 */
open class ASRApplication : Application(), MobileKeysApiFactory,
    MobileKeysCallback, Application.ActivityLifecycleCallbacks {
    private val TAG: String = "ASRApplication"
    /**
     * Comes from the build config and is passed to the scan configuration as the lock service code
     * the reader scan is set up with.
     */
    private val LOCK_SERVICE_CODE = BuildConfig.ASSAABLOYAAMKID
    private val AAMK_APP_ID = "YOUR_AAMK_APP_ID"
    private val AAMK_APP_ID_DESCRIPTION = "ASSA ABLOY Mobile Keys Example Implementation"
    private val LOG_TAG = "AppsFlyerOneLinkSimApp"

    private var currentLocaleContext: Context? = null

    /**
     * Assigned in onCreate; the factory properties below throw
     * UninitializedPropertyAccessException if read before then.
     */
    private lateinit var mobileKeysFactory: MobileKeysApi
    private var Adobe_Analytics_App_Id = "YOUR_ADOBE_LAUNCH_STAGING_APP_ID"
    private var Adobe_Analytics_Prod_App_Id = "YOUR_ADOBE_LAUNCH_PROD_APP_ID"

    /**
     * Setting the instance at construction makes it available before onCreate runs; onCreate sets
     * it again.
     */
    init {
        instance = this
    }

    override fun attachBaseContext(base: Context?) {
        // Runs before super so secondary dex files are loaded before any other code in the process
        // needs them.
        MultiDex.install(this)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Must stay before any applicationContext() call, including the opening triggers just
        // below, because the companion helper returns MyAppContext's context.
        MyAppContext.initialize(this)
        registerActivityLifecycleCallbacks(this)
        MobileCore.setApplication(this)
        val openingTrigger =
            arrayOf<OpeningTrigger>(TapOpeningTrigger(applicationContext()), TwistAndGoOpeningTrigger(
                applicationContext()
            )
            )

        // Dual Bluetooth mode is requested only where the device supports it; the builder falls
        // back otherwise.
        val myScanConfiguration =
            ScanConfiguration.Builder(listOf(*openingTrigger), LOCK_SERVICE_CODE)
                .setBluetoothModeIfSupported(BluetoothMode.DUAL).build()
        // NFC is configured not to attempt transactions while the screen is off.
        val myApiConfiguration = ApiConfiguration.Builder().setApplicationId(AAMK_APP_ID)
            .setApplicationDescription(AAMK_APP_ID_DESCRIPTION).setNfcParameters(
                NfcConfiguration.Builder().unsafe_setAttemptNfcWithScreenOff(false).build()
            ).build()
        mobileKeysFactory = MobileKeysApi.getInstance()
        // Must run before mobileKeys, readerConnectionController or scanConfiguration are used,
        // since they all read from this API.
        mobileKeysFactory.initialize(this, myApiConfiguration, myScanConfiguration)
        Log.e(TAG, "mobileKeysFactory is  initialized.")

        // Room builds the database object here; the file is opened on first access, and every user
        // of the companion's database field relies on this assignment.
        database = Room.databaseBuilder(this, AsrDatabase::class.java, "task_database.db").build()
        val locale = Utility.getUserPreferenceLanguage()
        // A stored "id" preference is applied as "in", the legacy code Java's Locale uses for
        // Indonesian; other codes pass through unchanged.
        if (locale == "id") {
            setAppLocale("in")
        } else {
            setAppLocale(locale)
        }

        // China builds set up Branch only once the terms have been accepted
        if (BuildConfig.ChinaBuildSetting) {
            if (BuildConfig.ChinaBuildSetting && SharedPreferencesHelper.getInstance(this).getBoolean(
                    "AndroidTnC",
                    false
                )
            ) {
                Branch.enableLogging()
                Branch.getAutoInstance(this)
            }
        } else {

            initializeAllSdks()
        }
    }

    /**
     * On China builds Adobe goes through setUpAdobeForChinaBuild, otherwise setUpAdobeAnalytics;
     * New Relic, Firebase, Mobile Keys HCE, AppsFlyer and Branch are then started in that order.
     */
    fun initializeAllSdks() {
        if (BuildConfig.ChinaBuildSetting) {
            setUpAdobeForChinaBuild()
        } else {
            setUpAdobeAnalytics()
        }
        setUpNewRelicSdk()
        initializeFirebaseGoogleAnalytics()

        // Guards against reading the lateinit field before onCreate has assigned it, which would
        // throw.
        if (::mobileKeysFactory.isInitialized) {
            initializeMobileKeysApi()
        } else {
            Log.e(TAG, "mobileKeysFactory is not initialized yet.")
        }
        val appsFlyerObj = AppsFlyerLib.getInstance()
        // A zero minimum means AppsFlyer counts every launch as a new session, with no minimum gap
        // between them.
        appsFlyerObj.setMinTimeBetweenSessions(0)
        appsFlyerObj.setAppInviteOneLink("YOUR_ONELINK_TEMPLATE_ID")

        Branch.enableLogging()
        Branch.getAutoInstance(applicationContext())

    }

    /**
     * Updates the configuration both on this Application's resources and on the resources reached
     * through MyAppContext, so strings resolved from either context use the new locale.
     */
    fun setAppLocale(localeCode: String) {
        val res: Resources = resources
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.setLocale(Locale(localeCode))
        res.updateConfiguration(conf, dm)

        // Apply the same locale to the application context's resources as well.
        val activityContext: Context = applicationContext()
        val configuration: Configuration = activityContext.applicationContext.resources
            .configuration
        configuration.setLocale(Locale(localeCode))
        activityContext.applicationContext.resources.updateConfiguration(
            configuration,
            activityContext.applicationContext.resources.displayMetrics
        )
    }

    fun setNewRelicBreadCrumbs(breadCrumbName: String) {
        NewRelic.recordBreadcrumb(breadCrumbName)
    }

    fun setNewRelicUserId(userId: String) {
        NewRelic.setUserId(userId)
    }

    private fun setUpNewRelicSdk() {
        NewRelic.enableFeature(FeatureFlag.NetworkRequests)
        // Network request tracking is enabled before start, and crash reporting is turned off for
        // this agent.
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").withCrashReportingEnabled(false)
            .start(applicationContext())
    }

    private fun setUpAdobeAnalytics() {
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        // Production builds use the production Adobe app ID; all other builds use the staging one.
        if (BuildConfig.PRODBUILD) {
            MobileCore.configureWithAppID(Adobe_Analytics_Prod_App_Id)
        } else {
            MobileCore.configureWithAppID(Adobe_Analytics_App_Id)
        }

        // The callback only logs; it runs once the Analytics, Identity, Lifecycle and Signal
        // extensions are registered.
        MobileCore.registerExtensions(
            listOf(
                Analytics.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION
            )
        ) {
            ASRLoger.writeLine(
                Log.INFO, "Adobe Analytics", "AEP Mobile SDK is initialized"
            )
        }
    }

    private fun setUpAdobeForChinaBuild() {
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        if (BuildConfig.PRODBUILD) {
            MobileCore.configureWithAppID(Adobe_Analytics_Prod_App_Id)
        } else {
            MobileCore.configureWithAppID(Adobe_Analytics_App_Id)
        }

        MobileCore.registerExtensions(
            listOf(
                Analytics.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION
            )
        ) {
            ASRLoger.writeLine(
                Log.INFO, "Adobe Analytics", "AEP Mobile SDK is initialized"
            )
        }
    }

    fun adobeScreenNameList(): String {
        // Returns the raw JSON text of the screennames.json asset as read by the helper.
        return AssetsJsonReaderHelper().ReadJSONFromAssets(this, "screennames.json")
    }

    fun isCurrentDeviceRooted(): Boolean {
        // Result comes from RootBeer's heuristic checks, so it is a best guess rather than proof.
        return RootBeer(this).isRooted()
    }

    private fun initializeMobileKeysApi() {
        // Only logs when the API reports it is not initialised; the NFC parameter read and HCE
        // enable below still run.
        if (!mobileKeysFactory.isInitialized()) {
            ASRLoger.writeLine(Log.INFO, TAG, "mobile keys not initialized")
        }
        var nfcParameters = mobileKeysFactory.getReaderConnectionController().getNfcParameters()
        Log.d(
            TAG,
            "NfcParams Config" + " numberOfNfcTransactionsNeeded: " + nfcParameters.numberOfNfcTransactionsNeeded() + ", transactionBackOff: " + nfcParameters.transactionBackOff()
        )

        // Enables host card emulation so the phone can present keys to NFC readers.
        MobileKeysApi.getInstance().getReaderConnectionController()
            .enableHce()
    }

    fun unRegisterAssaAbloyEndPoint() {
        try {
            // Only acts when the API is initialised and endpoint setup is complete; any exception
            // is logged instead of propagated.
            if (MobileKeysApi.getInstance() != null && MobileKeysApi.getInstance()!!.isInitialized()) {
                var isendpointSetUpComplete = false
                isendpointSetUpComplete =
                    MobileKeysApi.getInstance()?.getMobileKeys()?.isEndpointSetupComplete() == true
                if (isendpointSetUpComplete) {
                    // Setting the counter to the maximum (1) arms
                    // handleMobileKeysTransactionCompleted to send exactly one endpoint update
                    // after this unregistration completes.
                    currentRetryCount = maxRetryCount
                    MobileKeysApi.getInstance()?.getMobileKeys()?.unregisterEndpoint(this)
                }

            }
        } catch (ex: Exception) {
            ASRLoger.writeError("Logout remove end point exception message " + ex.message)
        }

    }

    //assa abloy implementation
    override val mobileKeys: MobileKeys get() {
        return mobileKeysFactory.getMobileKeys()
    }

    override val readerConnectionController: ReaderConnectionController get() {
        return mobileKeysFactory.getReaderConnectionController()
    }

    override val scanConfiguration: ScanConfiguration get() {
        return readerConnectionController.getScanConfiguration()
    }

    /**
     * Registers the deep-link listener and the conversion listener before start, so both are in
     * place when the AppsFlyer session begins.
     */
    fun initialiseAppsFlyer(activity: AsrTermsActivity) {

        val conversionListener = ConversionListener()

        AppsFlyerLib.getInstance()
            .subscribeForDeepLink(DeepLinkListener())

        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)
        AppsFlyerLib.getInstance().setAppInviteOneLink("YOUR_ONELINK_TEMPLATE_ID")
        AppsFlyerLib.getInstance().start(this, "YOUR_APPSFLYER_DEV_KEY")

    }

    fun initializeFirebaseGoogleAnalytics() {
        GoogleAnalytics.getInstance().initializeFirebaseAnalytics(this)
    }

    /**
     * Called when unregisterEndpoint or endpointUpdate completes. Trace: after unregister the
     * counter is 1, equal to maxRetryCount, so if keys remain it becomes 2 and one endpointUpdate
     * is sent; when that completes 2 no longer equals 1, so no further update follows. With the
     * initial 0 the branch is not taken.
     */
    override fun handleMobileKeysTransactionCompleted() {
        AsrNewRelicEvent.traceNewRelicEvent(
            "Unregister end point success ",
            "handleMobileKeysTransactionCompleted ",
            HashMap()
        )
        try {
            val mobileKeys: List<MobileKey>? =
                MobileKeysApi.getInstance()?.getMobileKeys()?.listMobileKeys()
            var mobileKeysCount: Int = 0
            // A null key list counts as zero keys, so no update is sent.
            mobileKeysCount = mobileKeys?.size ?: 0
            if (mobileKeysCount > 0 && ASRApplication.maxRetryCount == ASRApplication.currentRetryCount) {
                AsrNewRelicEvent.traceNewRelicEvent(
                    "Unregister end point mobile key count ",
                    "handleMobileKeysTransactionCompleted ",
                    HashMap()
                )
                ASRApplication.currentRetryCount++
                MobileKeysApi.getInstance()?.getMobileKeys()?.endpointUpdate(this)
            }
        } catch (ex: Exception) {
            AsrNewRelicEvent.traceNewRelicEvent(
                "Unregister end point exception ",
                "handleMobileKeysTransactionCompleted ",
                HashMap()
            )
        }
    }

    /**
     * A failure is only recorded as a New Relic event; the retry counter is left as it is and
     * nothing is retried.
     */
    override fun handleMobileKeysTransactionFailed(exception: MobileKeysException?) {
        AsrNewRelicEvent.traceNewRelicEvent(
            "Unregister end point failure ",
            "handleMobileKeysTransactionFailed ",
            HashMap()
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        try {
            // Each resumed activity restarts the Adobe lifecycle session and reports its fully
            // qualified class name as the screen state.
            MobileCore.lifecycleStart(null)
            MobileCore.trackState(activity.javaClass.name, null)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // Analytics errors are logged so a tracking failure does not break the activity
            // transition.
            ASRLoger.writeError(ex.toString())
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            // Pairs with lifecycleStart in onActivityResumed to close the Adobe lifecycle session
            // while the activity is paused.
            MobileCore.lifecyclePause()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            ASRLoger.writeError(ex.toString())
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    companion object {
        private var instance: ASRApplication? = null
        /**
         * Set in onCreate; reading it before then throws because it is lateinit.
         */
        lateinit var database: AsrDatabase
        var IsFromDeepLink: Boolean = false
        var DeepLinkValue: String? = null
        var ReferralCode: String? = null
        /**
         * Used with currentRetryCount to allow one endpoint update per unregistration, as traced
         * in handleMobileKeysTransactionCompleted.
         */
        val maxRetryCount: Int = 1
        var currentRetryCount: Int = 0
        var branchSdkObject: JSONObject? = null
        var resID: String? = null
        /**
         * Returns the context stored by MyAppContext.initialize, so it is only usable once
         * onCreate has reached that call.
         */
        fun applicationContext(): Context {
            return MyAppContext.applicationContext
        }

        const val LOG_TAG = "AppsFlyerOneLinkSimApp"
        const val DL_ATTRS = "dl_attrs"
    }
}
