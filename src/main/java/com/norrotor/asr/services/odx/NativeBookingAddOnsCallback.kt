/*
 * Delivers booking add-ons from a Retrofit call into LiveData. A successful status publishes the
 * parsed NativeBookingAddOnsResponse, and a non-success status publishes null and logs the code. A
 * transport failure prints the stack trace and publishes null.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NativeBookingAddOnsCallback(
    private var addOnsLiveData: MutableLiveData<NativeBookingAddOnsResponse>,
) : Callback<NativeBookingAddOnsResponse> {
    override fun onResponse(
        call: Call<NativeBookingAddOnsResponse?>,
        response: Response<NativeBookingAddOnsResponse?>,
    ) {
        if (response.isSuccessful) {
            // Retrofit returns a null body for empty replies such as 204, in which case observers
            // also receive null here.
            addOnsLiveData.value = response.body()
        } else {
            addOnsLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())

        }
    }

    override fun onFailure(
        call: Call<NativeBookingAddOnsResponse?>,
        t: Throwable,
    ) {
        t.printStackTrace()
        addOnsLiveData.value = null
    }

}
