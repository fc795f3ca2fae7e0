/*
 * Publishes the raw JSON body returned by the endpoint-creation request to the caller's LiveData
 * and leaves parsing to observers. A non-2xx status or a transport failure publishes null instead.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateSaflokEndPointCallback(private val endPointData: MutableLiveData<JsonObject>) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // This line runs for every response before the status is checked, so it also records calls
        // that returned an error status.
        ASRLoger.writeLine(Log.INFO, "***************createSaflokEndPoint", "getEndPoint api called ")
        if (response.isSuccessful) {
            endPointData.value = response.body()
        } else {
            endPointData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
        endPointData.value = null
    }
}
