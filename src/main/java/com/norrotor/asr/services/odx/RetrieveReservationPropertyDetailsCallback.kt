/*
 * Publishes the list of properties returned by an asynchronous request into the LiveData given at
 * construction. A 2xx body, which may be an empty list or null, is passed through unchanged. An
 * error status or a transport failure posts null, and only the error status is logged.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.reservation.retrieveReservation.Property
import com.norrotor.asr.configs.utils.ASRLoger
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrieveReservationPropertyDetailsCallback constructor(private val propertyDetailsLiveData: MutableLiveData<ArrayList<Property>>) :
    Callback<ArrayList<Property>?> {
    override fun onResponse(
        call: Call<ArrayList<Property>?>,
        response: Response<ArrayList<Property>?>
    ) {
        if (response.isSuccessful) {
            propertyDetailsLiveData.value = response.body()
        } else {
            propertyDetailsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }

    }

    override fun onFailure(call: Call<ArrayList<Property>?>, t: Throwable) {
        propertyDetailsLiveData.value = null
    }

}
