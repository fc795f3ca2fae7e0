/*
 * Wraps the body of a successful consent request in NetworkResult.Success, publishes it to
 * LiveData and logs it. A non-success status is only logged, so the LiveData keeps its previous
 * value and observers receive no new emission for that call.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketingConsentCallback(
    private val liveData: MutableLiveData<NetworkResult<JsonObject>>
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            liveData.value = NetworkResult.Success(response.body()!!)
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
        } else {
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

    }
}
