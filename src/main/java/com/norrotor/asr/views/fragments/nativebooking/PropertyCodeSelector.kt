/*
 * Maps a booking property to its propertyCode, using an empty string when the code is null.
 */
package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

private object PropertyCodeSelector : (BookingPropertyList) -> String {
    override fun invoke(property: BookingPropertyList): String {
        return property.propertyCode ?: ""
    }
}
