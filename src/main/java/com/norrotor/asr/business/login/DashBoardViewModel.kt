/*
 * Loads member dashboard data, registers push notification tokens, logs out and fetches marketing
 * consent, exposing each result through LiveData. Each request builds an input with a fresh random
 * message ID and a member ID, taken from the passed UserInfo or from UserInfoSingleTon.
 * fetchMemberDashboardInfo hands the call to OdxRepository, which fills networkLiveData.
 * fetchMemberDashboardInfoAndSaveToLocalDB calls the service itself, stores the raw JSON in the
 * local database and the parsed result in DashBoardResultSingleton, and then posts the preferred
 * language. Logout and consent return LiveData that the repositories supply.
 */
package com.norrotor.asr.business.login

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.BuildConfig
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.RegisterPushNotificationRequest
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.CprvRepository
import com.norrotor.asr.services.odx.OdxRepository

import java.nio.charset.Charset

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashBoardViewModel : BaseViewModel() {

    /**
     * Passed to OdxRepository by fetchMemberDashboardInfo and exposed read-only through
     * getNetworkLiveData.
     */
    private var networkLiveData = MutableLiveData<NetworkResult<JsonObject>>()
    /**
     * Only the database-saving dashboard fetch posts here, wrapping the caught exception in
     * MyResult.Error.
     */
    private var errorLiveData = MutableLiveData<MyResult<Exception>>()

    val getNetworkLiveData: LiveData<NetworkResult<JsonObject>>
        get() = networkLiveData

    val getErrorLiveData: LiveData<MyResult<Exception>>
        get() = this.errorLiveData

    fun fetchMemberDashboardInfo(userInfo: UserInfo?) {
        val gson = Gson()
        val input = MemeberDashboardInput()

        input.messageId = Utility.createRandomString()
        // If userInfo or its profile is null, Kotlin's nullable toString makes memberId the text
        // "null".
        input.memberId = userInfo?.profile?.memberId.toString()
        input.currency = Utility.userPreferenceCurrency
        input.language = Utility.userPreferenceLanguage

        val inputJson = gson.toJson(input)
        val inputString = String(inputJson.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        // The serialized input and the user's token together build the ODX token, so the token
        // matches this exact payload.
        val odxToken = JwtToken().getOdxToken(inputString, userInfo?.token.toString())
        OdxRepository.makeApiCall(odxToken, input, networkLiveData)
    }



    /**
     * Set with value rather than postValue, because viewModelScope runs on the main dispatcher by
     * default.
     */
    val pushNotificationResponse: MutableLiveData<Any?> = MutableLiveData()
    fun sendPushNotificationTokenToServer(
        id: String,
        isLogin: Boolean,
        notificationType: String,
    ) {
        @Suppress("DeferredResultUnused") viewModelScope.launch {
            try {
                // The transport is "JPUSH" on China builds and "FCM" otherwise, and the action is
                // "login" or "logout" depending on isLogin.
                val input = RegisterPushNotificationRequest(
                    Utility.createRandomString(),
                    UserInfoSingleTon.getInfo().profile.memberId.toString(),
                    id,
                    "Android",
                    if (BuildConfig.ChinaBuildSetting) "JPUSH" else "FCM",
                    if (isLogin) "login" else "logout",
                    "ASR",
                    notificationType
                )

                val response = odxInterface.registerFCMToken(
                    getTokenResponseByByteHex(input), CONTENT_TYPE, input
                )
                pushNotificationResponse.value = response
            } catch (exception: Exception) {
                // On failure the crash is traced under this method's name, and
                // pushNotificationResponse keeps its previous value.
                GuestAnalyticsHelper.traceCrashes(exception, hashMapOf("Method Name" to "sendPushNotificationTokenToServer"))
                parseErrorResponse(exception)
            }
        }
    }


    /**
     * Set to true when the database-saving fetch starts and to false in its finally block.
     */
    private var isLoading = MutableLiveData<Boolean>()
    /**
     * The JVM name keeps the property getter from clashing with the explicit getLanguagePriority
     * function, because both would compile to the same signature.
     */
    @get:JvmName("languagePriority")
    var languagePriority = MutableLiveData<String>()
    fun getLanguagePriority(): MutableLiveData<String> = languagePriority

    fun fetchMemberDashboardInfoAndSaveToLocalDB(
        userInfo: UserInfo?,
        dashboardDBViewModel: DashboardDBViewModel,
    ) {

        val input = MemeberDashboardInput()
        input.messageId = Utility.createRandomString()
        input.memberId = userInfo?.profile?.memberId.toString()
        input.currency = Utility.userPreferenceCurrency
        input.language = Utility.userPreferenceLanguage

        // The work runs in GlobalScope, off the main thread and not tied to this ViewModel, so
        // every update uses postValue.
        GlobalScope.launch {
            try {
                isLoading.postValue(true)
                val odxToken = getTokenResponseByByteHex(input)
                val response = odxInterface.fetchMemberDashBoardInfo(
                    odxToken, CONTENT_TYPE, input
                )

                // The same JSON text is both parsed and stored raw.
                val dashboardJson = response.toString()
                val gson = Gson()
                val dashBoard =
                    gson.fromJson(dashboardJson, DashBoardResult::class.java)
                // If the insert throws, the singleton and language are not updated and the error
                // is posted instead.
                dashboardDBViewModel.insertDashboardInfo(dashboardInfo = DashboardDB(dashboardJson))
                DashBoardResultSingleton.getInstance().saveResult(dashBoard)

                // Prefer the member's saved language, otherwise the device locale
                val appLocal = when {
                    // For example, if the first saved preference has language "fr", "fr" is
                    // posted; with an empty list, the first system locale's language is used.
                    dashBoard.memberDashboard.preference.isNotEmpty() -> {
                        dashBoard.memberDashboard.preference[0].language
                    }
                    else -> {
                        Resources.getSystem().configuration.locales[0].language
                    }
                }
                languagePriority.postValue(appLocal)
            } catch (exception: Exception) {
                errorLiveData.postValue(MyResult.Error(exception))
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun performLogout(): MutableLiveData<AsrResult> {
        val logoutInput = LogoutInput(
            "logout", UserInfoSingleTon.getInfo().token, UserInfoSingleTon.getInfo().profile.memberId.toString()
        )
        val gson = Gson()
        val json = gson.toJson(logoutInput)
        // Padding counts bytes here but characters in padEnd.
        val messageByteSize = json.toByteArray(Charset.forName("UTF-8")).size
        // Pad up to the next 16-byte block boundary (a full block when already aligned)
        val vectorSize = 16 - (messageByteSize % 16)
        // For example, 37 bytes gives 37 % 16 = 5 and a vectorSize of 11, so the text is padded
        // with spaces to 48; 32 bytes gets a full 16 and is padded to 48.
        val data = json.padEnd(vectorSize + messageByteSize)
        val encoded = EncryptionUtils().encode(data)
        val jwt =  JwtToken().getToken(encoded, "")
        // The encoded payload goes both into the JWT and into the request body.
        return  CprvRepository.performLogout(jwt,"asr_app_api",encoded)
    }

    fun fetchMarketConscent(userInfo: UserInfo?): MutableLiveData<NetworkResult<JsonObject>> {

        val input = MarketingConsentRequest().apply {
            messageId = Utility.createRandomString()
            memberId = userInfo?.profile?.memberId.toString()
            language = Utility.userPreferenceLanguage
        }

        // The token is derived from this consent input, and the repository's LiveData is returned
        // without being stored in this ViewModel.
        return OdxRepository.getMarketingConsent(getTokenResponseByByteHex(input), input)
    }
}
