package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Orders plans ascending by totalStayRatePrefCurr as a Double, and a missing price counts as 0.0.
 */
class RatePlanPriceZeroDefaultComparator : Comparator<RatePlan> {
    override fun compare(o1: RatePlan, o2: RatePlan): Int {
        // A null price ties with an actual 0.0, for example null and "0" both compare as 0.0.
        return compareValues(
            o1.totalStayRatePrefCurr?.toDouble() ?: 0.0,
            o2.totalStayRatePrefCurr?.toDouble() ?: 0.0
        )
    }
}
