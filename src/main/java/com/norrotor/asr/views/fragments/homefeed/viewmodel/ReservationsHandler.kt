/*
 * A callback that takes a reservation list and picks the first entry whose status is exactly
 * "Arrived". It stores that entry in both _reservations and reservationsData, or null when none
 * match.
 */
package com.norrotor.asr.views.fragments.homefeed.viewmodel

import com.norrotor.asr.business.reservation.Reservations

internal class ReservationsHandler(private val model: HomeFeedRootViewModel) : (List<Reservations>) -> Unit {
    override fun invoke(value: List<Reservations>) {
        val arrivedReservation =
            value.find {
                it.reservationStatus == "Arrived"
            }
        model._reservations.value = arrivedReservation
        model.reservationsData = arrivedReservation
    }
}
