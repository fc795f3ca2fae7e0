/*
 * Wraps the database's task DAO for saved go-green responses. Each insert starts a new coroutine
 * on the IO dispatcher and returns at once, so callers can neither wait for nor cancel the write.
 * A caller that reads right after inserting may not see the new row yet.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import android.content.Context
import androidx.lifecycle.LiveData
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.database.AsrDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoGreenResponsesRepository {

    companion object {

        fun insertSavedResponse(context: Context, goGreenResponse: SavedDatabaseGoGreenResponse) {
            CoroutineScope(Dispatchers.IO).launch {
                AsrDatabase.getDatabase(context).taskDao.insertGoGreen(goGreenResponse)
            }
        }

        fun getSavedResponses(context: Context): LiveData<List<SavedDatabaseGoGreenResponse>> {
            return AsrDatabase.getDatabase(context).taskDao.getAllGoGreenResponses()
        }
    }
}
