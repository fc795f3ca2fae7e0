/*
 * Handles a broadcast that carries a key status notification. It saves the JSON payload through
 * AsrNotificationManager and builds a tap action that opens MainActivity at the screen the saved
 * notification names. It then posts the Notification object taken from the intent on channel
 * "10001" and updates the key SDK's bookkeeping for the notification's type. The payload, id and
 * Notification are read from the extras named by the companion constants, the same keys
 * AsrAndroidNotificationHelper writes. All steps run inside one try, so the first exception is
 * logged and every later step is skipped, including the status updates.
 */
package com.norrotor.asr.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrNotificationManager

import java.util.Date

class AsrLocalNotificationReceiver : BroadcastReceiver() {
        companion object {
            /**
             * Must match the channel id used by AsrAndroidNotificationHelper.
             */
            const val NOTIFICATION_CHANNEL_ID = "10001"
            const val CHANNEL_ID = "location_notification"
            /**
             * Bundle key telling MainActivity which screen to open; the saved notification's
             * screen chooses CurrentReservation or UpcomingDetails, and anything else, including
             * null, chooses NotificationScreen.
             */
            const val LOCAL_NOTIFICATION_KEY = "LocalNotificationNavigation"
            /**
             * Bundle key for the reservation's pmsResId; its value is null when the saved
             * notification has no reservation.
             */
            const val LOCAL_NOTIFICATION_CONFIRMATION_KEY = "LocalNotificationPmsResId"
            const val LOCAL_NOTIFICATION_REQUEST_ID_KEY = "LocalNotificationRequestId"
            const val LOCAL_NOTIFICATION_COMMENT_ID_KEY = "LocalNotificationCommentId"
            const val LOCAL_NOTIFICATION_ITEM_CLICKED_FLAG = "LocalNotificationItemClickFlag"
            const val LOCAL_NOTIFICATION_ITEM_RWD_URL = "LocalNotificationRWDUrl"
            const val LOCAL_NOTIFICATION_ITEM_SOCIAL_WALL_DELETE = "LocalNotificationDelete"
            /**
             * Extra keys shared with AsrAndroidNotificationHelper for the JSON payload, the built
             * Notification and its int id.
             */
            const val NOTIFICATION_PAY_LOAD = "notificationpayloadstr"
            const val NOTIFICATION = "notification"
            const val NOTIFICATION_ID = "notification-id"
        }

        override fun onReceive(context: Context, intent: Intent) {
            try {
                ASRLoger.writeLine(Log.INFO, "NOTIFICATIONTAG" , " without permission OnReceive is called at {0} to display the notification" + Date())
                // A missing payload extra becomes an empty string, so saveNotification always gets
                // a non-null argument; a null result from it leads to the fallback screen.
                val notificationPayLoadStr = intent.getStringExtra(NOTIFICATION_PAY_LOAD) ?: ""
                val notification = AsrNotificationManager.saveNotification(notificationPayLoadStr, "Common", context)
                val bundle = Bundle()
                when (notification?.navigationScreen) {
                    Configurations.NotificationScreen.CurrentReservation -> {
                        bundle.putString(LOCAL_NOTIFICATION_KEY, "CurrentReservation")
                    }
                    Configurations.NotificationScreen.UpcomingDetails -> {
                        bundle.putString(LOCAL_NOTIFICATION_KEY, "UpcomingDetails")
                    }
                    else -> {
                        bundle.putString(LOCAL_NOTIFICATION_KEY, "NotificationScreen")
                    }
                }
                bundle.putString(LOCAL_NOTIFICATION_CONFIRMATION_KEY, notification?.reservation?.pmsResId)
                // Marks the launch as coming from a tapped notification.
                bundle.putBoolean(LOCAL_NOTIFICATION_ITEM_CLICKED_FLAG, true)

                val resultIntent = Intent(context, MainActivity::class.java)
                // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front
                // and passes it this intent through onNewIntent instead of stacking a new copy.
                resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                resultIntent.putExtras(bundle)
                // Defaults to 0 when the extra is absent. The same value is the request code and
                // the notify id, so a later broadcast with the same id replaces both the pending
                // tap action's extras and the shown notification.
                val notificationId = intent.getIntExtra(NOTIFICATION_ID, 0)
                val resultPendingIntent =
                    PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The Notification built by the helper; only its content intent is changed here,
                // so its title, text and icon stay as the helper set them.
                val androidNotification = intent.getParcelableExtra<Notification>(NOTIFICATION)
                val importance = NotificationManager.IMPORTANCE_HIGH
                // Android fixes a channel's importance when the channel is first created, so
                // IMPORTANCE_HIGH takes effect only if this receiver creates channel "10001"
                // before the helper does.
                val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance)
                notificationManager.createNotificationChannel(notificationChannel)
                androidNotification?.contentIntent = resultPendingIntent
                notificationManager.notify(notificationId, androidNotification)

                removeAlarmIdFromLocalStorageList()


                // The stored type is the enum's value as text, e.g. "13".
                when (notification?.notification?.asrNotificationType?.toInt()) {
                    Configurations.NotificationType.SafflokKeyExistSdkSuccess.value -> {
                        val type = object : TypeToken<List<String>>() {}.type
                        // The subject is the JSON list written by the helper; each listed pmsResId
                        // is marked as notified, with a new AsrSaflokKeyStatus for each id.
                        val pmsResIds : List<String> = Gson().fromJson(notification?.notification?.subject, type)
                        if(pmsResIds.isNotEmpty()) {
                            pmsResIds.forEach{ pmsresId ->
                                val safflokStatusSDK = AsrSaflokKeyStatus(context)
                                // Set notification sent status to true
                                safflokStatusSDK.updateNotificationSentStatus(pmsresId, true)
                            }
                        }
                    }

                    // Handled the same way as the success type, using the ids from the failure
                    // list.
                    Configurations.NotificationType.SafflokIssueKeyFailure.value -> {
                        val type = object : TypeToken<List<String>>() {}.type
                        val pmsResIds : List<String> = Gson().fromJson(notification?.notification?.subject, type)
                        if(pmsResIds.isNotEmpty()) {
                            pmsResIds.forEach{ pmsresId ->
                                val safflokStatusSDK = AsrSaflokKeyStatus(context)
                                // Set notification sent status to true
                                safflokStatusSDK.updateNotificationSentStatus(pmsresId, true)
                            }
                        }
                    }

                    // Registration failures carry no id list, so a single status update covers
                    // them.
                    Configurations.NotificationType.SafflokRegistrationFailure.value -> {
                        val safflokStatusSDK = AsrSaflokKeyStatus(context)
                        safflokStatusSDK.updateRegistrationFailureNotificationStatus()
                    }
                }
            }catch (e : Exception){
                e.localizedMessage?.let { ASRLoger.writeLine(Log.INFO, "PMSRESID CONVERSION FAILS ", it) }
            }
        }

    private fun removeAlarmIdFromLocalStorageList() {

    }

}
