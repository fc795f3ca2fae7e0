/*
 * Publishes the manage-reservation response to LiveData and logs it as JSON when the HTTP status
 * is successful. A non-success status publishes null and logs the code. A transport failure prints
 * the stack trace and publishes null. Observers therefore receive either a parsed
 * ManageReservationOutput or null.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageReservationCallback(
    private var manageReservationLiveData: MutableLiveData<ManageReservationOutput>,
) : Callback<ManageReservationOutput> {
    override fun onResponse(
        call: Call<ManageReservationOutput>,
        response: Response<ManageReservationOutput>,
    ) {
        if (response.isSuccessful) {
            manageReservationLiveData.value = response.body()
            // Logged after publishing, so an exception while serializing the body for the log
            // cannot stop observers from getting the value.
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            manageReservationLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<ManageReservationOutput>,
        t: Throwable,
    ) {
        t.printStackTrace()
        manageReservationLiveData.value = null
    }
}
