/*
 * Delivers the response of the booking code-prefix check to a LiveData owned by the caller. The
 * parsed NativeBookingCheckCodePrefixResponse is set on a successful status. A non-2xx status or a
 * transport failure sets null instead. The status code goes to the app logger, and the throwable's
 * stack trace goes to standard error.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixResponse
import com.norrotor.asr.configs.utils.ASRLoger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckCodePrefixCallback(private val codePrefixResponseLiveData: MutableLiveData<NativeBookingCheckCodePrefixResponse>) : Callback<NativeBookingCheckCodePrefixResponse> {
    override fun onResponse(
        call: Call<NativeBookingCheckCodePrefixResponse>,
        response: Response<NativeBookingCheckCodePrefixResponse>
    ) {
        if (response.isSuccessful) {
            codePrefixResponseLiveData.value = response.body()
        } else {
            // Observers cannot tell an error status from a network failure, because both set null.
            codePrefixResponseLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(call: Call<NativeBookingCheckCodePrefixResponse>, t: Throwable) {
        t.printStackTrace()
        codePrefixResponseLiveData.value = null
    }
}
