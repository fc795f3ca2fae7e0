/*
 * Passes dashboard reads and writes through to AsrLoginDBDao. userInfoDB is fetched once at
 * construction and shared as a single LiveData carrying DashboardDB rows, while insert and update
 * are forwarded unchanged as suspend calls.
 */
package com.norrotor.asr.database.repo

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.database.doa.AsrLoginDBDao

class AsrDashBoardRepository(private val arsLoginDBDao: AsrLoginDBDao) {
  val userInfoDB: LiveData<DashboardDB> = arsLoginDBDao.getDashBoardInfo()

  @WorkerThread
  suspend fun insertDashboard(dashboardDB: DashboardDB) {
    arsLoginDBDao.insertDashboard(dashboardDB)
  }

  @WorkerThread
  suspend fun updateDashboard(dashboardDB: DashboardDB) {
    arsLoginDBDao.updateDashboard(dashboardDB)
  }
}
