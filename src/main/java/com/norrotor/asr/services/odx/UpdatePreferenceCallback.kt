/*
 * Wraps the preference update outcome in NetworkResult on the given LiveData. A 2xx body becomes
 * Success, and any other status becomes Error carrying the raw error body text. A transport
 * failure posts plain null, so observers must handle null as well as both NetworkResult cases.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePreferenceCallback(val liveData:MutableLiveData<NetworkResult<UpdatePreferenceResponse>>):
        Callback<UpdatePreferenceResponse> {
    override fun onResponse(
            call: Call<UpdatePreferenceResponse>,
            response: Response<UpdatePreferenceResponse>
    ) {
        if (response.isSuccessful) {
            // The !! requires a 2xx response to carry a body; a success without one throws before
            // anything is posted.
            liveData.value = NetworkResult.Success(response.body()!!)
            ASRLoger.writeLine(Log.INFO, "UPdatePREFERENCE result ****** ", response.message())
        } else {
            // The error body is read as text, and a missing body becomes an empty message.
            liveData.value = NetworkResult.Error(response.errorBody()?.string().orEmpty())
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }
    override fun onFailure(call: Call<UpdatePreferenceResponse>, t: Throwable) {
        liveData.value = null
        ASRLoger.writeError("Failure--- "+t.message)
    }
}
