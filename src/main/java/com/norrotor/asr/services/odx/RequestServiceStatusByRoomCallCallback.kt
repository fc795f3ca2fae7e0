/*
 * Publishes a room's service-request status, returned by an asynchronous call, into the LiveData
 * given at construction. A 2xx response passes its body through, and because the type is nullable
 * that body can itself be null. The body is logged as Gson JSON, while an error status or a
 * transport failure posts null.
 */
package com.norrotor.asr.services.odx

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestServiceStatusByRoomCallCallback constructor(private val requestServiceStatusLiveData: MutableLiveData<RequestStatusOutput>) :
    Callback<RequestStatusOutput?> {
    override fun onResponse(
        call: Call<RequestStatusOutput?>,
        response: Response<RequestStatusOutput?>
    ) {
        if (response.isSuccessful) {
            requestServiceStatusLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {

            requestServiceStatusLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }


    }

    override fun onFailure(call: Call<RequestStatusOutput?>, t: Throwable) {
        t.printStackTrace();
       requestServiceStatusLiveData.value = null
    }

}
