/*
 * Publishes the room services list from an asynchronous request into the LiveData given at
 * construction. A 2xx status delivers the parsed body, and an HTTP error status or a transport
 * failure delivers null. Only the error-status path writes a log line.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.reservation.requestService.ServicesOutput
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomServicesCallback constructor(private val roomServicesLiveData: MutableLiveData<ServicesOutput>) :
    Callback<ServicesOutput> {
    override fun onResponse(call: Call<ServicesOutput>, response: Response<ServicesOutput>) {
        if (response.isSuccessful) {
            roomServicesLiveData.value = response.body()
        } else {
            roomServicesLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }


    }

    override fun onFailure(call: Call<ServicesOutput>, t: Throwable) {
        roomServicesLiveData.value = null
    }

}
