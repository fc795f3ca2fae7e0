/*
 * Declares property list callbacks: two take the selected BookingPropertyList, and one takes only
 * a property code string.
 */
package com.norrotor.asr.views.fragments.nativebooking.callback

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

interface NativeBookingPropertyCallBack {
    fun CallPropertyDetailsFromScreen(
        bookingPropertySelectedList: BookingPropertyList
    )

    fun CallApartmentDetailsFromScreen(
        bookingPropertySelectedList: BookingPropertyList
    )

    fun nativeItem(propertyCode: String)
}
