package com.norrotor.asr.system

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.account.Account
import com.norrotor.asr.account.Account.click
import com.norrotor.asr.account.Account.screen
import com.norrotor.asr.account.Account.view
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.helpers.AsrLocalNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 55: key status alerts (AsrLocalNotificationReceiver) and the copy texts the app fetches again on a language change. */
@RunWith(RobolectricTestRunner::class)
class ContentRefreshTest {
    @Test
    fun aChangedCopyTextIsFetchedOnLanguageChangeAndShownOnTheFeedbackPage() {
        val main = Account.open()
        AppRunner.backend.setCopyText("en", "App Feedback & Rating", "appRatingShareFeedback", "Tell us how your stay went")

        click(main, R.id.account_pref_text)
        click(main, R.id.languageLayout)
        AppRunner.tap(view<RecyclerView>(main, R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.languageLayout))
        click(main, R.id.savebtn, 2)
        // Saving re-fetches the app config, the copy texts and the offers, then closes the language list.
        var waited = 0
        while (screen(main) == "LanguageListFragment" && waited++ < 60) AppRunner.idle(1)
        while (screen(main) != "AccountFragment" && waited++ < 70) { main.onBackPressedDispatcher.onBackPressed(); AppRunner.idle(2) }

        click(main, R.id.app_feedback)
        waited = 0
        while (view<TextView>(main, R.id.title_text).text.toString() != "Tell us how your stay went" && waited++ < 30) AppRunner.idle(1)
        assertEquals("Tell us how your stay went", view<TextView>(main, R.id.title_text).text.toString())
    }

    @Test
    fun aKeyStatusAlertTappedIsPostedAgainByTheReceiverAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        // Sign-in stores the member's stays; ASR20001 is Alice's in-house stay in room 1203.
        var stay: Reservations? = null
        var waited = 0
        while (stay == null && waited++ < 60) {
            // A fresh read each time: the stays may be written through another database instance after the first read.
            AsrDatabase.getDatabase(app).getReservationDao().getAllReservation().observeForever { list ->
                list?.firstOrNull { it.confirmationNumber == "ASR20001" }?.let { stay = it }
            }
            AppRunner.idle(1)
        }
        // What the Stays tab does once the ASSA ABLOY SDK holds the room's key (CurrentReservationFragment).
        val status = AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus().apply { reservationsKeysSuccessList.add("1203") }
        AsrAndroidNotificationHelper.newInstance(main)
            .scheduleSafflokNotification(stay!!, Configurations.NotificationType.SafflokKeyExistSdkSuccess, status)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val alert = notifications.getNotification(12345)!!
        val title = shadowOf(alert).contentTitle.toString()
        assertEquals(main.getString(R.string.Saflock_Key_Status_Update), title)

        // A tap on the alert broadcasts the intent the app built to the receiver.
        val tapped = shadowOf(alert.contentIntent).savedIntent
        assertEquals(AsrLocalNotificationReceiver::class.java.name, tapped.component!!.className)
        AsrLocalNotificationReceiver().onReceive(app, tapped)
        AppRunner.idle(1)
        val reposted = notifications.getNotification(tapped.getIntExtra(AsrLocalNotificationReceiver.NOTIFICATION_ID, 0))!!
        assertEquals(title, shadowOf(reposted).contentTitle.toString())
        val open = shadowOf(reposted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra(AsrLocalNotificationReceiver.LOCAL_NOTIFICATION_ITEM_CLICKED_FLAG, false))
    }
}
