/*
 * Wraps the raw JSON result of a generic Retrofit call in NetworkResult and publishes it to a
 * LiveData. A 2xx reply becomes Success holding the body. Any other status becomes Error holding
 * the error body text. A transport failure sets the value to null rather than to an Error.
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

class MakeApiCallCallback(
    private val responseAsrResult: MutableLiveData<NetworkResult<JsonObject>>
) : Callback<JsonObject?> {

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        responseAsrResult.value = null
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        if (response.isSuccessful) {
            ASRLoger.writeLine(Log.INFO, "result == ", response.body().toString())
            responseAsrResult.value = NetworkResult.Success(response.body()!!)
        } else {
            ASRLoger.writeError("errorcode dashboard " + response.code() + "=======" + response.errorBody())
            // string() consumes the error body, so it can be read only once per response.
            responseAsrResult.value = NetworkResult.Error(response.errorBody()?.string().toString())
        }
    }
}
