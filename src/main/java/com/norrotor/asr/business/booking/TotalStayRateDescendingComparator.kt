/*
 * Orders rate plans by total stay rate in the preferred currency, most expensive first, comparing
 * the rates as Double values.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class TotalStayRateDescendingComparator :
    Comparator<RatePlan> {
    /**
     * The operands are swapped, so a null total, which ranks lowest, sorts last.
     */
    override fun compare(
        o1: RatePlan,
        o2: RatePlan
    ): Int = compareValues(o2.totalStayRatePrefCurr?.toDouble(),o1.totalStayRatePrefCurr?.toDouble())
}
