/*
 * Delivers the result of a Retrofit request for a JSON object into a LiveData as a NetworkResult.
 * A successful HTTP status publishes Success with the body. Any other status publishes Error
 * carrying the error body text, and logs the status code.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InterestsCallback(
    private var getInterestLiveData: MutableLiveData<NetworkResult<JsonObject>>,
) : Callback<JsonObject> {
    override fun onResponse(
        call: Call<JsonObject?>,
        response: Response<JsonObject?>,
    ) {
        if (response.isSuccessful) {
            // Setting value directly needs the main thread, which is where Retrofit on Android
            // delivers callbacks by default.
            getInterestLiveData.value = NetworkResult.Success(response.body()!!)
        } else {
            getInterestLiveData.value = NetworkResult.Error(response.errorBody()?.string().toString())
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<JsonObject?>,
        t: Throwable,
    ) {
        // Transport failures publish null rather than an Error, so observers must handle a null
        // value.
        getInterestLiveData.value = null
    }

}
