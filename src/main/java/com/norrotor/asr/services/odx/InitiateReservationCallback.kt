/*
 * Delivers the outcome of a reservation-initiation Retrofit call to a LiveData. A 2xx reply posts
 * the body and logs it as JSON. A non-2xx reply becomes a new response object that carries only
 * the server's errorCode and errorMessage, so observers can show the server's reason. An error
 * body that cannot be parsed, or a transport failure, posts null.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.configs.utils.ASRLoger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InitiateReservationCallback(
    private val initiateReservationLiveData: MutableLiveData<NativeBookingInitiateReservationResponse?>
) : Callback<NativeBookingInitiateReservationResponse?> {
    override fun onResponse(
        call: Call<NativeBookingInitiateReservationResponse?>,
        response: Response<NativeBookingInitiateReservationResponse?>
    ) {
        if (response.isSuccessful) {
            initiateReservationLiveData.value = response.body()

            val gson = Gson()
            val json = gson.toJson(response.body())

            ASRLoger.writeLine(Log.INFO, "result == ", json)
        } else {
            try {
                // The error body stream is read once into a string here. optString returns an
                // empty string for a missing key, so {"errorCode":"E1"} gives errorCode E1 and an
                // empty errorMessage.
                val jsonObj = JSONObject(response.errorBody()?.charStream()?.readText())
                val errorCode = jsonObj.optString("errorCode")

                val errorMessage = jsonObj.optString("errorMessage")

                initiateReservationLiveData.value = NativeBookingInitiateReservationResponse().apply {
                    this.errorCode = errorCode
                    this.errorMessage = errorMessage
                }

                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            } catch (e: JSONException) {
                e.printStackTrace()
                ASRLoger.writeError("JSONException: " + e.message)
                initiateReservationLiveData.value = null
            }
        }
    }

    override fun onFailure(
        call: Call<NativeBookingInitiateReservationResponse?>,
        t: Throwable
    ) {
        t.printStackTrace()
        initiateReservationLiveData.value = null
    }
}
