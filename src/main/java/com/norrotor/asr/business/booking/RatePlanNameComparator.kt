package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Orders rate plans by ratePlanName, case-sensitively, with null names first; for example "Zeta"
 * precedes "alpha".
 */
class RatePlanNameComparator : Comparator<RatePlan> {
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        return compareValues(o1!!.ratePlanName, o2!!.ratePlanName)
    }
}
