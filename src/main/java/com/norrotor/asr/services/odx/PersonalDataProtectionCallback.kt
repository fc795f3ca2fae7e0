/*
 * Publishes the personal data protection response for a booking into LiveData. A successful status
 * passes the parsed body through and logs it as JSON. A non-success status publishes null and logs
 * the HTTP code, and a transport failure prints the stack trace and also publishes null.
 */
package com.norrotor.asr.services.odx

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PersonalDataProtectionCallback(
    private var personalDataProtectionLiveData: MutableLiveData<NativeBookingPersonalDataProtectionResponse>
) : Callback<NativeBookingPersonalDataProtectionResponse> {
    override fun onResponse(
        call: Call<NativeBookingPersonalDataProtectionResponse>,
        response: Response<NativeBookingPersonalDataProtectionResponse>
    ) {
        if (response.isSuccessful) {
            personalDataProtectionLiveData.value = response.body()
            // Logged after publishing, so a failure while serializing the body for the log cannot
            // keep observers from receiving it.
            ASRLoger.writeLine(Log.INFO, "result == ", Gson().toJson(response.body()))
        } else {
            personalDataProtectionLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<NativeBookingPersonalDataProtectionResponse>,
        t: Throwable
    ) {
        t.printStackTrace()
        // Uses the same null as the HTTP error branch, so observers see one value for both kinds
        // of failure.
        personalDataProtectionLiveData.value = null
    }
}
