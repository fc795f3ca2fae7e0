package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class RatePlanPriceComparator : Comparator<RatePlan> {
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        // Converts each totalStayRatePrefCurr to a Double; a null price sorts first, for example
        // null < 0.0 < 99.5.
        return compareValues(
            o1!!.totalStayRatePrefCurr?.toDouble(),
            o2!!.totalStayRatePrefCurr?.toDouble()
        )
    }
}
