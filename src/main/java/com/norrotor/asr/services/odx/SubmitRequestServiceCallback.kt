/*
 * Forwards the result of a service-request submission to an IRequestServiceInterface listener
 * rather than to LiveData. On a 2xx reply the listener receives the body. On a non-2xx reply whose
 * error body parses as JSON, it receives a SubmitRequestOutput built from the server's errorCode
 * and errorMessage. It receives null when the error body is not JSON or when the call fails in
 * transport.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import com.google.gson.Gson
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.fragments.reservation.requestService.IRequestServiceInterface
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitRequestServiceCallback(
    private val requestServiceInterface: IRequestServiceInterface
) : Callback<SubmitRequestOutput> {
    override fun onResponse(
        call: Call<SubmitRequestOutput>,
        response: Response<SubmitRequestOutput>
    ) {
        if (response.isSuccessful) {
            requestServiceInterface.onRequestServiceResponseReceived(response.body())

            val gson = Gson()
            val json = gson.toJson(response.body())

            ASRLoger.writeLine(Log.INFO, "result == ", json)
        } else {
            try {
                // optString returns an empty string for a missing key, so an error body without
                // errorMessage still yields an output object.
                val jsonObj = JSONObject(response.errorBody()?.charStream()?.readText())
                val errorCode = jsonObj.optString("errorCode")

                // Only the sixth argument depends on the code. {"errorCode":"308"} makes it true,
                // and any other code, such as "500", makes it false. The five leading strings are
                // empty, and both remaining flags are false.
                val errorMessage = jsonObj.optString("errorMessage")

                // Error code "308" is reported to the caller as its own flag
                requestServiceInterface.onRequestServiceResponseReceived(
                    SubmitRequestOutput(
                        "",
                        "",
                        "",
                        "",
                        "",
                        errorCode == "308",
                        false,
                        errorCode,
                        errorMessage,
                        false
                    )
                )

                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            } catch (e: JSONException) {
                e.printStackTrace()
                ASRLoger.writeError("JSONException: " + e.message)
                // Null here and in onFailure means the listener cannot tell a malformed error body
                // from a network failure.
                requestServiceInterface.onRequestServiceResponseReceived(null)
            }
        }
    }

    override fun onFailure(
        call: Call<SubmitRequestOutput>,
        t: Throwable
    ) {
        t.printStackTrace()
        requestServiceInterface.onRequestServiceResponseReceived(null)
    }
}
