/*
 * Gives the UI the stored dashboard and saves changes to it. The init block builds the repository
 * from AsrDatabase's taskDao and takes its LiveData once, so observers share one stream for the
 * ViewModel's life. Writes run on Dispatchers.IO in viewModelScope and are cancelled if the
 * ViewModel is cleared.
 */
package com.norrotor.asr.database.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.database.doa.AsrLoginDBDao
import com.norrotor.asr.database.repo.AsrDashBoardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DashboardDBViewModel(application: Application) : AndroidViewModel(application) {
  private val repository: AsrDashBoardRepository
  val dashboardInfoDB: LiveData<DashboardDB>

  init {
    val taskDao: AsrLoginDBDao = AsrDatabase.getDatabase(application).taskDao
    repository = AsrDashBoardRepository(taskDao)
    dashboardInfoDB = repository.userInfoDB
  }

  /**
   * A null argument is skipped and the Job completes without writing; callers can join the Job to
   * wait for the insert.
   */
  fun insertDashboardInfo(dashboardInfo: DashboardDB?): Job = viewModelScope.launch(Dispatchers.IO) {
    if (dashboardInfo != null) {
      repository.insertDashboard(dashboardInfo)
    }
  }

  /**
   * Also skips null, and because the update matches by primary key, a DashboardDB that was never
   * inserted changes no row.
   */
  fun updateDashboardInfo(dashboardInfo: DashboardDB?) =
    viewModelScope.launch(Dispatchers.IO) {
      if (dashboardInfo != null) {
        Log.e("DashboardDB_info", Gson().toJson(dashboardInfo))
        repository.updateDashboard(dashboardInfo)
      }
    }
}
