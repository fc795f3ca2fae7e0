package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Whatever order primary imposes is kept; plans that primary ranks equal are then ordered by the
 * name keys from viewModel.sortByRatePlanName.
 */
class RatePlanNameTieBreakerAfterPerNightDesc(
    private val primary: Comparator<RatePlan>,
    private val viewModel: NativeBookingApartmentInfoViewModel
) : Comparator<RatePlan>{
    override fun compare(
        a: RatePlan,
        b: RatePlan
    ): Int {
        val primaryResult = primary.compare(a, b)
        // Returning early skips the two viewModel calls whenever the primary comparison already
        // settles the order.
        if (primaryResult != 0){
            return primaryResult
        }

        val nameKeyA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val nameKeyB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        // Name keys always compare ascending, even when primary sorts descending, so ties read in
        // the same name order.
        return compareValues(nameKeyA,nameKeyB)
    }
}
