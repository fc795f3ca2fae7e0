/*
 * A callable that clears the fragment's goGreenClick flag, then saves the go-green setting as off
 * for the reservation captured at construction.
 */
package com.norrotor.asr.views.fragments.reservation

import com.norrotor.asr.business.reservation.Reservations

private class GoGreenOffAction(
    private val fragment: CurrentReservationFragment,
    private val reservations: Reservations
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            goGreenClick = false
            saveGoGreen(false, this@GoGreenOffAction.reservations)
        }
    }
}
