package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Chains two orderings: the injected primary comparator decides first, and only on a tie do the
 * keys that viewModel.sortByRatePlanName builds from each plan's name decide.
 */
class RatePlanNameTieBreakerAfterPerNightAsc(
    private val primary: Comparator<RatePlan>,
    private val viewModel: NativeBookingApartmentInfoViewModel
) : Comparator<RatePlan>{
    override fun compare(
        a: RatePlan,
        b: RatePlan
    ): Int {
        val primaryResult = primary.compare(a, b)
        // A nonzero primary result is final, so the name keys are built only for tied plans.
        if (primaryResult != 0){
            return primaryResult
        }

        // If ratePlanName is null, toString yields the text "null", which still produces a key.
        val nameKeyA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val nameKeyB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        return compareValues(nameKeyA,nameKeyB)
    }
}
