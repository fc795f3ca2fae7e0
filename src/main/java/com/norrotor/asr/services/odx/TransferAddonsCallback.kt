/*
 * Publishes the airport-transfer add-on result of a Retrofit call to a LiveData. A 2xx reply posts
 * the body, which may be null for an empty response, and logs it serialised with Gson. A non-2xx
 * reply posts null and logs the status code. A transport failure prints the stack trace and posts
 * null.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.booking.reservation.NativeBookingAirportTransferOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransferAddonsCallback(
    private val transferAddonsLiveData: MutableLiveData<NativeBookingAirportTransferOutput?>
) : Callback<NativeBookingAirportTransferOutput?> {
    override fun onResponse(
        call: Call<NativeBookingAirportTransferOutput?>,
        response: Response<NativeBookingAirportTransferOutput?>
    ) {
        if (response.isSuccessful) {
            transferAddonsLiveData.value = response.body()

            val gson = Gson()
            // Gson serialises a null body as the text null, so this log line is still written when
            // the body is empty.
            val json = gson.toJson(response.body())

            ASRLoger.writeLine(Log.INFO, "result == ", json)
        } else {
            transferAddonsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<NativeBookingAirportTransferOutput?>,
        t: Throwable
    ) {
        t.printStackTrace()
        transferAddonsLiveData.value = null
    }
}
