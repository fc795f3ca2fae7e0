/*
 * A callable that sets the fragment's goGreenClick flag, then saves the go-green setting as on for
 * the reservation captured at construction.
 */
package com.norrotor.asr.views.fragments.reservation

import com.norrotor.asr.business.reservation.Reservations

private class GoGreenOnAction(
    private val fragment: CurrentReservationFragment,
    private val reservations: Reservations
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            goGreenClick = true
            saveGoGreen(true, this@GoGreenOnAction.reservations)
        }
    }
}
