/*
 * Orders rate plans by total stay rate in the preferred currency, cheapest first, comparing the
 * rates as Double values.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class TotalStayRateAscendingComparator :
    Comparator<RatePlan> {
    /**
     * A null total ranks below any number, so such plans sort first.
     */
    override fun compare(
        o1: RatePlan,
        o2: RatePlan
    ): Int = compareValues(o1.totalStayRatePrefCurr?.toDouble(),o2.totalStayRatePrefCurr?.toDouble())
}
