/*
 * Delivers the price-distribution response to the given LiveData. A 2xx body is posted and logged
 * as JSON. An error status posts null and logs its code, while a transport failure posts null
 * after printing its stack trace.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PriceDistributionCallback(val liveData:MutableLiveData<NativeBookingPriceDistributionResponse>): Callback<NativeBookingPriceDistributionResponse> {
    override fun onResponse(
            call: Call<NativeBookingPriceDistributionResponse>,
            response: Response<NativeBookingPriceDistributionResponse>
    ) {
        if (response.isSuccessful) {
            liveData.value = response.body()
            // Gson serializes the body after it has been posted, so a 2xx response without a body
            // reaches observers as null and logs the text "null".
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<NativeBookingPriceDistributionResponse>, t: Throwable) {
        t.printStackTrace()
        liveData.value = null
    }
}
