/*
 * Wraps another comparator and consults the per-night rate only when the wrapped one reports a
 * tie, which gives a two-level sort.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

// Breaks ties of the preceding comparator by ascending per-night rate.
class ThenByPerNightRate<T>(private val thenBy: Comparator<T>): Comparator<T>{
    override fun compare(a: T, b: T): Int {
        // The wrapped comparator always runs first, and any nonzero result it gives is returned
        // unchanged.
        var result = thenBy.compare(a, b)
        if (result == 0) {
            val a1 = a as BookingPropertyList
            val b1 = b as BookingPropertyList
            // The order here is ascending with null rates first, so tied listings at 95 and 80
            // come out as 80, then 95.
            result = compareValues(a1.perNightRatePrefCurr?.toDouble(), b1.perNightRatePrefCurr?.toDouble())
        }
        return result
    }
}
