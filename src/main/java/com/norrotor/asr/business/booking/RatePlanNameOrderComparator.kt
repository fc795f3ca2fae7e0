package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Orders rate plans by ratePlanName, nulls first; uppercase letters sort before lowercase ones.
 */
class RatePlanNameOrderComparator : Comparator<RatePlan> {
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        return compareValues(o1!!.ratePlanName, o2!!.ratePlanName)
    }
}
