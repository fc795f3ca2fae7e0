/*
 * Receives JPush broadcasts. On registration it stores the JPush registration ID under
 * "DeviceToken" in shared preferences. On an incoming notification it clears JPush's own
 * notifications and posts one of its own instead. That path reads the extras string as JSON, takes
 * the title and text from its notify object, saves the raw payload through AsrNotificationManager,
 * and uses the saved model's screen or type text to choose extras for a MainActivity intent. The
 * intent is wrapped in a PendingIntent and shown on a channel that is created on each call. Custom
 * messages and taps are only logged.
 */
package com.norrotor.asr

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat

import cn.jpush.android.api.JPushInterface

import com.google.gson.Gson
import com.norrotor.asr.configs.utils.AsrNotificationManager
import com.norrotor.asr.helpers.SharedPreferencesHelper

import kotlin.random.Random

import org.json.JSONObject

class JPushBroadcastReceiver: BroadcastReceiver() {
    /**
     * Despite its name, this string serves as the channel's visible name at creation and as the
     * builder's initial channel id, which setChannelId later replaces.
     */
    private val defaultNotificationChannelId = "channel_id"
    /**
     * The notification is posted on this channel id, and the channel is created with the same id.
     */
    private val notificationChannelId = "10001"
    private val TAG = "com.mylibrary.JPushBroadcastReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle : Bundle? = intent!!.extras

        if (JPushInterface.ACTION_REGISTRATION == intent.action) {
            Log.i(TAG, "JPush user registration successful")
            Log.i(TAG, "JPush user registration id === " + JPushInterface.getRegistrationID(context))
            // Every registration broadcast overwrites the stored value, so the most recent ID is
            // the one kept.
            SharedPreferencesHelper.getInstance(context!!).saveString("DeviceToken",JPushInterface.getRegistrationID(context))

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED == intent.action) {
            Log.i(TAG, "Receive customized messages pushed down")
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED == intent.action) {
            // Notifications shown by JPush are removed first, and sendLocalNotification then posts
            // the replacement.
            JPushInterface.clearAllNotifications(context)
            var message = ""
            // The message stays empty when the bundle or its EXTRA_EXTRA string is missing.
            bundle?.getString(JPushInterface.EXTRA_EXTRA)?.let {
                message = it
            }

            sendLocalNotification(message,context!!)

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED == intent.action) {
            Log.i(TAG, "ACTION_NOTIFICATION_OPENED")
        } else {
            Log.i(TAG, "Unhandled intent - " + intent.action)
        }
    }

    /**
     * Builds and posts one notification from the raw extras string. The JSON is parsed only for
     * the title and text, while the whole string goes to saveNotification.
     */
    private fun sendLocalNotification(body: String, context: Context) {
        var logMessage = "fsdcxfsdc"+body
        println(logMessage)

        var title = "Title"
        var description = "Desc"

        // Any parse failure lands in the catch, such as a missing notify object or a missing asrt
        // or asrb key. If asrt was read but asrb was not, the real title is shown with the default
        // "Desc" text.
        try {
            val notifyBody = JSONObject(body)
            title = notifyBody.getJSONObject("notify").getString("asrt")
            description = notifyBody.getJSONObject("notify").getString("asrb")

        } catch (e: Exception) {
            logMessage = "Internal Notification Parsing Exception"+ e.localizedMessage
            println(logMessage)
        }

        // The payload is saved even when parsing failed. A null result makes every ?. comparison
        // below false, so the intent falls to the NotificationScreen navigation and gets a null
        // PmsResId.
        val notificationDataModel = AsrNotificationManager.saveNotification(body,"",context)


        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task, clearing the
        // activities above it. The existing activity receives these extras through onNewIntent
        // instead of a new one being stacked.
        val listIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val identifier : String? = null
        // Branch order decides ties. The seven screen checks run before the delete-type checks, so
        // a matching screen wins over the type text. The SocialWall screen check comes after the
        // delete checks, so a delete type sends the serialized model rather than false.
        if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.CurrentReservation)
        {
            listIntent.putExtra("LocalNotificationNavigation","CurrentReservation")
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.ReportDefect)
        {
            listIntent.putExtra("LocalNotificationNavigation","ReportDefect")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.RequestService)
        {
            listIntent.putExtra("LocalNotificationNavigation","RequestService")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.UpcomingDetails)
        {
            listIntent.putExtra("LocalNotificationNavigation","UpcomingDetails")
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.GuestSatisfactionSurvey)
        {
            listIntent.putExtra("LocalNotificationNavigation","GuestSatisfaction")
            listIntent.putExtra("LocalNotificationRWDUrl",notificationDataModel?.rwdUrl)
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.PreArrivalProcess)
        {
            listIntent.putExtra("LocalNotificationNavigation","PreArrivalProcess")
            listIntent.putExtra("LocalNotificationRWDUrl",notificationDataModel?.rwdUrl)
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.PersonalChat)
        {
            listIntent.putExtra("LocalNotificationNavigation","PersonalChat")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
        }
        else if (notificationDataModel?.notification?.asrNotificationType == "SocialWallDeletePost")
        {
            listIntent.putExtra("LocalNotificationNavigation","SocialWall")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
            listIntent.putExtra("LocalNotificationCommentId",notificationDataModel?.notification?.commentId)
            // The whole saved model is sent as Gson JSON text. The plain SocialWall branch puts a
            // Boolean under the same key, so this extra is a String in the delete branches and a
            // Boolean in the other.
            listIntent.putExtra("LocalNotificationDelete", Gson().toJson(notificationDataModel))
        }
        else if (notificationDataModel?.notification?.asrNotificationType == "SocialWallDeleteComment")
        {
            listIntent.putExtra("LocalNotificationNavigation","SocialWall")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
            listIntent.putExtra("LocalNotificationCommentId",notificationDataModel?.notification?.commentId)
            listIntent.putExtra("LocalNotificationDelete", Gson().toJson(notificationDataModel))
        }
        else if (notificationDataModel?.navigationScreen == Configurations.NotificationScreen.SocialWall)
        {
            listIntent.putExtra("LocalNotificationNavigation","SocialWall")
            listIntent.putExtra("LocalNotificationRequestId",notificationDataModel?.notification?.requestID)
            listIntent.putExtra("LocalNotificationCommentId",notificationDataModel?.notification?.commentId)
            listIntent.putExtra("LocalNotificationDelete", false)
        }

        else {
            // Reached for Broadcast, for a null model, and for any screen without a branch above.
            listIntent.putExtra("LocalNotificationNavigation","NotificationScreen")
        }


        // identifier is always null, so this extra is null only when nothing was saved.
        listIntent.putExtra("LocalNotificationPmsResId",notificationDataModel?.notification?.pmsId ?: identifier)
        // Set on every path, unlike the per-screen extras.
        listIntent.putExtra("LocalNotificationItemClickFlag",true)
        // The notification's id is the request code, so each notification keeps its own extras. A
        // mutability flag is mandatory from API 31.
        val notificationId = Random.nextInt(1,100)
        val pendingIntent = PendingIntent.getActivity(context,notificationId,listIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val notificationBuilder = NotificationCompat.Builder(context, defaultNotificationChannelId)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.icon_notifications)
                .setContentText(description)
        notificationBuilder.setAutoCancel(true)
        // Replaces the channel given to the builder constructor, so the notification posts on the
        // "10001" channel.
        notificationBuilder.setChannelId(notificationChannelId )
        // Priority only takes effect below API 26. From API 26 on, the channel's
        // IMPORTANCE_DEFAULT governs instead.
        notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        // set up main Intent/Pending Intents for notification
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists leaves its settings unchanged, so repeating
        // this on every notification has no further effect. On API 26 and above it has to happen
        // before notify.
        notificationManager.createNotificationChannel(NotificationChannel(notificationChannelId, defaultNotificationChannelId, NotificationManager.IMPORTANCE_DEFAULT))

// send the notification out to device
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

}
