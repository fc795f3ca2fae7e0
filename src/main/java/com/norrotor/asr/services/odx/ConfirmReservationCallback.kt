/*
 * Turns the reservation-confirmation response into a NativeBookingConfirmReservationResponse for
 * observers of the supplied LiveData. On success the server's object is published and logged as
 * JSON. On an HTTP error, the error body is parsed as JSON and its errorCode and errorMessage are
 * copied into a freshly built response, so observers receive an object and can show the server's
 * message. A body that fails JSON parsing, or a transport failure, yields null.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationResponse
import com.norrotor.asr.configs.utils.ASRLoger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmReservationCallback(private val confirmReservationLiveData: MutableLiveData<NativeBookingConfirmReservationResponse>) : Callback<NativeBookingConfirmReservationResponse> {
    override fun onResponse(
        call: Call<NativeBookingConfirmReservationResponse>,
        response: Response<NativeBookingConfirmReservationResponse>
    ) {
        if (response.isSuccessful) {
            confirmReservationLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            try {
                val responseContent = response.errorBody()?.charStream()?.readText()
                val responseJson = JSONObject(responseContent)
                // optString returns an empty string for an absent key, so a JSON error body
                // without these fields still publishes a response whose codes and message are
                // empty.
                val errorCode = responseJson.optString("errorCode")
                val errorMessage = responseJson.optString("errorMessage")
                val nativeBookingConfirmReservationResponse =
                    NativeBookingConfirmReservationResponse()
                // The error code doubles as the response code
                nativeBookingConfirmReservationResponse.responseCode = errorCode
                nativeBookingConfirmReservationResponse.errorCode = errorCode
                nativeBookingConfirmReservationResponse.errorMessage = errorMessage
                confirmReservationLiveData.value = nativeBookingConfirmReservationResponse

                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            } catch (e: JSONException) {
                e.printStackTrace()
                ASRLoger.writeError("JSONException: " + e.message)
                // Only JSONException is caught here; observers then get null, the same as for a
                // transport failure.
                confirmReservationLiveData.value = null
            }
        }
    }

    /**
     * Network-level failures publish null, while HTTP errors with a JSON body publish a populated
     * response.
     */
    override fun onFailure(call: Call<NativeBookingConfirmReservationResponse>, t: Throwable) {
        t.printStackTrace()
        confirmReservationLiveData.value = null
    }
}
