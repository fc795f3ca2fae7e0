package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Breaks ties left by the primary comparator by comparing rate plan names after
 * viewModel.sortByRatePlanName turns each name into a sort key.
 */
class RatePlanNameTieBreakerAfterTotalStayAsc(
    private val primary: Comparator<RatePlan>,
    private val viewModel: NativeBookingApartmentInfoViewModel
) : Comparator<RatePlan>{
    override fun compare(
        a: RatePlan,
        b: RatePlan
    ): Int {
        val primaryResult = primary.compare(a, b)
        // Any nonzero primary result decides the order outright.
        if (primaryResult != 0){
            return primaryResult
        }

        // A null ratePlanName becomes "null" through toString before the key is built.
        val nameKeyA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val nameKeyB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        // A null key from sortByRatePlanName would sort before any non-null key.
        return compareValues(nameKeyA,nameKeyB)
    }
}
