/*
 * Another name for the same cart response type, interchangeable everywhere.
 */
package com.norrotor.asr.business.booking.cart

typealias NativeBookingResponse = NativeBookingBookingCartResponse
