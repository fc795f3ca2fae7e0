/*
 * Room DAO for the reservation_check table, offering an observable query over all rows and a
 * suspending bulk insert.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.norrotor.asr.business.reservation.ReservationStatusCheck

@Dao
interface ReservationStatusDao {
    @Query("SELECT * FROM reservation_check")
    fun getReservationStatuses(): LiveData<List<ReservationStatusCheck>>

    /**
     * REPLACE makes a key clash remove the stored row and insert the new one, so statuses are
     * overwritten rather than rejected.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertReservationStatus(loginTableModel: List<ReservationStatusCheck>)
}
