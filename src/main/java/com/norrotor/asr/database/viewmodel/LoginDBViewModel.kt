/*
 * Exposes the stored user record to the UI as LiveData and passes insert, update and delete
 * requests to an AsrRepository built once in init from the database DAO. Each write runs as a
 * coroutine on the IO dispatcher and returns its Job, so a caller can wait for it to finish.
 */
package com.norrotor.asr.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.database.repo.AsrRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginDBViewModel(application: Application): AndroidViewModel(application) {
    val userInfoDB: LiveData<UserInfo>
    private val repository: AsrRepository

    init {
        val userDAO = AsrDatabase.getDatabase(application).getTaskDao()
        repository = AsrRepository(userDAO)
        userInfoDB = repository.userInfoDB
    }

    /**
     * Adding NonCancellable detaches this coroutine from viewModelScope, so the insert still
     * completes after the ViewModel is cleared. A null userInfo still launches a job, but that job
     * does nothing.
     */
    fun insertUserInfo(userInfo: UserInfo?): Job = viewModelScope.launch(Dispatchers.IO + kotlinx.coroutines.NonCancellable) {
        userInfo?.let { repository.insert(it) }
    }

    fun updateUserInfo(userInfo: UserInfo?): Job = viewModelScope.launch(Dispatchers.IO) {
        userInfo?.let { repository.update(it) }
    }

    fun deleteUserInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteAllUser()
    }
}
