package com.norrotor.asr.business.booking.cart

/**
 * Empty default bodies let implementers override only the callbacks they need.
 */
interface NativeBookingCartInterface {
    fun onCartResponseReceived(nativeBookingBookingCartResponse: NativeBookingBookingCartResponse?) {}
    fun isNativeBookingAPISucceeded(success: Boolean) {}
}
