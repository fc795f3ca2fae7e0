package com.norrotor.asr.database.repo

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.database.doa.AsrLoginDBDao

class AsrRepository(private val arsLoginDBDao: AsrLoginDBDao) {
  /**
   * Emits the first user row, or null when the table is empty.
   */
  val userInfoDB: LiveData<UserInfo> = arsLoginDBDao.allUserInfo

  @WorkerThread
  suspend fun insert(userInfo: UserInfo) {
    userInfo.encryptFields() // Call the function to encrypt fields
    arsLoginDBDao.insert(userInfo)
  }

  @WorkerThread
  suspend fun update(userInfo: UserInfo) {
    userInfo.encryptFields() // Call the function to encrypt fields
    arsLoginDBDao.update(userInfo)
  }

  /**
   * Not suspend and has no WorkerThread mark, yet the DAO call blocks, so callers must switch
   * threads themselves.
   */
  fun updateData(userInfo: UserInfo) {
    userInfo.encryptFields() // Call the function to encrypt fields
    arsLoginDBDao.updateData(userInfo)
  }

  @WorkerThread
  suspend fun deleteAllUser() {
    arsLoginDBDao.deleteAllUserData()
  }
}
