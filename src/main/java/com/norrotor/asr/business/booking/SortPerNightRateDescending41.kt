/*
 * Sorts listings by per-night rate in the preferred currency, highest first, with listings that
 * have no rate last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class SortPerNightRateDescending41<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as BookingPropertyList).perNightRatePrefCurr?.toDouble(),
        (a as BookingPropertyList).perNightRatePrefCurr?.toDouble()
    )
}
