/*
 * Publishes a booking filter search response to LiveData. It sends the parsed
 * BookingFilterResponse on a successful status, and null when the status is not successful or the
 * request fails in transport. Only the status-error branch logs, recording the HTTP code.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.configs.utils.ASRLoger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PropertyFilterResponseCallback(
    private var bookingSearchLiveData: MutableLiveData<BookingFilterResponse>,

    ) : Callback<BookingFilterResponse> {
    override fun onResponse(
        call: Call<BookingFilterResponse?>,
        response: Response<BookingFilterResponse?>,
    ) {
        if (response.isSuccessful) {
            // Retrofit gives a null body for empty replies such as 204, so observers can receive
            // null even on success.
            bookingSearchLiveData.value = response.body()
        } else {
            bookingSearchLiveData.value = null
            ASRLoger.writeError("errorcode " + response.code() + "=======" + response.errorBody())
        }
    }

    override fun onFailure(
        call: Call<BookingFilterResponse?>,
        t: Throwable,
    ) {
        bookingSearchLiveData.value = null
    }

}
