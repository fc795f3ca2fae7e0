/*
 * Posts the body of a 2xx check-in status save to the given LiveData and logs it as JSON. An error
 * status posts null and logs the code, and a transport failure posts null after printing the stack
 * trace.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveCheckedInStatusCallback (val liveData:MutableLiveData<SaveCheckedInStatusResponse>):
        Callback<SaveCheckedInStatusResponse> {
    override fun onResponse(
            call: Call<SaveCheckedInStatusResponse>,
            response: Response<SaveCheckedInStatusResponse>
    ) {
        // A 201 counts as success just like a 200, since isSuccessful accepts the whole 2xx range.
        if (response.isSuccessful) {
            liveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            liveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<SaveCheckedInStatusResponse>, t: Throwable) {
        t.printStackTrace()
        liveData.value = null
    }
}
