package com.norrotor.asr.stay

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ble.Reader
import com.google.android.material.tabs.TabLayout
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory
import com.legic.mobile.sdk.api.types.NeonFile
import java.time.LocalDate
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.saflok.service.GcmIdListenerService
import com.norrotor.asr.business.mobilekeys.saflok.service.GcmRegistrationIntentService
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssaAbloyKeySettingsFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.SaffLockKeySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 23 and 24: the in-house stay's mobile key (ASSA ABLOY, Saflok through LEGIC), issued by the backend and tried on the stand-in reader. */
@RunWith(RobolectricTestRunner::class)
class MobileKeyTest {
    /** A phone with Bluetooth on and the key permissions granted, signed in, on the Stays tab. */
    private fun staysTab(email: String, password: String): Activity {
        Stays.keyReadyPhone()
        val main = AppRunner.signIn(email, password)
        AppRunner.idle(8)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        AppRunner.idle(1)
        return main
    }

    /** The shown current stay's key area (the tabs may be rebuilt once the member's stays arrive from the backend). */
    private fun keyArea(main: Activity): View? =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CurrentReservationFragment>()
            .mapNotNull { it.view }.firstOrNull { it.isShown }?.findViewById(R.id.mobileKeyLayout)

    /** Waits up to a minute of app time for the shown key area to satisfy [done]; returns it. */
    private fun awaitKey(main: Activity, what: String, done: (View) -> Boolean): View {
        repeat(60) {
            keyArea(main)?.let { if (done(it)) return it }
            AppRunner.idle(1)
        }
        val key = keyArea(main)
        throw AssertionError("$what: key area ${key?.let { texts(it) }}; screen ${AppRunner.fragments(main)} ${AppRunner.visibleTexts(main)}")
    }

    /** The key is back to its ready texts, with the key image to tap. */
    private fun tapToOpen(main: Activity, key: View) = texts(key)[0] == main.getString(R.string.Mobile_key_tap_to_unlock_door) &&
        key.findViewById<View>(R.id.tickImage).let { t -> t.isShown && t.isClickable }

    private fun texts(key: View) = listOf(R.id.mobileKeyactionText, R.id.mobileKeyactionDesc).map { key.findViewById<TextView>(it).text.toString() }

    /** Opens the key settings from the shown key area: the key-count link there reads its text. */
    private fun keySettingsShowsKeyCountLink(main: Activity, screen: Class<out Fragment>) {
        AppRunner.tap(keyArea(main)!!.findViewById<View>(R.id.mobileKeysettings))
        AppRunner.idle(2)
        val link = Stays.shown(Stays.fragment(main, screen).requireView(), R.id.lbl_key_count_val) as TextView
        assertEquals("key count link on the key settings screen", main.getString(R.string.Mobile_key_settings_key_count), link.text.toString())
    }

    @Test
    fun checkedInMemberGetsKeyAndTheReaderDecidesTheOpening() {
        val keys = MobileKeysApi.getInstance()
        // The lock service lists room 1203's key on the endpoint the app sets up.
        keys.mobileKeys.setIssuedKeys(listOf(MobileKey("1203:ASR20001")))
        val reader = keys.readerConnectionController
        try {
            val main = staysTab("alice.tan@example.com", "Alice#2024pass")
            // Alice walks to her door once the app has her key and asks her to hold the phone near it.
            val nearDoor = main.getString(R.string.Mobile_key_timer_hold_phone_near_the_door)
            awaitKey(main, "hold near the door") { texts(it)[1] == nearDoor }
            // Its reader answers: format, access control system, battery, did unlock, reason, detailed reason (2 bytes).
            reader.setReaderInRange(Reader("1203"), byteArrayOf(1, 1, 0, 1, 1, 0, 67))
            val unlocked = main.getString(R.string.Mobile_key_unlock_successful_door_unlocked)
            awaitKey(main, "door unlocked") { texts(it)[0] == unlocked }

            // Next time the reader refuses the key: the tap to open again reports the failure in red.
            val key = awaitKey(main, "tap to open again") { tapToOpen(main, it) }
            reader.setReaderInRange(Reader("1203"), byteArrayOf(1, 1, 0, 0, 66, 1, 66))
            AppRunner.tap(key.findViewById<View>(R.id.tickImage))
            val tryAgain = main.getString(R.string.Mobile_key_request_error_try_again)
            awaitKey(main, "refused") {
                texts(it)[0] == tryAgain && it.findViewById<TextView>(R.id.mobileKeyactionDesc).currentTextColor == Color.parseColor("#C10327")
            }
            keySettingsShowsKeyCountLink(main, AssaAbloyKeySettingsFragment::class.java)
        } finally {
            // The SDK stand-in lives as long as the JVM: take the reader and the issued key away again.
            reader.setReaderInRange(null, null)
            keys.mobileKeys.setIssuedKeys(emptyList())
        }
    }

    @Test
    fun saflokMemberGetsKeyAndTheAppStartsUnlocking() {
        val sdk = LegicMobileSdkManagerFactory.getInstance(RuntimeEnvironment.getApplication())
        // LEGIC Connect holds the key file of Erin's stay at lyf (P20024, room 0512, out tomorrow at noon) for
        // whichever phone registers and synchronises; the reader of her door is in range and grants access.
        val checkout = LocalDate.now().plusDays(1).toString() + " 12:00:00"
        sdk.setIssuedNeonFiles(listOf(NeonFile(byteArrayOf(5, 1, 2), mapOf("ReservationNumber" to "P20024", "RoomNumber" to "0512", "CheckoutDate" to checkout))))
        sdk.setReaderInRange(byteArrayOf(0))
        try {
            val main = staysTab("erin.lim@example.com", "Erin#2024pass")
            // Registration, key issue and synchronisation done, the app opens her door with the key and the reader grants access.
            awaitKey(main, "door unlocked") { texts(it)[0] == main.getString(R.string.Mobile_key_unlock_successful_door_unlocked) }
            // The key status notification names her room.
            val shown = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentText.toString() }
            assertTrue(shown.toString(), shown.any { it.contains("0512") })
            // Next time the reader refuses the key (Saflok error 113): the tap to open again reports the failure.
            val key = awaitKey(main, "tap to open again") { tapToOpen(main, it) }
            sdk.setReaderInRange(byteArrayOf(113))
            AppRunner.tap(key.findViewById<View>(R.id.tickImage))
            awaitKey(main, "refused") { texts(it)[0] == main.getString(R.string.Mobile_key_request_error_try_again) }
            keySettingsShowsKeyCountLink(main, SaffLockKeySettingsFragment::class.java)
        } finally {
            sdk.setReaderInRange(null)
            sdk.setIssuedNeonFiles(emptyList())
        }
    }

    @Test
    fun refreshedPushTokenReachesTheRegistrationService() {
        // The push token of the LEGIC SDK is refreshed: the listener starts the service that handles the new token.
        val listener = Robolectric.buildService(GcmIdListenerService::class.java).create().get()
        listener.onTokenRefresh()
        val started = shadowOf(listener).nextStartedService
        assertEquals(GcmRegistrationIntentService::class.java.name, started.component!!.className)
        Robolectric.buildService(GcmRegistrationIntentService::class.java, started).create().startCommand(0, 1).destroy()
    }

    @Test
    fun memberWithoutCheckedInStayGetsNoKey() {
        val main = staysTab("bob.lee@example.com", "Bob#2024pass")
        AppRunner.idle(10)
        assertFalse(AppRunner.visibleTexts(main).contains(main.getString(R.string.Checkout_current)))
    }
}
