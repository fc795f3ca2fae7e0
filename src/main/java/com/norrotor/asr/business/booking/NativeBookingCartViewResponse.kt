/*
 * Second name for the cart response, and both names denote one type.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse

typealias NativeBookingCartViewResponse = NativeBookingBookingCartResponse
