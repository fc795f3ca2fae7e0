/*
 * Reports a points-purchase verification by filling in a caller-supplied AsrResult and posting
 * that same instance to a LiveData. The object is changed in place rather than replaced, so any
 * field a path does not set keeps its earlier value. The success path leaves errorCode and
 * errorMessage untouched, and a transport failure changes only success.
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

class VerifyPointsPurchaseCallback(
    private val asrResult: AsrResult,
    private val verifyPointsPurchaseData: MutableLiveData<AsrResult>
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            // responseMessage receives the whole JSON body as compact text through
            // JsonObject.toString.
            asrResult.responseMessage = response.body().toString()
            asrResult.success = true
            ASRLoger.writeLine(Log.INFO, "result ****** ", response.message())
            verifyPointsPurchaseData.value = asrResult
        } else {
            try {
                val gson = Gson()

                val errorResponse: ASRErrorResponse = gson.fromJson(
                    response.errorBody()!!.charStream().readText(), ASRErrorResponse::class.java
                )

                asrResult.success = false
                asrResult.errorCode = errorResponse.errorCode
                asrResult.errorMessage = errorResponse.errorMessage

                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())


            } catch (e: Exception) {
                // Any exception is only logged here, including a missing error body or JSON that
                // does not match ASRErrorResponse. success is not set on this path, so it keeps
                // its prior value.
                ASRLoger.writeError("errorcode getVerifyPointsPurchase exception occured ")
            }
            // This is posted after the try, so observers are notified on both the parsed and the
            // unparsed error paths.
            verifyPointsPurchaseData.value = asrResult
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        asrResult.success = false
        verifyPointsPurchaseData.value = asrResult
    }
}
