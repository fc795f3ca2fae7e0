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
import com.norrotor.asr.helpers.AsrLocalNotificationReceiver
import com.norrotor.asr.stays.Stays
import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.google.android.material.tabs.TabLayout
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
    fun copyTextsAreFetchedAtLaunchAndShownOnTheFeedbackPage() {
        AppRunner.launcherIntent() // the process starts, with the backend
        AppRunner.backend.setCopyText("en", "App Feedback & Rating", "appRatingShareFeedback", "Tell us how your stay went")
        val main = Account.open()
        click(main, R.id.app_feedback)
        var waited = 0
        while (view<TextView>(main, R.id.title_text).text.toString() != "Tell us how your stay went" && waited++ < 30) AppRunner.idle(1)
        assertEquals("Tell us how your stay went", view<TextView>(main, R.id.title_text).text.toString())
    }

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
    fun aKeyStatusAlertTappedIsPostedAgainByTheReceiverAndOpensTheStay() {
        val app = RuntimeEnvironment.getApplication()
        // The lock service lists room 1203's key (Alice's in-house stay ASR20001) on the endpoint the app sets up.
        val keys = MobileKeysApi.getInstance()
        keys.mobileKeys.setIssuedKeys(listOf(MobileKey("1203:ASR20001")))
        try {
            Stays.keyReadyPhone()
            val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
            AppRunner.idle(8)
            main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
            // Once the ASSA ABLOY SDK holds the room's key, the Stays tab posts the key status alert.
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            var waited = 0
            while (notifications.getNotification(12345) == null && waited++ < 60) AppRunner.idle(1)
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
            // Its tap opens the app on the current stay, not on the notification list.
            val stay = AppRunner.start(shadowOf(reposted.contentIntent).savedIntent)
            AppRunner.idle(5)
            assertTrue(AppRunner.fragments(stay).toString(), "CurrentReservationFragment" in AppRunner.fragments(stay) &&
                "NotificationSwipeListFragment" !in AppRunner.fragments(stay))
        } finally {
            keys.mobileKeys.setIssuedKeys(emptyList())
        }
    }
}
