/*
 * Saves whole lists of reservations and serves them back as LiveData.
 */
package com.norrotor.asr.database.doa

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norrotor.asr.business.reservation.Reservations

@Dao
interface ReservationDao {
  @Insert suspend fun insert(reservations: List<Reservations>)

  @Query("select * from table_reservation")
  fun getAllReservation(): LiveData<List<Reservations>?>

  /**
   * SQLite LIKE ignores ASCII case and % matches anywhere, so a status such as 'past trip' is
   * kept; a null status is kept as well.
   */
  @Query(
    "DELETE FROM table_reservation WHERE status NOT LIKE '%Past%' AND status NOT LIKE '%Cancelled%'"
  )
  suspend fun deleteReservationsNotPastOrCancelled()
}
