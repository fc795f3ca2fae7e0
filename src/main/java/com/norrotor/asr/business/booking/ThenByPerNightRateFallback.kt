/*
 * Wraps a comparator so that any tie it reports is broken by ascending per-night rate, with nulls
 * first; otherwise its result passes straight through.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class ThenByPerNightRateFallback<T>(private val thenBy: Comparator<T>): Comparator<T>{
    override fun compare(a: T, b: T): Int {
        var result = thenBy.compare(a, b)
        if (result == 0) {
            // The casts run only on a tie, so elements are cast to BookingPropertyList only when
            // the wrapped comparator returns 0.
            result = compareValues((a as BookingPropertyList).perNightRatePrefCurr?.toDouble(), (b as BookingPropertyList).perNightRatePrefCurr?.toDouble())
        }
        return result
    }
}
