/*
 * Turns a reservation modification reply into a value on the supplied LiveData. A 2xx body is
 * posted and logged as JSON. A non-2xx error body is parsed for errorCode and errorMessage, which
 * are copied into a new response object. An error body that cannot be parsed, or a transport
 * failure, posts null. Because value is assigned directly, these callbacks must run on the main
 * thread.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingModifyReservationResponse
import com.norrotor.asr.configs.utils.ASRLoger

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageInitiateReservationCallback(val liveData:MutableLiveData<NativeBookingModifyReservationResponse>):
        Callback<NativeBookingModifyReservationResponse> {
    override fun onResponse(
            call: Call<NativeBookingModifyReservationResponse>,
            response: Response<NativeBookingModifyReservationResponse>
    ) {
        if (response.isSuccessful) {
            liveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            try {
                // For example, a 409 whose body is {"errorCode":"X","errorMessage":"Y"} yields a
                // response with errorCode X and errorMessage Y, while optString gives empty
                // strings for keys that are absent.
                val jObjError = JSONObject(response.errorBody()?.charStream()?.readText())
                val errorCode = jObjError.optString("errorCode");
                val errorMessage = jObjError.optString("errorMessage");
                val result = NativeBookingModifyReservationResponse()
                result.errorCode = errorCode
                result.errorMessage = errorMessage
                liveData.value = result
                ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            } catch (e: JSONException) {
                e.printStackTrace()
                ASRLoger.writeError("JSONException: "+e.message)
                liveData.value = null
            }
        }
    }

    override fun onFailure(call: Call<NativeBookingModifyReservationResponse>, t: Throwable) {
        t.printStackTrace()
        liveData.value = null
    }
}
