package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

class AppExclusiveFirstComparator : Comparator<RatePlan> {
    /**
     * Plans with equal flags return 0; both plans must be non-null.
     */
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        // Arguments swapped for descending order, so app-exclusive plans come first.
        return compareValues(
            o2!!.isAppExclusive, o1!!.isAppExclusive
        )
    }
}
