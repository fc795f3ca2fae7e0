/*
 * Wraps the notification DAO from AsrDatabase in static helpers that resolve the database from the
 * given context on every call. Inserts and deletes each start their own IO coroutine and return at
 * once, so the caller gets no handle to wait on. The read returns the DAO's LiveData for the
 * caller to observe.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import android.content.Context
import androidx.lifecycle.LiveData
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.database.AsrDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationDataRepository {
    companion object {
        fun insertNotificationData(context: Context, notification: AsrNotification) {
            // The scope is created fresh and without a parent, so nothing can cancel the write,
            // and it can still be running after the caller has moved on.
            CoroutineScope(Dispatchers.IO).launch {
                AsrDatabase.getDatabase(context).getTaskDao().insertNotificationData(notification)
            }
        }

        fun getAllNotification(context: Context): LiveData<List<AsrNotification>> {
            // No coroutine here: the DAO call runs on the calling thread and its LiveData is
            // returned unchanged.
            return  AsrDatabase.getDatabase(context).getTaskDao().getNotificationData()

        }
        /**
         * Removes every notification with the given pmsId in the background.
         */
        fun deleteByPmsId(context: Context, pmsId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                AsrDatabase.getDatabase(context).getTaskDao().deleteByPmsId(pmsId)
            }

        }
        fun deleteNotificationById(context: Context, id: Int) {
            CoroutineScope(Dispatchers.IO).launch {
                AsrDatabase.getDatabase(context).getTaskDao().deleteNotificationById(id)
            }
        }
        /**
         * Clears the whole notification table in the background, with no confirmation to the
         * caller.
         */
        fun deleteAllNotifications(context: Context){
            CoroutineScope(Dispatchers.IO).launch {
                AsrDatabase.getDatabase(context).getTaskDao().deleteAllNotifications()
            }
        }
    }
}
