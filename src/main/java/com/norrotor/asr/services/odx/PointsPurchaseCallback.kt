/*
 * Publishes points purchase results to LiveData. Success passes the parsed body through. A
 * non-success status is turned into a GetPointPurchaseResponse whose errorCode and errorMessage
 * come from the error body JSON, with the other fields empty or blank, so observers can show the
 * server's error text. Transport failures publish null and log the throwable's message.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.buypoints.GetPointPurchaseResponse
import com.norrotor.asr.configs.utils.ASRLoger

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointsPurchaseCallback(
    private var pointsPurchaseLiveData: MutableLiveData<GetPointPurchaseResponse>,
) : Callback<GetPointPurchaseResponse> {

    override fun onResponse(
        call: Call<GetPointPurchaseResponse?>,
        response: Response<GetPointPurchaseResponse?>,
    ) {
        if (response.isSuccessful) {
            pointsPurchaseLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
        } else {
            // runCatching covers both a missing error body and text that is not a JSON object;
            // either case falls back to an empty JSONObject, and optString then yields empty
            // strings. For example, the error body {"errorCode":"E1"} gives errorCode E1 and an
            // empty errorMessage.
            val errorResponse = runCatching {
                JSONObject(response.errorBody()?.charStream()?.readText())
            }.getOrElse { JSONObject() }
            val errorCode = errorResponse.optString("errorCode")
            val errorMessage = errorResponse.optString("errorMessage")
            pointsPurchaseLiveData.value = GetPointPurchaseResponse(
                "", "", "", emptyList(),
                emptyList(), errorCode, errorMessage, ""
            )
            // Logs the same code and message that were published.
            ASRLoger.writeError(
                "errorcode " + errorCode + "======="
                        + errorMessage
            )
        }
    }

    override fun onFailure(
        call: Call<GetPointPurchaseResponse?>,
        t: Throwable,
    ) {
        pointsPurchaseLiveData.value = null
        ASRLoger.writeError("getPointsPurchase failure  " + t.message)

    }

}
