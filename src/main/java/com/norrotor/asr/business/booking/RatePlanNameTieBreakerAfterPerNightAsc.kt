package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Per-night ascending order, with rate plans that tie on price ordered by the name key.
 */
class RatePlanNameTieBreakerAfterPerNightAsc(
    private val primary: Comparator<RatePlan>,
    private val viewModel: NativeBookingApartmentInfoViewModel
) : Comparator<RatePlan>{
    override fun compare(
        a: RatePlan,
        b: RatePlan
    ): Int {
        val primaryCount = primary.compare(a, b)
        if (primaryCount != 0){
            return primaryCount
        }

        // Equal prices reach this point only. A null name is keyed as the text "null".
        val regularCodeA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val regularCodeB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        return compareValues(regularCodeA,regularCodeB)
    }
}
