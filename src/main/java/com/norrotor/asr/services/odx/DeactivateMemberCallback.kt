/*
 * Reports the member-deactivation result to a LiveData of NetworkResult. A successful status wraps
 * the JSON body in NetworkResult.Success, and an error status wraps the error body's string form
 * in NetworkResult.Error. A transport failure sets the value to null, so observers must handle
 * three cases.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeactivateMemberCallback(private val deactivateLiveData: MutableLiveData<NetworkResult<JsonObject>>) :
    Callback<JsonObject> {
    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>
    ) {
        if (response.isSuccessful) {
            deactivateLiveData.value = NetworkResult.Success(response.body()!!)
        } else {
            deactivateLiveData.value = NetworkResult.Error(response.errorBody().toString())
            // The status code goes only to the log; observers see just the Error wrapper.
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        deactivateLiveData.value = null
    }
}
