package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan
import java.util.Locale

/**
 * Wraps baseComparator so its order wins, and only its ties fall back to comparing ratePlanName
 * case-insensitively.
 */
class RatePlanNameThenComparator(private val baseComparator: Comparator<RatePlan>) :
    Comparator<RatePlan> {
    override fun compare(o1: RatePlan?, o2: RatePlan?): Int {
        var result = baseComparator.compare(o1, o2)
        // Locale.ROOT keeps lowercasing independent of the device locale; "Suite" and "suite"
        // still tie at 0, and null names sort first.
        if (result == 0) result =
            compareValues(o1!!.ratePlanName?.lowercase(Locale.ROOT), o2!!.ratePlanName?.lowercase(Locale.ROOT))
        return result
    }
}
