/*
 * Predicate on a non-null room and rate plan pair that is true when the apartment name and the
 * rate plan name equal those of the selection.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class RoomAndRatePlanNameMatcher(
    private val selectedRoom: Apartments?,
    private val selectedRatePlan: RatePlan?
) : (Pair<Apartments, RatePlan>) -> Boolean {
    override fun invoke(kv: Pair<Apartments, RatePlan>): Boolean {
        // With no room or plan selected, the right-hand side is null, so a match needs a null name
        // in the pair.
        return kv.first.apartmentName == selectedRoom?.apartmentName
                && kv.second.ratePlanName == selectedRatePlan?.ratePlanName
    }
}
