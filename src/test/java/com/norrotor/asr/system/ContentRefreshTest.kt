package com.norrotor.asr.system

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.account.Account
import com.norrotor.asr.account.Account.click
import com.norrotor.asr.account.Account.screen
import com.norrotor.asr.account.Account.view
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 55: the copy texts the app keeps are fetched again when the member changes language. */
@RunWith(RobolectricTestRunner::class)
class ContentRefreshTest {
    @Test
    fun aChangedCopyTextIsFetchedOnLanguageChangeAndShownOnTheFeedbackPage() {
        val main = Account.open()
        AppRunner.backend.setCopyText("en", "App Feedback & Rating", "appRatingShareFeedback", "Tell us how your stay went")

        click(main, R.id.account_pref_text)
        click(main, R.id.languageLayout)
        view<RecyclerView>(main, R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<View>(R.id.languageLayout).performClick()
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
}
