/*
 * Sorts listings by per-night rate in the preferred currency, highest first, so rates 120, null,
 * 95 come out as 120, 95, null.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class SortPerNightRateDescending26<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as BookingPropertyList).perNightRatePrefCurr?.toDouble(),
        (a as BookingPropertyList).perNightRatePrefCurr?.toDouble()
    )
}
