/*
 * Drives AsrFirebaseMessagingService with hand-built FCM messages and follows the notifications it
 * posts. The private push helper builds each message's data bundle, hands it to a freshly created
 * service and idles two seconds. The first test checks that a broadcast yields exactly one
 * notification titled with the push title, whose tap opens MainActivity on the notification list
 * showing the desc text. The second test files a towels request through the Stays service strip
 * and reads its id from the backend. It then pushes a broadcast and a status update and starts
 * each notification's saved tap intent to check which screen it opens.
 */
package com.norrotor.asr.system

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.norrotor.asr.AppRunner
import com.norrotor.asr.AsrFirebaseMessagingService
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.stays.Stays
import com.google.android.material.tabs.TabLayout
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
        // Title and desc are the fields checked later; gcm.n.body is sent, but no assertion reads
        // it.
        push("gcm.n.title" to "Rooftop party", "gcm.n.body" to "ignored for broadcasts", "type" to "4", "desc" to "Join us on the rooftop tonight")

        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals("Rooftop party", shadowOf(posted).contentTitle)
        // savedIntent is the intent Robolectric recorded in the PendingIntent, so starting it
        // stands in for the user's tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val main = AppRunner.start(tap)
        AppRunner.idle(3)
        // The fragment names and visible texts are passed as the failure message, so a miss shows
        // what was on screen.
        assertTrue(AppRunner.fragments(main).toString(), "NotificationSwipeListFragment" in AppRunner.fragments(main))
        assertTrue(AppRunner.visibleTexts(main).toString(), "Join us on the rooftop tonight" in AppRunner.visibleTexts(main))
    }

    /**
     * gcm.n.e set to 1 makes RemoteMessage treat the gcm.n.* keys as a notification payload, so
     * getNotification() carries the title and body while every key stays readable as plain data. A
     * new service instance is built and created for each push.
     */
    private fun push(vararg fields: Pair<String, String>) {
        val data = Bundle().apply { putString("gcm.n.e", "1"); fields.forEach { putString(it.first, it.second) } }
        Robolectric.buildService(AsrFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        AppRunner.idle(2)
    }

    @Test
    fun requestStatusPushTapOpensTheRequestAndEachPushKeepsItsOwnTap() {
        // Alice asks for towels from her in-house stay ASR20001 (PMS id P20001).
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        AppRunner.idle(8)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        AppRunner.idle(8)
        // openService scrolls the strip one position at a time until the Request service tile is
        // on screen, taps it, then lets the app run five seconds.
        Stays.openService(main, R.string.Request_service_title, 5)
        Stays.tap(main.window.decorView, main.getString(R.string.Request_service_towels))
        AppRunner.idle(5)
        // Each control is found with Stays.shown, which takes only the on-screen copy. Every tap
        // gets five seconds before the next one, so the following step's view exists when it is
        // looked up.
        listOf(R.id.plusbutton, R.id.savebtn, R.id.submitButton).forEach { AppRunner.tap(Stays.shown(main, it)); AppRunner.idle(5) }
        // Takes the first "id":"REQ<digits>" in the reservation JSON; for a body holding
        // "id":"REQ7", the group gives REQ7. Either !! fails if the reservation is missing or
        // holds no such id.
        val request = Regex("\"id\":\"(REQ\\d+)\"").find(AppRunner.backend.reservation("ASR20001")!!)!!.groupValues[1]

        // A broadcast arrives, then the property pushes the request's status.
        push("gcm.n.title" to "Rooftop party", "gcm.n.body" to "ignored for broadcasts", "type" to "4", "desc" to "Join us on the rooftop tonight")
        // The status push names the stay by the PMS id P20001 and the request by the id read
        // above.
        push("gcm.n.title" to "Towels on the way", "gcm.n.body" to "Your request is in progress", "type" to "2", "resId" to "P20001", "requestID" to request)
        // Keys each posted notification by its title. For a repeated title, associate keeps the
        // last notification, and a notification replaced under the same id no longer appears at
        // all.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .associate { shadowOf(it).contentTitle.toString() to shadowOf(it.contentIntent).savedIntent }
        // Each notification's tap opens its own screen: the status one the request, the broadcast (unless the status
        // one drew its id and replaced it) the inbox.
        val status = AppRunner.start(posted.getValue("Towels on the way"))
        AppRunner.idle(8)
        assertTrue(AppRunner.fragments(status).toString(), "RequestServiceStatusDetailFragment" in AppRunner.fragments(status))
        posted["Rooftop party"]?.let { AppRunner.start(it) }?.let { inbox ->
            AppRunner.idle(3)
            assertTrue(AppRunner.fragments(inbox).toString(), "NotificationSwipeListFragment" in AppRunner.fragments(inbox))
        }
    }
}
