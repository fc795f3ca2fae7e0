/*
 * Implements NativeBookingCartInterface with a body that does nothing, so reports of API success
 * or failure are ignored.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface

class NativeBookingCartCallback : NativeBookingCartInterface {
    override fun isNativeBookingAPISucceeded(isNativeBookingAPISucceeded: Boolean) {
        // Intentionally empty.
    }
}
