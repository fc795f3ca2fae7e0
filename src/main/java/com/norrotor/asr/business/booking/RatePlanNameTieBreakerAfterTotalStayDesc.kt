package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Wraps a primary comparator; for plans it calls equal, the order falls to name keys built by
 * viewModel.sortByRatePlanName.
 */
class RatePlanNameTieBreakerAfterTotalStayDesc(
    private val primary: Comparator<RatePlan>,
    private val viewModel: NativeBookingApartmentInfoViewModel
) : Comparator<RatePlan>{
    override fun compare(
        a: RatePlan,
        b: RatePlan
    ): Int {
        val primaryResult = primary.compare(a, b)
        // When primary returns nonzero, the name keys are never computed.
        if (primaryResult != 0){
            return primaryResult
        }
        // Both names go through the same view model method, so the two keys are comparable.
        val nameKeyA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val nameKeyB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        // Two plans with equal rates and equal name keys compare as 0.
        return compareValues(nameKeyA,nameKeyB)
    }
}
