/*
 * Fetches launch-time data from remote services and caches it locally: copy-write text, the app
 * launch configuration, offers and the member dashboard. Each public fetch builds its request on
 * the calling thread and runs the network call in viewModelScope. It returns a CompletableDeferred
 * that completes with Unit once the result is stored, or exceptionally with the caught exception,
 * so callers can await several loads together. The app-config request takes its language and
 * region from the device locale and from the login state held in UserInfoSingleTon. Results are
 * shared through singletons, SharedPreferences, database repositories and LiveData.
 */
package com.norrotor.asr.configs.app.viewmodel

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.MemeberDashboardInput
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.OfferInput
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.data.request.AppLunchConfigRequest
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.database.entity.CopyWrite
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.models.copyWrite.CopyWriteRequest
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.offer.offerdatabase.AsrOfferRepository
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB
import com.norrotor.asr.views.repository.CopyWriteVersionRepo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class LanguageListViewModel : BaseViewModel() {
    private var gson: Gson = Gson()
    val response = MutableLiveData<Any>()
    private var regionInfo: Locale = Locale.getDefault()
    /**
     * The region code comes from the default locale and is fixed when the view model is created; a
     * locale with no country, such as plain "en", gives "SG".
     */
    private var twoLetterISORegionName: String =
        if (regionInfo.country.isNullOrEmpty()) "SG" else regionInfo.country
    /**
     * Languages the app-config request accepts; any other resolved language is sent as "en".
     */
    private val supportedLanguages: List<String> = listOf("en", "fr", "ko", "zh", "id", "ja")
    /**
     * Set by fetchMemberDashboardInfoAndSaveToLocalDB to the member's first preferred language or
     * to the device default.
     */
    private var languagePriority = MutableLiveData<String>()

    /**
     * Requests copy-write text for a fixed set of categories in one language and replaces the
     * cached copy. An empty lang falls back to Utility.userPreferenceLanguage. When
     * isCopyDataCallRequired is false, the cache is reloaded through getCopyWriteDataFromDb after
     * saving.
     */
    fun copyWriteDataApiLanguage(
        lang : String = "",
        isCopyDataCallRequired : Boolean = false
    ): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val language = lang.ifEmpty {
            Utility.userPreferenceLanguage
        }
        viewModelScope.launch {
            try {
                val message = CopyWriteRequest()
                message.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
                message.messageId = Utility.createRandomString()
                message.language = listOf(language)
                message.platform = "android"
                message.category = listOf(
                    "App Feedback & Rating",
                    "Bypass Email Activation",
                    "Link to Point Conversion",
                    "Offer Configurability",
                    "Blue Army Lottery",
                    "Guest Journey",
                    "Booking Journey"
                )
                CopyWriteVersionRepo.getCopyWriteData(
                    message
                ).collect {
                    // A null payload publishes an error state and completes the deferred without
                    // touching the cache; return@collect ends only the handling of this emission.
                    it.data.let { result ->
                        if (result == null) {
                            _copyWriteData.value = ApiState.Error("")
                            deferred.complete(Unit)
                            return@collect
                        }
                        val copyWriteDB = CopyWrite(it.data.toString())
                        // The stored copy is deleted before the new one is inserted. The same text
                        // also goes to SharedPreferences, with the current config's copy-write
                        // version recorded beside it ("0.0" when the config has none).
                        copyWriteVersionDBRepo.deleteCopyWriteData()
                        SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).apply {
                            saveString("last_copy_writes_version", AppConfigSingleton.getInstance().config.copyWriteVersion ?: "0.0")
                            saveString("copy_writes_data", it.data.toString())
                        }
                        copyWriteVersionDBRepo.insertCopyWriteData(copyWriteDB)
                        if (!isCopyDataCallRequired) {
                            getCopyWriteDataFromDb()
                        }
                        // Success is published only after the database write and the optional
                        // reload, so observers see it once the cache is updated.
                        _copyWriteData.value = ApiState.Success(it.data)
                        deferred.complete(Unit)
                    }
                }
            } catch (ex: Exception) {
                // Exceptions from the request or from collecting reach the deferred here, so an
                // awaiting caller gets the failure.
                deferred.completeExceptionally(ex)
            }
        }
        return deferred
    }

    /**
     * Loads the launch config and stores it in AppConfigSingleton plus two preference strings.
     * Language example: a logged-out device set to "de" makes checkApplicationLanguage return
     * "de", which is not in supportedLanguages, so "en" is sent; a device set to "ja" sends "ja".
     */
    fun getAppConfig(): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val language = if (supportedLanguages.contains(checkApplicationLanguage())) {
            checkApplicationLanguage()
        } else {
            "en"
        }
        val messageId = Utility.createRandomString()
        // The fixed version strings and the platform name are passed by position, so their meaning
        // depends on the parameter order of AppLunchConfigRequest.
        val appLaunch = AppLunchConfigRequest(
            messageId,
            twoLetterISORegionName,
            language,
            "1.0",
            "1.0",
            "1.0",
            "7.3",
            "1.0",
            "android"
        )
        val config = gson.toJson(appLaunch)
        val bytes = config.toByteArray()
        val finalString = String(bytes)
        // The token is built from the JSON of the same request object that is sent below, together
        // with the current user's token.
        val token = JwtToken().getOdxToken(
            finalString,
            UserInfoSingleTon.getInfo().token
        )
        viewModelScope.launch {
            try {
                val result = OdxRepository.getAppLunchConfig(token, appLaunch)
                AppConfigSingleton.getInstance().saveConfig(result.value)
                val tncConfigJson = Gson().toJson(result.value?.tncConfig)
                val sharedPreferenceHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                sharedPreferenceHelper.apply {
                    // Missing values are stored as the text "null": toString on a null consent
                    // flag gives "null", and Gson serializes a null tncConfig as "null".
                    saveString("Market_consent", result.value?.marketingConsent?.marketingConsentForLoginOrJoinAndBookCase.toString())
                    saveString("Tnc_config", tncConfigJson)
                }
                deferred.complete(Unit)
            } catch (ex: Exception) {
                deferred.completeExceptionally(ex)
            }
        }
        return deferred
    }

    /**
     * userInfo may be null; the member id and the token source then become the string "null"
     * through toString.
     */
    fun getOffersData(userInfo: UserInfo?): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val input = OfferInput()
        input.memberId = userInfo?.profile?.memberId.toString()
        input.language = Utility.userPreferenceLanguage
        input.messageId = Utility.createRandomString()
        val config = gson.toJson(input)
        val bytes = config.toByteArray()
        val finalString = String(bytes)
        val token = JwtToken().getOdxToken(finalString, userInfo?.token.toString())
        viewModelScope.launch {
            try {
                val result = odxInterface.getOffersConcurrent(
                    token,
                    "application/json",
                    input
                )
                // The whole response is serialized back to JSON, and that one string is both
                // logged and stored as a single OfferDB row.
                val dataResponse = Gson().toJson(result)
                ASRLoger.writeLine(
                    Log.INFO,
                    "SUCCESS-Offer-Result--",
                    dataResponse
                )
                // Replace the locally stored offers with the fresh result
                withContext(Dispatchers.IO) {
                    val taskDao =
                        AsrDatabase.getDatabase(ASRApplication.applicationContext()).taskDao
                    val asrOfferRepository = AsrOfferRepository(taskDao)
                    asrOfferRepository.deleteOffer()
                    val offerModel = OfferDB(dataResponse)
                    asrOfferRepository.insertOfferList(offerModel)
                }
                deferred.complete(Unit)
            } catch (ex: Exception) {
                deferred.completeExceptionally(ex)
            }
        }
        return deferred
    }

    /**
     * Fetches the dashboard and stores the raw response text through dashboardDBViewModel. It
     * keeps the parsed DashBoardResult in DashBoardResultSingleton and then posts the language
     * priority.
     */
    fun fetchMemberDashboardInfoAndSaveToLocalDB(userInfo : UserInfo?, dashboardDBViewModel: DashboardDBViewModel): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val memeberDashboardInput = MemeberDashboardInput()
        memeberDashboardInput.messageId = Utility.createRandomString()
        memeberDashboardInput.memberId = userInfo?.profile?.memberId.toString()
        memeberDashboardInput.currency = Utility.userPreferenceCurrency
        memeberDashboardInput.language = Utility.userPreferenceLanguage
        viewModelScope.launch {
            try {
                val result = odxInterface.fetchMemberDashBoardInfo(getTokenResponseByByteHex(memeberDashboardInput),
                    CONTENT_TYPE,
                    memeberDashboardInput
                )
                // A non-object response fails the call above. The catch then completes the deferred
                // exceptionally before anything is stored.
                val dashboardResult = Gson().fromJson(result.toString(), DashBoardResult::class.java)
                dashboardDBViewModel.insertDashboardInfo(DashboardDB(result.toString()))
                DashBoardResultSingleton.getInstance().saveResult(dashboardResult)
                // Example: preferences listing "ko" then "en" post "ko"; an empty list posts the
                // default locale's language, such as "en".
                if (dashboardResult.memberDashboard.preference.isNotEmpty()) {
                    languagePriority.postValue(dashboardResult.memberDashboard.preference[0].language)
                } else {
                    languagePriority.postValue(Locale.getDefault().language)
                }
                deferred.complete(Unit)
            } catch (ex: java.lang.Exception) {
                deferred.completeExceptionally(ex)
            }
        }
        return deferred
    }

    /**
     * A logged-in user (non-empty token) gets the saved preference, otherwise the device language
     * is used. getDeviceLanguage runs in both cases because it is called before the check.
     */
    private fun checkApplicationLanguage(): String {
        val deviceLanguage = getDeviceLanguage()
        return if (UserInfoSingleTon.getInfo().token.isNotEmpty()) {
            Utility.userPreferenceLanguage
        } else {
            deviceLanguage
        }
    }

    private fun getDeviceLanguage(): String {
        // Reads the first locale of the system configuration, which follows the device setting
        // rather than any locale applied to the app's own resources.
        var deviceLanguage = Resources.getSystem().configuration.locales[0].language
        // Only a logged-out session records the raw device language under "DeviceLang", and it
        // does so before any mapping.
        if (UserInfoSingleTon.getInfo().token.isEmpty()) {
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                .saveString("DeviceLang", deviceLanguage)
        }
        // The mapping applies only when AsrConfig.supportedLanguages lists the raw code: if "in"
        // is listed there it becomes "id", otherwise "in" is returned unchanged.
        if (AsrConfig.supportedLanguages.contains(deviceLanguage)) {
            // Map the alternative codes "in" and "iv" to "id"
            if (deviceLanguage.lowercase() == "in" || deviceLanguage.lowercase() == "iv") {
                deviceLanguage = "id"
            }
        }
        return deviceLanguage
    }
}
