package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Orders rate plans by ratePlanName, with null names first and ties only on equal names.
 */
class RatePlanNameTieComparator : Comparator<RatePlan> {
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        return compareValues(o1!!.ratePlanName, o2!!.ratePlanName)
    }
}
