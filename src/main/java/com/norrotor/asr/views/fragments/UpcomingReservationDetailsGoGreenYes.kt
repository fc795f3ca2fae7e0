/*
 * Records an accepted go-green choice on the fragment, then saves true for its current
 * reservation.
 */
package com.norrotor.asr.views.fragments

class UpcomingReservationDetailsGoGreenYes(private val fragment: UpcomingReservationDetailsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.goGreenClick = true
        fragment.saveGoGreen(true, fragment.reservation)
    }
}
