package com.norrotor.asr.views.fragments.nativebooking.callback

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

/**
 * Property and apartment detail requests both receive the same selected BookingPropertyList.
 */
interface NativeBookingPropertyCallBack {
    fun CallPropertyDetailsFromScreen(
        bookingPropertySelectedList: BookingPropertyList
    )

    fun CallApartmentDetailsFromScreen(
        bookingPropertySelectedList: BookingPropertyList
    )

    /**
     * showAll is passed as a String rather than a Boolean.
     */
    fun nativeItem(showAll: String)
}
