/*
 * Posts the body of a 2xx registration form submission to the given LiveData. An error status or a
 * transport failure posts null, and only the error status is logged.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.reservation.registration.ReservationRegistrationSubmitResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitRegistrationFormCallback(val liveData:MutableLiveData<ReservationRegistrationSubmitResponse>):
        Callback<ReservationRegistrationSubmitResponse> {
    override fun onResponse(
            call: Call<ReservationRegistrationSubmitResponse>,
            response: Response<ReservationRegistrationSubmitResponse>
    ) {
        if (response.isSuccessful) {
            liveData.value = response.body()
            // The body is logged through its toString by string interpolation, not through Gson,
            // so a null body is logged as "null".
            ASRLoger.writeLine(Log.INFO, "result == ", "${response.body()}")
        } else {
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
            liveData.value = null
        }
    }

    override fun onFailure(call: Call<ReservationRegistrationSubmitResponse>, t: Throwable) {
        liveData.value = null
    }
}
