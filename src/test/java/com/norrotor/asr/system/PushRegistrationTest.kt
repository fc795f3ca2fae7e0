/*
 * Checks the device record the backend keeps for a member across sign-in and log-out. The test
 * hands AsrFirebaseMessagingService a known FCM token, signs in, and polls the member JSON from
 * AppRunner.backend until a device with that token appears. It then expects exactly that one
 * device, with the FCM service and Android platform. Next it goes through the Account tab, account
 * details and log out, expects the sign-in screen next, and polls until the member has no devices.
 */
package com.norrotor.asr.system

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrotor.asr.AppRunner
import com.norrotor.asr.AsrFirebaseMessagingService
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.views.activities.SignInCreateAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    private val email = "alice.tan@example.com"
    private val fcmToken = "fcm-token-for-alice-phone"

    /**
     * Parses the backend's member JSON afresh on every call, so each poll sees the current
     * devices, each as a JsonObject.
     */
    private fun storedDevices() =
        JsonParser.parseString(AppRunner.backend.member(email)).asJsonObject.getAsJsonArray("devices").map { it.asJsonObject }

    /**
     * Checks the condition before each one-second idle and throws once it has failed with waited
     * already at seconds. With the default of 30, the condition is checked up to 31 times over 30
     * idles, and the error carries the devices stored at that moment.
     */
    private fun waitFor(what: String, seconds: Int = 30, condition: () -> Boolean) {
        var waited = 0
        while (!condition()) {
            if (waited++ >= seconds) throw AssertionError("$what; devices stored: ${storedDevices()}")
            AppRunner.idle(1)
        }
    }

    /**
     * Flattens the tree depth-first, each parent before its children, and keeps hidden views too,
     * unlike the isShown checks in Stays.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Passes over views with the id that have no click listener, so a plain copy sharing the id is
     * skipped; first throws if no clickable one exists.
     */
    private fun tap(root: View, id: Int) = AppRunner.tap(views(root).first { it.id == id && it.hasOnClickListeners() })

    @Test
    fun theSignedInDeviceIsRegisteredWithItsFcmTokenAndWithdrawnOnLogOut() {
        AppRunner.launcherIntent()
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // FCM hands the app this device's registration token.
        Robolectric.buildService(AsrFirebaseMessagingService::class.java).create().get().onNewToken(fcmToken)

        val main = AppRunner.signIn(email, "Alice#2024pass")
        waitFor("no device registered after sign-in") { storedDevices().any { it.get("token").asString == fcmToken } }
        // single also fails if sign-in stored a second device, so the token must end up registered
        // exactly once.
        val device: JsonObject = storedDevices().single()
        assertEquals("FCM", device.get("notificationService").asString)
        assertEquals("Android", device.get("platform").asString)

        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(3)
        tap(main.window.decorView, R.id.account_details)
        AppRunner.idle(2)
        tap(main.window.decorView, R.id.logoutText)
        assertEquals(SignInCreateAccountActivity::class.java, AppRunner.next(main).javaClass)
        // The list is polled rather than read once, giving the log-out up to 30 seconds to reach
        // the backend.
        waitFor("the device is still registered after log-out") { storedDevices().isEmpty() }
    }
}
