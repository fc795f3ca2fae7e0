/*
 * Fills a caller-owned AsrResult from the mobile-key issuing call and posts that same object to
 * LiveData. Each branch ends with postValue, whether the call succeeded, returned an error payload
 * inside a 2xx body, returned an error status or failed in transport. Observers read the outcome
 * from the success flag. Because one AsrResult instance is mutated and reposted, any field that a
 * branch does not set keeps its value from earlier use.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRErrorResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallIssueMobileKeyCallback(private val asrResult: AsrResult, private val asrResultLiveData: MutableLiveData<AsrResult>) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            // A successful HTTP response can still carry an error payload
            if (response.body()
                    .toString().contains("errorDetail")
            ) {
                // Gson maps the body's JSON text onto ASRErrorResponse; if it yields null, the
                // code falls back to 0 and the message to an empty string.
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.body()?.toString(),
                    ASRErrorResponse::class.java
                )
                asrResult.errorCode = errorResponse?.errorCode ?: 0
                asrResult.errorMessage = errorResponse?.errorMessage ?: ""
                asrResult.success = false
            } else {
                // On a payload without errorDetail, the body's JSON text is kept as the response
                // message for observers to parse.
                asrResult.responseMessage = response.body().toString()
                asrResult.success = true
            }
            ASRLoger.writeLine(
                Log.INFO,
                "result ****** ",
                response.message()
            )
            // postValue lets this delivery come from any thread; observers receive it on the main
            // thread.
            asrResultLiveData.postValue(asrResult)
        } else {
            // A missing or unparseable error body lands in the catch; the result is still posted,
            // with success set to false.
            asrResult.success = false
            try {
                val gson = Gson()
                // The error body text is read in full and parsed into the same ASRErrorResponse
                // shape used for the in-body error case above.
                val responseContent = response.errorBody()!!.charStream().readText()
                val errorResponseData =
                    gson.fromJson(
                        responseContent,
                        ASRErrorResponse::class.java
                    )
                asrResult.success = false
                asrResult.errorCode = errorResponseData.errorCode
                asrResult.errorMessage = errorResponseData.errorMessage
                ASRLoger.writeError(
                    ">>>-" + response.message()
                )
                ASRLoger.writeLine(
                    Log.INFO,
                    "result ****** responseContent ====  ",
                    responseContent
                )
            } catch (e: java.lang.Exception) {
                ASRLoger.writeError(e.message.toString())
            }
            // This post happens after the try/catch, so an unreadable error body still yields one
            // emission, with success false and whatever code and message the object already held.
            asrResultLiveData.postValue(asrResult)
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    /**
     * Transport failures carry no error code or message; only the success flag is cleared before
     * posting.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
        asrResult.success = false
        asrResultLiveData.postValue(asrResult)
    }
}
