package com.norrotor.asr.system

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.norrotor.asr.AppRunner
import com.norrotor.asr.AsrFirebaseMessagingService
import com.norrotor.asr.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun broadcastPushIsStoredShownAndItsTapOpensTheNotificationList() {
        AppRunner.follow(AppRunner.signIn("alice.tan@example.com", "Alice#2024pass"), 5)
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Rooftop party")
            putString("gcm.n.body", "ignored for broadcasts")
            putString("type", "4")
            putString("desc", "Join us on the rooftop tonight")
        }
        Robolectric.buildService(AsrFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data))
        AppRunner.idle(2)

        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals("Rooftop party", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val main = AppRunner.start(tap)
        AppRunner.idle(3)
        assertTrue(AppRunner.fragments(main).toString(), "NotificationSwipeListFragment" in AppRunner.fragments(main))
        assertTrue(AppRunner.visibleTexts(main).toString(), "Join us on the rooftop tonight" in AppRunner.visibleTexts(main))
    }
}
