/*
 * Robolectric tests that drive the signed-in app from its current-stay screen: checking out with a
 * balance to pay, and opening the feedback and explore services. Each test starts from
 * currentStay, which signs in, selects the Stays tab and waits until the service strip has items.
 * poll moves app time forward one second per try and fails with a message naming what it waited
 * for. The check-out test plays the payment page itself: it finds the started payment activity,
 * marks its transaction paid on the test backend, sends the return URL to the page's web client
 * and passes the page's result back to the main activity.
 */
package com.norrotor.asr.stay

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.SuccessRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** Jobs 30 (check-out), 31 and 32: Alice's in-house stay ASR20001 (SGORC room 1203, departing today), from the current-stay screen. */
@RunWith(RobolectricTestRunner::class)
class CheckOutTest {
    /** Signs Alice in and opens her current stay on the Stays tab, once its service strip has loaded. */
    private fun currentStay(): Activity {
        Stays.keyReadyPhone()
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        // Tab indexes are zero-based, so index 2 is the third tab.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        poll("the current stay's services", detail = { AppRunner.visibleTexts(main).toString() + AppRunner.fragments(main) }) {
            try {
                // While the page is still being built, these lookups can throw
                // NoSuchElementException or AssertionError; catching both turns that into another
                // try instead of a failure.
                Stays.page(main, R.string.Checkout_current)
                (Stays.shown(main, R.id.horizontalrecyclerview) as RecyclerView).adapter!!.itemCount > 0
            } catch (e: NoSuchElementException) { false } catch (e: AssertionError) { false }
        }
        return main
    }

    /** Lets the app run until [done] holds, for up to [seconds]. */
    private fun poll(what: String, seconds: Int = 60, detail: () -> String = { "" }, done: () -> Boolean) {
        // The return inside repeat's lambda leaves poll itself. done is checked before each
        // one-second idle and once more after the last, so seconds = 60 allows up to 61 checks.
        repeat(seconds) { if (done()) return; AppRunner.idle(1) }
        if (!done()) throw AssertionError("no $what within $seconds s ${detail()}")
    }

    /** The two-button dialog on top, once it shows. */
    private fun twoButtonDialog(): DialogPositiveNegative {
        var dialog: DialogPositiveNegative? = null
        poll("dialog") {
            // lastOrNull picks the most recently shown dialog that is still showing, so an older
            // dismissed dialog is skipped.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it is DialogPositiveNegative && it.isShowing } as DialogPositiveNegative?
            dialog != null
        }
        return dialog!!
    }

    @Test
    fun checkOutPaysTheBalanceAndTheStayDeparts() {
        val main = currentStay()
        Stays.openService(main, R.string.Checkout_check_out, 2)
        // "Check out now?" — the yes answer is the dialog's second button.
        AppRunner.tap(twoButtonDialog().findViewById<View>(R.id.btnNegative))
        // The backend answers that the bill is unpaid, so the app asks for the balance first.
        poll("payment summary") { runCatching { Stays.fragment(main, ReservationSummaryFragment::class.java) }.isSuccess }
        val summary = Stays.fragment(main, ReservationSummaryFragment::class.java).requireView()
        poll("amount due") { summary.findViewById<TextView>(R.id.amtpaidvalue).text.isNotBlank() }
        AppRunner.tap(summary.findViewById<View>(R.id.paymentbutton))
        // The payment page is the activity started for a result from here on (earlier ones were the sign-in's).
        var payment: ShadowActivity.IntentForResult? = null
        poll("payment page") {
            // Each call pops one queued start-for-result, and the sequence ends when none is left.
            // Starts queued before the RWDActivity one are used up by this search.
            payment = generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == RWDActivity::class.java.name }
            payment != null
        }
        val intent = payment!!.intent
        val page = AppRunner.start(intent)
        // The transaction id is the LoadUrl's last path segment, so a URL ending in "/pay/T9"
        // gives "T9".
        val id = intent.getStringExtra("LoadUrl")!!.substringAfterLast('/')
        assertTrue(AppRunner.backend.markPaid(id))
        val web = page.findViewById<WebView>(R.id.webview)
        // This acts as the web page moving to the payment-return URL for this transaction, and the
        // page's result is set from it.
        shadowOf(web).webViewClient.onPageStarted(web, AppRunner.backend.baseUrl() + "/lodging/odx/mobile/v1/paymentreturn?transaction_id=" + id, null)
        // Delivers the page's result code and intent to the main activity, as if the payment
        // activity had finished.
        shadowOf(main).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // Paid: the app confirms and then checks out.
        AppRunner.tap(twoButtonDialog().findViewById<View>(R.id.btnPositive))
        poll("check-out confirmation") { runCatching { Stays.fragment(main, SuccessRegistrationFragment::class.java) }.isSuccess }
        val done = Stays.fragment(main, SuccessRegistrationFragment::class.java).requireView()
        assertTrue(Stays.texts(done).toString(), main.getString(R.string.Check_out_completed_popup) in Stays.texts(done))
        val stored = AppRunner.backend.reservation("ASR20001")!!
        // The backend's stored reservation JSON must now carry the Departed status.
        assertTrue(stored, stored.contains("\"status\":\"Departed\""))
    }

    @Test
    fun feedbackOpensTheStaysSurvey() {
        val main = currentStay()
        Stays.openService(main, R.string.Checkout_feedback, 2)
        val survey = Stays.open(main, RWDActivity::class.java)
        // Pads with spaces to the next multiple of 16 before encoding. "en" (2 chars) gets 14
        // spaces, "100000001" (9) gets 7, and a 16-character string gets a further 16.
        fun enc(s: String) = EncryptionUtils().encode(s.padEnd(s.length + 16 - s.length % 16, ' '))
        val url = survey.intent.getStringExtra("LoadUrl")!!
        assertEquals("https://feedback.example/?reservationno=${enc("P20001")}&memberid=${enc("100000001")}&propertyid=${enc("SGORC")}" +
            "&language=${enc("en")}&roomno=${enc("1203")}&xs_app=pulse", url)
        // The web view must have loaded the same URL the intent carried.
        assertEquals(url, shadowOf(survey.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun exploreOpensThingsToDoInTheStaysCity() {
        val main = currentStay()
        Stays.openService(main, R.string.explore_activity, 2)
        val explore = Stays.open(main, RWDActivity::class.java)
        val url = explore.intent.getStringExtra("LoadUrl")!!
        // Only the path and query are checked here, not the host.
        assertTrue(url, url.contains("/explore?country=Singapore&city=SIN"))
        assertEquals(url, shadowOf(explore.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
