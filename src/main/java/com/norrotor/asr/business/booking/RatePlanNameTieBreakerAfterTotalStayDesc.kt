package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.RatePlan

/**
 * Total-stay descending order, with ties broken by the view model's rate plan name key.
 */
class RatePlanNameTieBreakerAfterTotalStayDesc(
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
        // A null ratePlanName is turned into the text "null" by toString before keying.
        val regularCodeA = viewModel.sortByRatePlanName(a.ratePlanName.toString())
        val regularCodeB = viewModel.sortByRatePlanName(b.ratePlanName.toString())

        // Keys compare ascending, whatever direction the primary comparator uses.
        return compareValues(regularCodeA,regularCodeB)
    }
}
