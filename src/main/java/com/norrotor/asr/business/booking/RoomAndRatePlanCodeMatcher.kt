/*
 * Predicate over a room and rate plan pair that is true only when the apartment name matches the
 * selected room and the rate plan code matches the selected plan.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class RoomAndRatePlanCodeMatcher(
    private val selectedRoom: Apartments?,
    private val selectedRatePlan: RatePlan?
) : (Pair<Apartments?, RatePlan?>) -> Boolean {
    override fun invoke(kv: Pair<Apartments?, RatePlan?>): Boolean {
        // Safe calls turn a null pair member or a null selection into null, and null equals null,
        // so two missing sides count as a match.
        return kv.first?.apartmentName == selectedRoom?.apartmentName
                && kv.second?.ratePlanCode == selectedRatePlan?.ratePlanCode
    }
}
