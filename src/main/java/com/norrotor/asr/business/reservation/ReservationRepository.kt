/*
 * Forwards insertion, a full read and a delete to ReservationDao through suspend functions, so
 * each call must run inside a coroutine.
 */
package com.norrotor.asr.business.reservation

import androidx.lifecycle.LiveData
import com.norrotor.asr.database.doa.ReservationDao

class ReservationRepository(
    private val reservationsDao: ReservationDao
)  {

    suspend fun insertReservation(reservation: List<Reservations>) {
        reservationsDao.insert(reservation)
    }

    suspend fun getAllReservation() : LiveData<List<Reservations>> {
        // The cast is unchecked because generic element types are erased at runtime, so a mismatch
        // would only surface when list elements are read.
        @Suppress("UNCHECKED_CAST")
        return reservationsDao.getAllReservation() as LiveData<List<Reservations>>
    }

    suspend fun deleteReservationsNotPastOrCancelled() {
        return reservationsDao.deleteReservationsNotPastOrCancelled()
    }

}
