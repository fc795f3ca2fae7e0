/*
 * Room data access for the user_info_table, dashboard, asr_offer_table, asr_notifications and
 * go_green tables. Writes go in through insert, update and delete calls, and reads come back as
 * LiveData that Room refreshes whenever the queried table changes. The suspend methods run inside
 * coroutines, while the plain methods block whichever thread calls them.
 */
package com.norrotor.asr.database.doa

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB

@Dao
interface AsrLoginDBDao {
  /**
   * The default conflict strategy is ABORT, so inserting a UserInfo whose primary key already
   * exists throws rather than overwriting, and existing rows go through update instead.
   */
  @Insert
  suspend fun insert(userInfo: UserInfo?)

  @Update
  suspend fun update(userInfo: UserInfo?)

  /**
   * The query selects every row but yields one UserInfo: Room fills it from the first row and
   * emits null while the table is empty.
   */
  @get:Query("SELECT * FROM user_info_table")
  val allUserInfo: LiveData<UserInfo>

  @Query("DELETE FROM user_info_table")
  fun deleteAll()

  @Query("DELETE FROM user_info_table WHERE pmsId = :userId")
  fun deleteByPmsId(userId: String)

  @Query("DELETE FROM dashboard")
  suspend fun deleteAllDashBoardData()

  @Query("DELETE FROM user_info_table")
  suspend fun deleteAllUserData()

  /**
   * A row is rewritten only when its primary key matches, so a UserInfo that was never stored
   * changes nothing.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  fun updateData(userInfo: UserInfo?)

  @Insert
  suspend fun insertAsrOffer(listOfOffer: OfferDB)

  @Update
  suspend fun updateOffer(listOfOffer: OfferDB)

  @Query("SELECT * FROM asr_offer_table")
  fun getAsrOfferList(): LiveData<OfferDB>

  @Insert
  suspend fun insertDashboard(dashboard: DashboardDB)

  @Update
  suspend fun updateDashboard(dashboard: DashboardDB)

  @Query("SELECT * FROM dashboard")
  fun getDashBoardInfo(): LiveData<DashboardDB>

  @Insert
  suspend fun insertNotificationData(dashboard: AsrNotification)

  @Query("SELECT * FROM asr_notifications")
  fun getNotificationData(): LiveData<List<AsrNotification>>

  @Query("DELETE FROM asr_notifications")
  fun deleteAllNotifications()

  @Query("DELETE FROM AsrNotification WHERE id = :id")
  fun deleteNotificationById(id: Int)

  @Insert
  suspend fun insertGoGreen(dashboard: SavedDatabaseGoGreenResponse)

  @Query("SELECT * FROM go_green")
  fun getAllGoGreenResponses(): LiveData<List<SavedDatabaseGoGreenResponse>>
}
