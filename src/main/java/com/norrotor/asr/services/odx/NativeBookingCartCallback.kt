/*
 * Forwards the result of a booking-cart request to a NativeBookingCartInterface instead of a
 * LiveData. The listener gets the body of a 2xx response, or null for any other status and for a
 * transport failure.
 */
package com.norrotor.asr.services.odx

import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NativeBookingCartCallback( val nativeBookingCartInterface: NativeBookingCartInterface):Callback<NativeBookingBookingCartResponse> {
    override fun onResponse(
        call: Call<NativeBookingBookingCartResponse>,
        response: Response<NativeBookingBookingCartResponse>
    ) {
        if (response.isSuccessful) {
            nativeBookingCartInterface.onCartResponseReceived(response.body())
        } else {
            nativeBookingCartInterface.onCartResponseReceived(null)
        }
    }

    override fun onFailure(call: Call<NativeBookingBookingCartResponse>, t: Throwable) {
        // The listener gets null here as well, so a null argument covers both error statuses and
        // network failures.
        nativeBookingCartInterface.onCartResponseReceived(null)

        t.printStackTrace()
    }
}
