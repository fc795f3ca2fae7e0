/*
 * Posts the body of a 2xx modify-reservation response to the given LiveData and logs it as JSON.
 * Any non-2xx status or transport failure posts null, so observers cannot tell an error response
 * from a failed request.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.booking.ModifiedBookingDetailsOutput
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyReservationCallback (val liveData:MutableLiveData<ModifiedBookingDetailsOutput>):
        Callback<ModifiedBookingDetailsOutput> {
    override fun onResponse(
            call: Call<ModifiedBookingDetailsOutput>,
            response: Response<ModifiedBookingDetailsOutput>
    ) {
        // isSuccessful is true only for codes 200 to 299, so a 304 or a 400 takes the null branch.
        if (response.isSuccessful) {
            liveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<ModifiedBookingDetailsOutput>, t: Throwable) {
        t.printStackTrace()
        liveData.value = null
    }
}
