/*
 * A callback contract in which every method has a default body, so an implementer overrides only
 * the methods it needs; success, error and failure all lead into onCartResponseReceived.
 */
package com.norrotor.asr.business.booking.cart

import com.norrotor.asr.business.booking.NativeBookingCartViewResponse

interface NativeBookingCartInterface {
    fun onCartResponseReceived(nativeBookingBookingCartResponse: NativeBookingBookingCartResponse?) {}
    fun isNativeBookingAPISucceeded(success: Boolean) {}
    fun onSuccessNativeBookingCartResponse(response: NativeBookingBookingCartResponse) = onCartResponseReceived(response)
    /**
     * The error text and the Throwable below are dropped, so the receiver gets null in both cases.
     */
    fun onErrorNativeBookingCartResponse(error: String) = onCartResponseReceived(null)
    fun onFailureNativeBookingCartResponse(t: Throwable) = onCartResponseReceived(null)
    fun onCartApiResponse(guestUniqueId: String?, response: NativeBookingCartViewResponse?) {}
    fun onCartApiFailure(response: NativeBookingCartViewResponse?) {}
}
