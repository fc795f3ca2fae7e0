/*
 * Predicate over a pair whose room or plan may be null; it is true when the apartment name and the
 * rate plan name match the selection.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class RoomAndRatePlanNameNullSafeMatcher(
    private val selectedRoom: Apartments?,
    private val selectedRatePlan: RatePlan?
) : (Pair<Apartments?, RatePlan?>) -> Boolean {
    override fun invoke(kv: Pair<Apartments?, RatePlan?>): Boolean {
        // A null pair member and a null selection both yield null, so they match; a null on only
        // one side fails.
        return kv.first?.apartmentName == selectedRoom?.apartmentName
                && kv.second?.ratePlanName == selectedRatePlan?.ratePlanName
    }
}
