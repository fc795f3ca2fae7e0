/*
 * Delivers the status returned for a room into the LiveData given at construction. A 2xx status
 * delivers the parsed body, and an HTTP error status or a transport failure delivers null.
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

class RequestStatusByRoomCallCallback constructor(private val requestStatusLiveData: MutableLiveData<RequestStatusOutput>) :
    Callback<RequestStatusOutput?> {
    override fun onResponse(
        call: Call<RequestStatusOutput?>,
        response: Response<RequestStatusOutput?>
    ) {

        // setValue notifies active observers synchronously, so they run before the success log
        // line below is written.
        if (response.isSuccessful) {
            requestStatusLiveData.value = response.body()
            ASRLoger.writeLine(Log.INFO, "result == ",Gson().toJson(response.body()))
        } else {

            requestStatusLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<RequestStatusOutput?>, t: Throwable) {
        t.printStackTrace();
       requestStatusLiveData.value = null
    }

}
