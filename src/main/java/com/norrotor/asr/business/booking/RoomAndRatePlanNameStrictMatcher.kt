/*
 * Predicate on a non-null pair that is true when the apartment name matches the possibly null
 * selected room and the rate plan name matches the required selected plan.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class RoomAndRatePlanNameStrictMatcher(
    private val selectedRoom: Apartments?,
    private val selectedRatePlan: RatePlan
) : (Pair<Apartments, RatePlan>) -> Boolean {
    override fun invoke(kv: Pair<Apartments, RatePlan>): Boolean {
        // Only the room side is a safe call; selectedRatePlan is non-null, so its name is read
        // directly.
        return kv.first.apartmentName == selectedRoom?.apartmentName
                && kv.second.ratePlanName == selectedRatePlan.ratePlanName
    }
}
