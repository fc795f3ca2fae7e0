/*
 * Wraps Retrofit calls for login, logout, password change, password reset, token refresh and
 * registration, and hands each outcome to callers as LiveData. Every enqueuing method returns its
 * LiveData at once, empty, and the Retrofit callback fills it later. Login, logout and
 * registration build one AsrResult per request inside the callback, filling it on success, on an
 * HTTP error after parsing the error body, or on transport failure. The password methods report
 * through NetworkResult instead. Login and registration outcomes are also sent as analytics events
 * by the trace helpers, which read the member id from UserInfoSingleTon.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.signup.SignupResponse
import com.norrotor.asr.configs.utils.ASRErrorResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CprvRepository {

    /**
     * Event type shared by the success, failure and API-failure account creation events.
     */
    private const val CREATEACCOUNT: String = "Create Account"

    /**
     * One client shared by every request in this object, taken from RetrofitClient when the object
     * is first used.
     */
    private val cprvInterface: CprvInterface =
        RetrofitClient.cprvClient

    /**
     * Log tag for success lines, followed by the HTTP status message.
     */
    const val RESULT = "result ****** "

    /**
     * Log tag for the raw error body text of a failed request.
     */
    const val RESULTRESPONSE = "result ****** responseContent ====  "

    /**
     * Emits exactly one "Login" analytics event per call: success, failure for any non-2xx
     * response, or API failure when no response arrived.
     */
    fun performLogin(
        jwt: String,
        xsapp: String,
        token: String
    ): MutableLiveData<AsrResult> {
        // A new LiveData per call, so an observer only ever sees this request's outcome.
        val user_data = MutableLiveData<AsrResult>()

        cprvInterface.dologin(jwt, xsapp, token).enqueue(object : Callback<JsonObject?> {

            // Lives in the anonymous callback, so each enqueued request has its own result object.
            var asrResult: AsrResult = AsrResult()
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    // Stores the JSON text of the body; a null body becomes the text "null".
                    asrResult.responseMessage = response.body().toString()
                    asrResult.success = true
                    ASRLoger.writeLine(Log.INFO, RESULT, response.message())
                    user_data.postValue(asrResult)
                    traceLoginEvent(token, jwt, "Login Success")
                } else {
                    try {
                        val gson = Gson()
                        // the error body can be read only once
                        val errorText = response.errorBody()!!.charStream().readText()
                        val errorResponse = gson.fromJson(errorText,
                            ASRErrorResponse::class.java)
                        // success is set only after the error text has parsed; if parsing throws,
                        // the posted result keeps the value AsrResult starts with.
                        asrResult.success = false
                        asrResult.errorCode = errorResponse.errorCode
                        asrResult.errorMessage = errorResponse.errorMessage
                        ASRLoger.writeError(">>>-" + response.message())
                        ASRLoger.writeLine(
                            Log.INFO,
                            RESULTRESPONSE,
                            errorText
                        )
                        traceLoginEvent(token, jwt, "Login Failure")
                    } catch (e: Exception) {
                        ASRLoger.writeError(e.message.toString())
                        traceLoginEvent(token, jwt, "Login Failure")
                    }
                    // Posted after the try in both paths, so observers always get a value even
                    // when parsing failed.
                    user_data.postValue(asrResult)
                }
            }

            // Called when no HTTP response was received; errorCode and errorMessage stay unset.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                asrResult.success = false
                user_data.postValue(asrResult)
                ASRLoger.writeError(t.message.toString())
                traceLoginEvent(token, jwt, "API Failure")
            }
        })
        return user_data
    }

    /**
     * Same flow as performLogin, but with no analytics events.
     */
    fun performLogout(jwt: String, xsapp: String, token: String): MutableLiveData<AsrResult> {
        val logout_data = MutableLiveData<AsrResult>()

        cprvInterface.doLogout(jwt, xsapp, token).enqueue(object : Callback<JsonObject?> {

            var asrResult: AsrResult = AsrResult()
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    asrResult.responseMessage = response.body().toString()
                    asrResult.success = true
                    ASRLoger.writeLine(Log.INFO, RESULT, response.message())
                    logout_data.postValue(asrResult)

                } else {
                    try {
                        val gson = Gson()
                        // the error body can be read only once
                        val errorText = response.errorBody()!!.charStream().readText()
                        val errorResponse = gson.fromJson(errorText,
                            ASRErrorResponse::class.java)
                        asrResult.success = false
                        asrResult.errorCode = errorResponse.errorCode
                        asrResult.errorMessage = errorResponse.errorMessage
                        ASRLoger.writeError(">>>-" + response.message())
                        ASRLoger.writeLine(
                            Log.INFO,
                            RESULTRESPONSE,
                            errorText
                        )
                    } catch (e: Exception) {
                        ASRLoger.writeError(e.message.toString())
                    }
                    logout_data.postValue(asrResult)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                asrResult.success = false
                logout_data.postValue(asrResult)
                ASRLoger.writeError(t.message.toString())
            }
        })
        return logout_data
    }

    /**
     * Unlike the AsrResult methods, this assigns value directly, which LiveData allows only on the
     * main thread.
     */
    fun changePassword(
        token: String,
        xsapp: String,
        request: String
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val changepasswwordResponse: MutableLiveData<NetworkResult<JsonObject>> =
            MutableLiveData<NetworkResult<JsonObject>>()
        cprvInterface.changePassword(token, xsapp, request)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        // Assumes a successful response carries a body; the !! throws if it is
                        // empty.
                        changepasswwordResponse.value = NetworkResult.Success(response.body()!!)
                    } else {
                        // string() consumes the error body; if there is none, the HTTP status
                        // message is used, for example "Unauthorized".
                        changepasswwordResponse.value =
                            NetworkResult.Error(response.errorBody()?.string() ?: response.message())
                        ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A transport failure sets null, not an Error, so observers must treat null as
                    // a failed request.
                    changepasswwordResponse.value = null
                }
            })
        return changepasswwordResponse
    }

    /**
     * Same flow as changePassword, against the forgot-password endpoint.
     */
    fun forgotPassword(
        token: String,
        xsapp: String,
        request: String
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val forgetpasswordResponse: MutableLiveData<NetworkResult<JsonObject>> =
            MutableLiveData<NetworkResult<JsonObject>>()
        cprvInterface.forgotPassword(token, xsapp, request)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        forgetpasswordResponse.value = NetworkResult.Success(response.body()!!)
                    } else {
                        forgetpasswordResponse.value =
                            NetworkResult.Error(response.errorBody()?.string() ?: response.message())
                        ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    forgetpasswordResponse.value = null
                }
            })
        return forgetpasswordResponse
    }

    /**
     * Returns the call without enqueuing it, so the caller chooses whether to execute it
     * synchronously or enqueue it.
     */
    fun refreshToken(
        token: String,
        xsapp: String,
        request: String
    ): Call<JsonObject> {
        return cprvInterface.refreshToken(token, xsapp, request)
    }

    /**
     * emailId and isRegister affect only the analytics events; with the defaults, no success event
     * is sent because the email is empty.
     */
    fun registerNewUser(
        jwt: String,
        xsapp: String,
        token: String,
        emailId : String = "",
        isRegister : Boolean = false
    ): MutableLiveData<AsrResult> {
        val user_data = MutableLiveData<AsrResult>()

        cprvInterface.doRegisterNewUser(jwt, xsapp, token).enqueue(object : Callback<JsonObject?> {
            var asrResult: AsrResult = AsrResult()
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) {
                    val gson = Gson()
                    val signupResponse = gson.fromJson(
                        response.body(), SignupResponse::class.java
                    )

                    // Replaces the per-callback result with a Success that carries the body; the
                    // fields set below go on this new object.
                    asrResult = AsrResult.Success(response.body())
                    asrResult.responseMessage = response.body().toString()
                    asrResult.success = true
                    // True only for "yes" in any letter case: "YES" gives true, while "no" or "Y"
                    // give false.
                    asrResult.autoactivated =
                        signupResponse.profile.autoActivated.lowercase() == "yes"
                    ASRLoger.writeLine(Log.INFO, RESULT, response.message())

                    user_data.postValue(asrResult)
                    // The success event needs both the register flag and a non-empty email.
                    if (isRegister && emailId.length > 0) {
                        traceAccountCreationSuccess(emailId, token, jwt)
                    }
                } else {
                    try {
                        val gson = Gson()
                        // the error body can be read only once
                        val errorText = response.errorBody()!!.charStream().readText()
                        // The Error holds the HTTP code and the error JSON as a map; runCatching
                        // gives a null map when the text is not a JSON object, for example a plain
                        // "Bad Gateway" page.
                        asrResult = AsrResult.Error(AsrResult.ErrorResultData(response.code(), AsrResult.ErrorData(runCatching { JsonParser.parseString(errorText).asJsonObject.asMap() }.getOrNull())))
                        val errorResponse = gson.fromJson(
                            errorText,
                            ASRErrorResponse::class.java
                        )
                        // The flat fields are filled too, so observers reading success and
                        // errorCode work for both result shapes.
                        asrResult.success = false
                        asrResult.errorCode = errorResponse.errorCode
                        asrResult.errorMessage = errorResponse.errorMessage
                        ASRLoger.writeError(">>>-" + response.message())
                        ASRLoger.writeLine(
                            Log.INFO,
                            RESULTRESPONSE,
                            errorText
                        )
                        // Sent whether isRegister is true or false; the flag goes into the event
                        // as the string "TRUE" or "False".
                        traceAccountCreationFailure(emailId, asrResult.errorCode.toString(), asrResult.errorMessage, token,jwt, if (isRegister) "TRUE" else "False")
                    } catch (e: Exception) {
                        ASRLoger.writeError(e.message.toString())
                    }
                    user_data.postValue(asrResult)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                // Code 0 and a null map mark the case where no HTTP response was received.
                asrResult = AsrResult.Error(AsrResult.ErrorResultData(0, AsrResult.ErrorData(null)))
                user_data.postValue(asrResult)
                ASRLoger.writeError(t.message.toString())
                callNewRelicEventApiFailure(isRegister, emailId, token, jwt)
            }
        })
        return user_data
    }

     /**
      * Turns the boolean into the same "TRUE"/"False" strings used for HTTP failures.
      */
     internal fun callNewRelicEventApiFailure(isRegister: Boolean, emailId: String, token: String, jwt: String) {

        traceAccountCreationApiFailure(emailId, token, jwt, if (isRegister) "TRUE" else "False")
    }

     internal fun traceAccountCreationSuccess(emailId: String, token: String, jwt: String) {
        val eventData = HashMap<String,String>()
        // A null member id is sent as an empty string instead of omitting the key.
        eventData["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        eventData["emailId"] = emailId
        eventData["status"] = "Success"
        // The map returned by eventDataCheck, not the raw map, is what gets reported.
        val checkedData = CommonUtility.eventDataCheck(eventData)

        AsrNewRelicEvent.traceNewRelicEvent(CREATEACCOUNT, "Account Creation Success", checkedData)
    }

     /**
      * All arguments are strings; errorCode arrives already converted, for example "null" when the
      * parsed code was absent.
      */
     internal fun traceAccountCreationFailure(
        emailId: String,
        errorCode: String,
        errorMessage: String,
        token: String,
        jwt: String,
        isRegister: String
    ) {

        val databuilder = HashMap<String, String>()

        databuilder["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        databuilder["emailId"] = emailId
        databuilder["status"] = "Failure"
        databuilder["errorCode"] = errorCode
        databuilder["errorMessage"] = errorMessage
        databuilder["isRegister"] = isRegister
        val checkedData = CommonUtility.eventDataCheck(databuilder)

        AsrNewRelicEvent.traceNewRelicEvent(CREATEACCOUNT, "Account Creation Failure", checkedData)
    }

    /**
     * No HTTP response exists here, so there is no error code and the message is fixed.
     */
    private fun traceAccountCreationApiFailure(emailId: String, token: String, jwt: String, isRegister: String) {

        val databuilder = HashMap<String, String>()
        databuilder["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        databuilder["emailId"] = emailId
        databuilder["status"] = "API Failure"
        databuilder["errorMessage"] = "Something went wrong"
        databuilder["isRegister"] = isRegister
        val checkedData = CommonUtility.eventDataCheck(databuilder)

        AsrNewRelicEvent.traceNewRelicEvent(CREATEACCOUNT, "Account Creation Failure", checkedData)
    }

    /**
     * Carries only the member id; eventName tells success, failure and API failure apart.
     */
    internal fun traceLoginEvent(token: String, jwt: String, eventName: String) {
        val eventData = HashMap<String,String>()
        eventData["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        val checkedData = CommonUtility.eventDataCheck(eventData)

        AsrNewRelicEvent.traceNewRelicEvent("Login", eventName, checkedData)
    }
}
