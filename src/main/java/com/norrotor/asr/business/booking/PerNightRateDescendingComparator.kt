/*
 * Orders rate plans by per-night rate in the preferred currency, most expensive first, comparing
 * the rates as Double values.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class PerNightRateDescendingComparator :
    Comparator<RatePlan> {
    override fun compare(
        o1: RatePlan,
        o2: RatePlan
    ): Int {
        // Swapping o2 and o1 reverses compareValues, so a null rate, which counts as lowest, sorts
        // last.
        return compareValues(o2.perNightRatePrefCurr?.toDouble(),o1.perNightRatePrefCurr?.toDouble())
    }
}
