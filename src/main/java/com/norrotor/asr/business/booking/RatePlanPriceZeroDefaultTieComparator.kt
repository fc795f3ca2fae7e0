package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Orders plans ascending by Double price, with a missing totalStayRatePrefCurr treated as 0.0.
 */
class RatePlanPriceZeroDefaultTieComparator : Comparator<RatePlan> {
    /**
     * The parameters are non-null, so Kotlin callers cannot pass null plans here.
     */
    override fun compare(o1: RatePlan, o2: RatePlan): Int {
        return compareValues(
            o1.totalStayRatePrefCurr?.toDouble() ?: 0.0,
            o2.totalStayRatePrefCurr?.toDouble() ?: 0.0
        )
    }
}
