/*
 * Handles a popular-destinations response for BookFragment. A null response or an empty city list
 * falls back to setPopularDestinationJsonData.
 */
package com.norrotor.asr.views.fragments.dashboard

import com.norrotor.asr.business.populardestination.City
import com.norrotor.asr.business.populardestination.PopularDestinationResponse
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState

internal class PopularDestinationCallback constructor(
    private val fragment: BookFragment,
    private val state: ApiState<PopularDestinationResponse>
) : Function1<PopularDestinationResponse?, Unit> {

    override fun invoke(response: PopularDestinationResponse?) {
        if (response != null && response.cityList.isNotEmpty()) {
            // Takes at most three cities: five cities give indices 0 to 2, and two give both,
            // while toMutableList copies the slice so the fragment never edits the response's
            // list.
            val subList: List<City> = response.cityList.subList(
                0,
                minOf(3, response.cityList.size)
            )
            fragment.setPopularDestinationThreeCardData(
                subList.toMutableList(),
                state.data
            )
        } else {
            fragment.setPopularDestinationJsonData()
        }
    }
}
