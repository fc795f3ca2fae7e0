/*
 * Suspends through observeOnce on the fragment's local-database reservations live data and returns
 * the value it yields, cast to a reservation list.
 */
package com.norrotor.asr.views.fragments.reservation

import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.helpers.observeOnce

@Suppress("USELESS_CAST")
internal suspend fun CurrentReservationFragment.awaitLocalReservations(): List<Reservations> =
    reservationViewModel.reservationsLiveDataFromLocalDB.observeOnce() as List<Reservations>
