/*
 * Orders rate plans by per-night rate in the preferred currency, cheapest first, comparing the
 * rates as Double values.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class PerNightRateAscendingComparator :
    Comparator<RatePlan> {
    override fun compare(
        o1: RatePlan,
        o2: RatePlan
    ): Int {
        // compareValues ranks null below any number, so a plan without a rate sorts first.
        return compareValues(o1.perNightRatePrefCurr?.toDouble(),o2.perNightRatePrefCurr?.toDouble())
    }
}
