/*
 * Keeps the session token current around API calls made through OkHttp. If a stored auth token
 * exists and Utility reports the refresh token expired, the interceptor sets the shared
 * ReservationRootFragment.isRefreshTOkenRunning flag, refreshes, and clears the flag in finally.
 * Calls that arrive while the flag is set wait one second, are signed again with the current token
 * and sent. refreshToken saves the new UserInfo to UserInfoSingleTon and the database and then
 * re-sends the original request; failures lead to one retry, a pause or logout. Analytics events
 * carry only endpoint names, the "t" value and short SHA-256 fingerprints of tokens.
 */
package com.norrotor.asr.services.odx

import android.net.Uri
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.RefreshTokenModel
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.APIConfig
import com.norrotor.asr.configs.app.ErrorCode
import com.norrotor.asr.configs.utils.ASRErrorResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.database.repo.AsrRepository
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class AuthInterceptor : Interceptor {
    /**
     * Counts 401 retries in the wait branch; any other response there resets it to 0, and a 401
     * after it reaches APIConfig.RETRY_REFRESH_MAX_ATTEMPTS logs out. Shared by every call through
     * this interceptor instance.
     */
    var retryCount = 0

    /**
     * Allows one extra refresh after a RefreshTokenInvalid error and is reset to 0 after a
     * successful refresh.
     */
    private var refreshCount = 0

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // An empty token skips both refresh branches, so the request goes straight to the plain
        // path below.
        val authToken = UserInfoSingleTon.info.token

        val request: Request = chain.request()
        if (authToken.isNotEmpty() && Utility.isRefreshTokenExpired()
            && !ReservationRootFragment.isRefreshTOkenRunning
        ) {
            // Set before refreshing so that concurrent calls take the wait branch instead of
            // starting a second refresh.
            ReservationRootFragment.isRefreshTOkenRunning = true
            return try {
                // intercept is synchronous on OkHttp's thread while refreshToken is suspend, so
                // the coroutine is blocked on here.
                runBlocking { refreshToken(chain, request) }
            } finally {
                // Cleared even when the refresh throws, otherwise every later call would keep
                // taking the wait branch.
                ReservationRootFragment.isRefreshTOkenRunning = false
            }
        } else if (authToken.isNotEmpty() && ReservationRootFragment.isRefreshTOkenRunning) {
            // A refresh is already in progress: wait briefly, then send the request again
            return runBlocking {
                delay(1000)
                // The body is copied into a buffer because the jwt is computed over the body text.
                val waitBuffer = Buffer()
                request.body?.writeTo(waitBuffer)
                // CPRV gateway calls, the refresh call itself among them, are signed over their t
                // value and keep their own jwt; only ODX calls are signed again with the new token.
                val newRequest = if (request.url.toString().contains("asr_app_api")) request
                else request.newBuilder()
                    .header("jwt", JwtToken().getOdxToken(waitBuffer.readUtf8(), UserInfoSingleTon.info.token))
                    .build()
                val response = chain.proceed(newRequest)
                newRelicAPILog(request)
                // A 401 from any URL other than the refresh gateway cancels every queued and
                // running call on the client and reports the failure before retrying or logging
                // out.
                if (response.code == 401
                    && !request.url.toString()
                        .contains("/lodging/odx/cprvgateway/?xs_app=asr_app_api")
                ) {
                    RetrofitClient.okHttpClient?.dispatcher?.cancelAll()
                    NewRelic.noticeNetworkFailure(
                        request.url.toString(),
                        request.method,
                        0L,
                        0L,
                        Exception("AUTH:HttpErrorCode = ${response.code}")
                    )
                    // With a limit of 2, for example, the first two 401s each trigger a refresh
                    // and the third one logs out.
                    if (retryCount < APIConfig.RETRY_REFRESH_MAX_ATTEMPTS) {
                        retryCount++
                        response.close()
                        // refreshToken sends the request again itself, so its response replaces
                        // the closed 401.
                        return@runBlocking refreshToken(chain, request)
                    } else {
                        response.close()
                        // logout cancels all calls again and then performs the app's logout.
                        runBlocking { logout() }
                    }
                } else {
                    retryCount = 0
                }
                response
            }
        }

        // Normal path: no refresh is due and none is running.
        val response = chain.proceed(request)
        newRelicAPILog(request)
        return response
    }


    internal fun newRelicAPILog(request: Request) {
        val requestUrl = request.url.toString()

        val hashMap: HashMap<String, String> = HashMap<String, String>()
        // Request and response bodies carry payment and personal data, so no call's bodies are
        // sent to analytics. Refresh-gateway calls also record their "t" query value.
        if (requestUrl.contains("asr_app_api")) {
            // Gateway calls carry their "t" query value; when it is missing an empty string is
            // stored.
            hashMap["TVal"] = getRequestForRefreshTokenUrl(requestUrl) ?: ""
        }
        // Falls back to the full URL when no endpoint name can be parsed.
        hashMap["EndPoint"] = getEndpointFromUrl(requestUrl) ?: request.url.toString()
        hashMap["memberId"] = UserInfoSingleTon.info.profile.memberId.toString()
        val eventData = CommonUtility.eventDataCheck(hashMap)

        AsrNewRelicEvent.traceNewRelicEvent("APILog", "API Log", eventData)
    }


    /**
     * Runs the refresh call synchronously with the stored token and refresh token. On success it
     * stores the new user and re-signs the request. Error999 waits two seconds. The first
     * RefreshTokenInvalid retries once. Any other error forces a logout. Those three error
     * outcomes and a parse exception end by sending the original request unchanged.
     */
    internal suspend fun refreshToken(chain: Interceptor.Chain, request: Request): Response {
        val response = RefreshTokenModel().refreshToken(
            UserInfoSingleTon.info.token, UserInfoSingleTon.info.refreshToken
        ).execute()
        if (response.isSuccessful) {
            trackRefreshTokenSuccessOrFailure(
                tokenResponseMessage = response.message(),
                tokenSuccessCode = response.code().toString(),
                tokenErrorCode = "",
                errorMessage = "",
                url = request.url.toString(),
                eventName = "RefreshTokenResponseData",
            )
            val userInfo = response.body()
            // Reset so that a later RefreshTokenInvalid may retry once again.
            this.refreshCount = 0
            runBlocking {
                val taskDao =
                    AsrDatabase.getDatabase(ASRApplication.applicationContext()).taskDao
                val asrRepository = AsrRepository(taskDao)
                // All stored users are deleted first so the database holds only the refreshed user
                // row.
                asrRepository.deleteAllUser()
                val gson = Gson()
                val newUserInfo = gson.fromJson(userInfo, UserInfo::class.java)
                // Called before saveInfo, so the "Save" fingerprints describe the old stored
                // tokens and the "New" ones the received tokens, showing whether they changed.
                trackSaveTokenData(
                    userInfo = newUserInfo,
                    url = request.url.toString(),
                )
                newUserInfo.emailAddress = newUserInfo.profile.email.toString()
                val newUserInfoJSon = gson.toJson(newUserInfo)
                // The JSON round trip gives the database row an object separate from the one kept
                // in the singleton.
                val userDataModel = gson.fromJson(newUserInfoJSon, UserInfo::class.java)
                userDataModel.emailAddress = userDataModel.profile.email.toString()
                // Must precede the signing below, which reads the token from UserInfoSingleTon.
                UserInfoSingleTon.saveInfo(newUserInfo)
                // Cleared here too, as soon as the new token is stored, so later requests stop
                // taking the wait branch.
                ReservationRootFragment.isRefreshTOkenRunning = false
                asrRepository.insert(userDataModel)
            }
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            val requestBody = buffer.readUtf8()
            val token = JwtToken().getOdxToken(requestBody, UserInfoSingleTon.info.token)
            // header() replaces any existing jwt value instead of adding a second one.
            val newRequest = request.newBuilder().header("jwt", token).build()
            return chain.proceed(newRequest)
        } else try {
            val gson = Gson()
            // A missing error body or unparsable JSON throws here and is handled by the catch
            // below.
            val errorResponse = gson.fromJson(
                response.errorBody()!!.charStream().readText(), ASRErrorResponse::class.java
            )
            trackRefreshTokenSuccessOrFailure(
                tokenResponseMessage = response.errorBody().toString(),
                tokenSuccessCode = "",
                tokenErrorCode = errorResponse.errorCode.toString(),
                errorMessage = errorResponse.errorMessage,
                url = request.url.toString(),
                eventName = "RefreshTokenResponseData",
            )
            if (errorResponse.errorCode == ErrorCode.Error999) {
                // After the pause, control falls through and the original request is sent with its
                // old jwt.
                delay(2000)
            } else if (errorResponse.errorCode == ErrorCode.RefreshTokenInvalid && refreshCount == 0) {
                // Example: the first RefreshTokenInvalid raises refreshCount to 1 and retries; a
                // second one finds 1 and goes to forced logout.
                this.refreshCount++
                return refreshToken(chain, request)
            } else {
                trackRefreshTokenSuccessOrFailure(
                    tokenResponseMessage = response.errorBody().toString(),
                    tokenSuccessCode = "",
                    tokenErrorCode = errorResponse.errorCode.toString(),
                    errorMessage = errorResponse.errorMessage,
                    url = request.url.toString(),
                    eventName = "Forced Logout",
                )
                logout()
            }
        } catch (e: Exception) {
            // Records the request URL as the message, then falls through to send the original
            // request.
            trackRefreshTokenSuccessOrFailure(
                tokenResponseMessage = response.errorBody().toString(),
                tokenSuccessCode = "",
                tokenErrorCode = "Refresh token exception",
                errorMessage = request.url.toString(),
                url = request.url.toString(),
                eventName = "Refresh_Token_Exception",
            )
        }
        // Reached on every failure path that does not return; the request keeps its original
        // headers.
        return chain.proceed(request)
    }

    internal suspend fun logout() {
        // Stops queued and running calls before the app logs out.
        RetrofitClient.okHttpClient?.dispatcher?.cancelAll()
        val context = ASRApplication.applicationContext()
        Utility.performLogout(context = context)
    }

    private fun trackRefreshTokenSuccessOrFailure(
        tokenResponseMessage: String,
        tokenSuccessCode: String,
        tokenErrorCode: String,
        errorMessage: String? = "",
        url: String,
        eventName: String
    ) {
        val eventData = HashMap<String, String>()
        val memberId = UserInfoSingleTon.info?.profile?.memberId ?: ""
        eventData["Member Id"] = memberId
        eventData["Response"] = tokenResponseMessage
        eventData["TokenSuccessCode"] = tokenSuccessCode
        eventData["TokenErrorCode"] = tokenErrorCode
        eventData["Response string"] = errorMessage ?: ""
        // "cprvgateway" is used when no endpoint name can be parsed.
        eventData["EndpointID"] = getEndpointFromUrl(url) ?: "cprvgateway"
        // Only fingerprints of the stored tokens are logged, never the raw values.
        eventData["SavedTokenData"] = tokenFingerprint(UserInfoSingleTon.info.token)
        eventData["SaveRefreshTokenData"] = tokenFingerprint(UserInfoSingleTon.info.refreshToken)
        eventData["TVal"] = getRequestForRefreshTokenUrl(url) ?: ""
        val eventDataFinal = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent("RefreshToken", eventName, eventDataFinal)
    }

    internal fun trackSaveTokenData(
        userInfo: UserInfo,
        url: String,
    ) {
        val eventData = HashMap<String, String>()
        val memberId = userInfo.profile.memberId ?: ""
        eventData["Member Id"] = memberId
        eventData["SaveTokenData"] = tokenFingerprint(UserInfoSingleTon.info.token)
        eventData["SaveRefreshTokenData"] = tokenFingerprint(UserInfoSingleTon.info.refreshToken)
        eventData["NewTokenData"] = tokenFingerprint(userInfo.token)
        eventData["NewRefreshTokenData"] = tokenFingerprint(userInfo.refreshToken)
        eventData["EndpointID"] = getEndpointFromUrl(url) ?: "cprvgateway"
        eventData["TVal"] = getRequestForRefreshTokenUrl(url) ?: ""
        val eventDataFinal = CommonUtility.eventDataCheck(eventData)
        AsrNewRelicEvent.traceNewRelicEvent(
            "RefreshToken",
            "Save Token Data",
            eventDataFinal
        )
    }

    /**
     * Returns the first 8 bytes of the SHA-256 digest as 16 lowercase hex characters, two per
     * byte; null or empty input gives "".
     */
    private fun tokenFingerprint(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        return digest.take(8).joinToString("") { "%02x".format(it) }
    }

    /**
     * Gateway URLs with xs_app=asr_app_api are named "refreshToken"; otherwise the last path
     * segment is used, e.g. "/a/b/reservations" gives "reservations", while a path ending in "/"
     * gives "". Parse errors give null.
     */
    private fun getEndpointFromUrl(urlString: String): String? {
        try {
            val urlValue: Uri? = Uri.parse(urlString)
            val xsApp = urlValue?.getQueryParameter("xs_app")
            return if (xsApp == "asr_app_api") {
                "refreshToken"
            } else {
                val url = URL(urlString)
                url.path
                    .split("/")
                    .lastOrNull()
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Returns the "t" query value, or null when it is absent, empty or the URL cannot be parsed.
     */
    private fun getRequestForRefreshTokenUrl(urlString: String): String? {
        try {
            val urlValue: Uri? = Uri.parse(urlString)
            val tokenParam = urlValue?.getQueryParameter("t")
            return if (!tokenParam.isNullOrEmpty()) {
                tokenParam
            } else {
                null
            }
        } catch (e: Exception) {
        }
        return null
    }

}
