/*
 * Builds the low-importance notification shown while the foreground scan service runs, and
 * registers its channel first on each call.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.norrotor.asr.R

object UnlockNotification {

    private const val CHANNEL_ID = "unlock"

    fun create(context: Context): Notification {
        // Registering a channel ID that already exists only updates its name, so repeated calls do
        // not create extra channels.
        createNotificationChannel(context)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setColor(ContextCompat.getColor(context, R.color.terms_page_asr_mobile_text_color))
            .setSmallIcon(R.drawable.icon_notifications)
            .setContentTitle("Mobile Access is running")
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .build()
    }

    fun createNotificationChannel(context: Context) {
        val channel =
            NotificationChannel("unlock", "Running foreground scan service<", NotificationManager.IMPORTANCE_LOW)
        // requireNotNull throws IllegalArgumentException if the NotificationManager service is
        // unavailable.
        requireNotNull(context.getSystemService(NotificationManager::class.java)).createNotificationChannel(channel)
    }
}
