/*
 * Records a declined go-green choice on the fragment, then saves false for its current
 * reservation.
 */
package com.norrotor.asr.views.fragments

class UpcomingReservationDetailsGoGreenNo(private val fragment: UpcomingReservationDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.goGreenClick = false
        fragment.saveGoGreen(false, fragment.reservation)
    }
}
