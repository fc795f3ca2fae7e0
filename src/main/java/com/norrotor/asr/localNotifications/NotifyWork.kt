/*
 * Worker that WorkManager runs when a delay set by LocalNotificationUtils runs out. It reads the
 * notification id and JSON payload from the input data and saves a notification record through
 * NotificationDataRepository. It then posts a system notification that opens MainActivity with
 * reservation extras chosen by the payload type. The record is saved before the notification is
 * posted, and the work reports success once both steps return.
 */
package com.norrotor.asr.localNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.account.notification.NotificationPayload
import com.norrotor.asr.business.reservation.propertyInfoDataBase.NotificationDataRepository

class NotifyWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        /**
         * Used both as the input-data key written by LocalNotificationUtils and as the intent
         * extra key read when the notification is tapped.
         */
        const val NOTIFICATION_ID = "appName_notification_id"
        const val NOTIFICATION_WORK = "appName_notification_work"
        const val NOTIFICATION_NAME = "appName"
        const val NOTIFICATION_CHANNEL = "appName_channel_01"

    }

    override fun doWork(): Result {

        //Parse Data received from LocalNotificationUtils Class
        val id = inputData.getInt(NOTIFICATION_ID, 0)
        // The "data" key must match the key LocalNotificationUtils writes. From the next line on,
        // the local inputData hides Worker.inputData.
        val data = inputData.getString("data") ?: ""
        val inputData = Gson().fromJson(data, NotificationPayload::class.java)

        //Insert Data In DataBase

        NotificationDataRepository.insertNotificationData(applicationContext, getAsrNotification(inputData));
        //Send Notification
        sendNotification(id, inputData)

        // Success means WorkManager will not retry this one-time request.
        return Result.success()
    }

    private fun sendNotification(id: Int, inputData: NotificationPayload) {

        val intent = Intent(applicationContext, MainActivity::class.java)

        // The type strings are built the same way as in LocalNotificationUtils. For check-in
        // alerts, resId holds the confirmation number.
        if (inputData.type == Configurations.NotificationType.CheckInAlert.value.toString()) {
            intent.putExtra("pmsID", inputData.resId)
        }

        if (inputData.type == Configurations.NotificationType.CheckOutAlert.value.toString()) {
            intent.putExtra("selectedReservationID", inputData.resId)
        }

        // Starting an activity from a non-activity context needs NEW_TASK. CLEAR_TASK clears any
        // existing task, so MainActivity starts as its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        intent.putExtra(NOTIFICATION_ID, id)

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val title = inputData.title
        val desc = inputData.desc

        // Android 12+ requires an explicit mutability flag. Extras are not part of PendingIntent
        // identity, so the notification id is used as the request code to keep them apart.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // With FLAG_UPDATE_CURRENT, a PendingIntent that already exists for this request
                // code gets its extras replaced by this intent's.
                PendingIntent.getActivity(
                    applicationContext,
                    id,
                    intent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    id,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            NOTIFICATION_CHANNEL
        )
        notificationBuilder.setSmallIcon(R.drawable.icon_notifications)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(desc)
        // Priority applies on systems without channels; on systems with channels, the channel
        // importance decides.
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        notificationBuilder.setContentIntent(pendingIntent)

        val NOTIFICATION_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL,
                NOTIFICATION_NAME,
                NOTIFICATION_IMPORTANCE
            )
        // Creating a channel that already exists does not reset its importance, so calling this on
        // every run is harmless.
        notificationManager.createNotificationChannel(mChannel)


        // Posting with an id already shown replaces that notification instead of adding a second
        // one.
        notificationManager.notify(id, notificationBuilder.build())
    }


    /**
     * resId is stored as both notificationId and pmsId, so for check-in alerts both hold the
     * confirmation number.
     */
    private fun getAsrNotification(payload: NotificationPayload): AsrNotification {
        val notification = AsrNotification();
        notification.asrNotificationType = payload.type;
        notification.from = payload.from;
        notification.title = payload.title;
        notification.notificationId = payload.resId;
        notification.description = payload.desc;
        notification.pmsId = payload.resId;
        notification.notificationTime = System.currentTimeMillis().toString()
        return notification;
    }
}
