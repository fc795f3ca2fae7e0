/*
 * Holds the outcome of a remote call: HTTP status, error code and text, response text, URL, token
 * and retry counter. Subclasses mark success or error, onSuccess and onFailure chain handlers on
 * isSuccess, getAsrResult fills the text and flag from a raw body, and getError builds an AsrError
 * from an error body.
 */
package com.norrotor.asr.configs.utils

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.ResponseBody

open class AsrResult() {
    var errorCode: Int = 0
    var errorMessage: String = ""
    var responseMessage: String = ""
    var url: String = ""
    var retry: Int = 0
    var Jwt: String = ""
    var statusCode: Int = 0
    var isSuccess: Boolean = false
    var autoactivated: Boolean = false
    var error: AsrError? = null
    /**
     * The setter is renamed because its JVM name would clash with the setter generated for
     * isSuccess.
     */
    var success: Boolean
        get() = isSuccess
        @JvmName("setSuccessValue") set(value) { isSuccess = value }

    constructor(statusCode: Int, errorMessage: String, error: AsrError) : this() {
        this.statusCode = statusCode
        this.errorMessage = errorMessage
        this.error = error
        this.errorCode = error.errorCode
    }

    class Success<T>(val data: T?) : AsrResult() { init { isSuccess = true } }

    class Error(val errorResultData: ErrorResultData) : AsrResult()

    class ErrorResultData(val code: Int, val data: ErrorData?)

    class ErrorData(val jsonObject: Map<String, JsonElement>?)

    fun onSuccess(action: (AsrResult) -> Unit): AsrResult {
        if (isSuccess) action(this)
        return this
    }

    fun onFailure(action: (AsrError) -> Unit): AsrResult {
        // Without a stored error, one is built from errorCode and errorMessage.
        if (!isSuccess) action(error ?: AsrError(errorCode, errorMessage))
        return this
    }

    fun getAsrResult(resourceText: String?): AsrResult {
        // Strips whitespace, then quote marks, so an empty body, a null one or the word null in
        // quotes all count as failure.
        val text = resourceText?.trim()?.trim('"') ?: ""
        isSuccess = text.isNotEmpty() && text != "null"
        responseMessage = text
        return this
    }

    fun getError(errorBody: ResponseBody?): AsrError {
        return try {
            // A null body parses to JSON null, so asJsonObject throws and the catch yields code 0;
            // missing keys give 0 or null.
            val json = JsonParser.parseString(errorBody?.string() ?: "").asJsonObject
            AsrError(json.get("errorCode")?.asInt ?: 0, json.get("errorMessage")?.asString)
        } catch (e: Exception) {
            AsrError(0, e.message)
        }
    }

    fun needRetry(retryCount: Int): Boolean {
        return retry == retryCount
    }

    fun isUnauthorized(): Boolean {
        if (statusCode == 500) {
            ASRLoger.writeLine(Log.INFO, "AsrResult", "**************************** ODX REQ 500 for $url");
        }
        if (statusCode == 401) {
            ASRLoger.writeLine(
                Log.INFO,
                "AsrResult",
                "**************************** ODX REQ Unauthorized"
            );
            ASRLoger.writeLine(
                Log.INFO,
                "AsrResult",
                "**************************** ODX REQ URL $url"
            );
            return true
        }
        return false
    }
}
