/*
 * Sorts listings by total stay rate in the preferred currency, highest first, with listings that
 * have no rate last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class SortTotalStayRateDescending30<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as BookingPropertyList).totalStayRatePrefCurr?.toDouble(),
        (a as BookingPropertyList).totalStayRatePrefCurr?.toDouble()
    )
}
