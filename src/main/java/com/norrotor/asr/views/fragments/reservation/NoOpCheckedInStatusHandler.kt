/*
 * A callback that takes a checked-in status response, ignores it and does nothing.
 */
package com.norrotor.asr.views.fragments.reservation

import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse

private object NoOpCheckedInStatusHandler : (SaveCheckedInStatusResponse) -> Unit {
    override fun invoke(response: SaveCheckedInStatusResponse) = Unit
}
