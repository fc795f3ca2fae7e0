/*
 * Robolectric tests for buying points and a tier upgrade through the external payment page, the
 * notification inbox across an app restart, and the share-invite row. Both payments take one path.
 * The summary screen starts the payment activity for a result, and payOnThePaymentPage starts that
 * activity, marks its transaction paid at the backend, gives the web view client the return URL
 * and passes the page's result back to MainActivity. These flows finish asynchronously, so waits
 * go through waitFor, which runs AppRunner.idle(1) between tries until a condition holds. Backend
 * state is read from the member's record string with regexes.
 */
package com.norrotor.asr.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.norrotor.asr.AppRunner
import com.norrotor.asr.AsrFirebaseMessagingService
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.account.Account.click
import com.norrotor.asr.account.Account.screen
import com.norrotor.asr.account.Account.view
import com.norrotor.asr.booking.BookingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 40, 41, 46 and 49: buying points and a tier through the payment page, the notifications inbox, refer a friend. */
@RunWith(RobolectricTestRunner::class)
class PurchaseInboxTest {
    /** Polls the app for up to [seconds] until [condition] holds. */
    private fun waitFor(what: String, seconds: Int = 40, condition: () -> Boolean) {
        // Counts the failed tries. With seconds = 40, the condition is tried 41 times with 40 idle
        // steps between them, and the 41st false result throws.
        var waited = 0
        while (!condition()) {
            if (waited++ >= seconds) throw AssertionError("waited $seconds s for $what")
            AppRunner.idle(1)
        }
    }

    /**
     * Reads the points balance from the member record with a regex. A missing member or field
     * throws, which fails the test.
     */
    private fun points(email: String) = Regex("\"points\":(\\d+)").find(AppRunner.backend.member(email)!!)!!.groupValues[1].toLong()

    /** The payment page the screen opened: the member pays there, the provider sends the browser back to the app, with [extra] after the transaction id. */
    private fun payOnThePaymentPage(main: MainActivity, extra: String = "") {
        // A var holds the captured request because the wait lambda can only hand it out by
        // assignment.
        var payment: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Waits until MainActivity has started an activity for a result, which is the payment
        // page.
        waitFor("the payment page") { shadowOf(main).nextStartedActivityForResult?.also { payment = it } != null }
        val page = AppRunner.start(payment!!.intent)
        // The transaction id is the last path segment of the page's LoadUrl, and it must be one
        // the backend issued.
        val id = payment!!.intent.getStringExtra("LoadUrl")!!.substringAfterLast('/')
        assertTrue(id in AppRunner.backend.transactionIds())
        // markPaid must succeed before the return URL is given to the page.
        assertTrue(AppRunner.backend.markPaid(id))
        val web = page.findViewById<WebView>(R.id.webview)
        // The web view client receives the return URL, built from the backend base URL, the
        // transaction id and any extra, as though the page had navigated there. The page's result
        // code and data are read right after this.
        shadowOf(web).webViewClient.onPageStarted(web, AppRunner.backend.baseUrl() + "lodging/odx/mobile/v1/paymentreturn?transaction_id=" + id + extra, null)
        // The page's result is delivered to MainActivity as the answer to the original request, so
        // the screen can move on to its confirmation.
        shadowOf(main).receiveResult(payment!!.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun boughtPointsReachTheBalance() {
        val main = Account.open()
        val before = points("alice.tan@example.com")
        click(main, R.id.buy_points_text, 6)
        click(main, R.id.pointset, 2)
        val packages = view<RecyclerView>(main, R.id.recyclerView)
        // The packages load asynchronously, so at least two rows are awaited before row 1 is read.
        waitFor("the points packages") { (packages.adapter?.itemCount ?: 0) >= 2 }
        // The second package: 5,000 points with a 500-point bonus, and its price.
        assertEquals(listOf(main.getString(R.string.Buy_points_selected_points_with_bonus, "5,000", "500"), "SGD55.00"),
            Account.texts(packages.findViewHolderForAdapterPosition(1)!!.itemView))
        AppRunner.tap(packages.findViewHolderForAdapterPosition(1)!!.itemView)
        AppRunner.idle(2)
        // The agreement box is set directly before Create is clicked.
        view<CheckBox>(main, R.id.agreecheckbox).isChecked = true
        click(main, R.id.createButton, 4)
        waitFor("the summary") { screen(main) == "BuyPointsSummaryFragment" }
        waitFor("the saved cards") { view<RecyclerView>(main, R.id.cardsRecyclerView).adapter != null }
        assertEquals(main.getString(R.string.Buy_points_selected_points, "5,000"), view<TextView>(main, R.id.noofpointsvalue).text.toString())
        // The amount paid must look like 55.00 or 1,055.00: digits and commas, a dot, then two
        // decimals.
        assertTrue(view<TextView>(main, R.id.amtpaidvalue).text.matches(Regex("[\\d,]+\\.\\d\\d")))
        click(main, R.id.paymentbutton, 2)
        // The provider's return address carries a second parameter after the transaction id.
        payOnThePaymentPage(main, "&status=success")
        waitFor("the confirmation") { screen(main) == "BuyPointsConfirmationFragment" }
        // The purchase adds the package's points and its bonus: from 12,500, 12,500 + 5,000 + 500
        // = 18,000.
        assertEquals(before + 5_000 + 500, points("alice.tan@example.com"))
        // The confirmation names the order the backend recorded the purchase under.
        val order = Regex("\"orderId\":\"(\\d+)\"").find(AppRunner.backend.member("alice.tan@example.com")!!)!!.groupValues[1]
        // The order id must come at the end of the text, after a space.
        assertTrue(view<TextView>(main, R.id.orderIdtext).text.toString().endsWith(" $order"))
        // Buying points with the profile's own billing details leaves the member's nationality as it was.
        val alice = AppRunner.backend.member("alice.tan@example.com")!!
        assertTrue("nationality lost after buying points: $alice", alice.contains("\"nationality\":\"SG\""))
    }

    @Test
    fun pointsPickedAfterARotationReachTheForm() {
        // Signs in directly rather than through Account.open(), so the path runs through the Book
        // tab's shop sheet.
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass") as MainActivity
        AppRunner.idle(3)
        // Through the Book tab's shop sheet.
        AppRunner.tap(main.findViewById(R.id.shoprellayout))
        AppRunner.idle(1)
        AppRunner.tap(Account.dialog()!!.findViewById(R.id.buy_points_text))
        AppRunner.idle(6)
        click(main, R.id.pointset, 2)
        // Android rebuilds the screen as on a rotation.
        val again = BookingTest().rotate(main)
        // From here on, views are looked up on the rebuilt activity that rotate returns, not on
        // main.
        val packages = view<RecyclerView>(again, R.id.recyclerView)
        waitFor("the points packages") { (packages.adapter?.itemCount ?: 0) >= 2 }
        AppRunner.tap(packages.findViewHolderForAdapterPosition(1)!!.itemView)
        AppRunner.idle(2)
        // The package picked on the rebuilt activity must fill its own points field.
        assertEquals(main.getString(R.string.Buy_points_selected_points_with_bonus, "5,000", "500"), view<TextView>(again, R.id.pointset).text.toString())
    }

    @Test
    fun tierUpgradeBoughtThroughThePaymentPageRaisesTheTier() {
        val main = Account.open()
        click(main, R.id.tierExpiryText, 4)
        val tiers = view<RecyclerView>(main, R.id.tierCardsRecyclerView)
        waitFor("the tier offers") { (tiers.adapter?.itemCount ?: 0) >= 1 }
        // The first offer must show a price of SGD followed by a two-decimal amount.
        assertTrue(Account.texts(tiers.findViewHolderForAdapterPosition(0)!!.itemView).any { it.matches(Regex("SGD [\\d,]+\\.\\d\\d")) })
        // Alice (gold) spends above gold's keep-level, so the one offer is the upgrade to platinum.
        AppRunner.tap(tiers.findViewHolderForAdapterPosition(0)!!.itemView)
        AppRunner.idle(1)
        click(main, R.id.agreement_checkbox, 1)
        click(main, R.id.makePaymentButton, 4)
        waitFor("the summary") { screen(main) == "MaintainTierSummaryPaymentFragment" }
        waitFor("the saved cards") { view<RecyclerView>(main, R.id.cardsRecyclerView).adapter != null }
        click(main, R.id.makePaymentbutton, 2)
        // No extra, so the return URL carries only the transaction id.
        payOnThePaymentPage(main)
        waitFor("the confirmation") { screen(main) == "MaintainTierConfirmationFragment" }
        assertEquals("the confirmation's email row shows another value than Alice's email", "alice.tan@example.com",
            view<TextView>(main, R.id.emailvalue).text.toString())
        val alice = AppRunner.backend.member("alice.tan@example.com")!!
        assertTrue(alice, alice.contains("\"tierCode\":\"platinum\""))
        // The new tier must expire on 31 December of the year after the current one.
        assertTrue(alice, alice.contains("\"tierExpiryDate\":\"${java.time.LocalDate.now().year + 1}-12-31\""))
    }

    /** A broadcast push as the messaging service receives it; [resId] names the stay it is about. */
    private fun push(title: String, text: String, resId: String) {
        // Builds a RemoteMessage from a bundle of notification fields and app data. desc holds the
        // text the inbox is expected to show. The body holds text that no check looks for.
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", "ignored for broadcasts")
            putString("type", "4")
            putString("desc", text)
            putString("resId", resId)
        }
        // The messaging service is built and created through Robolectric, then handed the message
        // directly.
        Robolectric.buildService(AsrFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        AppRunner.idle(1)
    }

    private fun inbox(main: MainActivity): List<List<String>> {
        val list = view<RecyclerView>(main, R.id.recyclerView)
        // Rows without a view holder are dropped by mapNotNull, so the size counts only laid-out
        // rows. Each row becomes the list of its texts.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let(Account::texts) }
    }

    @Test
    fun deletedNotificationStaysGoneAfterARestart() {
        var main = Account.open()
        // Two broadcasts name no stay: swiping one away keeps the other.
        push("Rooftop party", "Join us on the rooftop tonight", "")
        push("Pool closed", "The pool is closed for cleaning", "")
        // Unlike the two broadcasts, this one names a stay.
        push("Late checkout", "Your late checkout is confirmed", "ASR20001")
        click(main, R.id.notification_text, 2)
        waitFor("the three notifications") { inbox(main).size == 3 }
        val list = view<RecyclerView>(main, R.id.recyclerView)
        // The party row's position is searched for, so the test does not depend on the inbox's
        // order.
        val party = (0 until 3).first { "Join us on the rooftop tonight" in Account.texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        // Swiped open, the row shows its clear button.
        AppRunner.tap(list.findViewHolderForAdapterPosition(party)!!.itemView.findViewById<View>(R.id.view_background))
        waitFor("the cleared row to go") { inbox(main).size == 2 }

        // The app is closed and started again; it asks Alice to sign in when it holds no stored session.
        var crash: Throwable? = null
        // A default handler records any uncaught exception, so a crash on another thread during
        // the restart fails the check below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        val landed = AppRunner.follow(AppRunner.restart(), 12)
        // The app lands either on MainActivity, when a session was kept, or on the sign-in page,
        // which is then filled in.
        main = landed as? MainActivity
            ?: AppRunner.next(AppRunner.submitSignIn(landed, "alice.tan@example.com", "Alice#2024pass")) as MainActivity
        AppRunner.idle(3)
        // The Book tab shows the popular destinations again, and stores them again without a crash.
        assertTrue(main.findViewById<TextView>(R.id.tvCityNameOne).let { it.isShown && it.text.isNotBlank() })
        // The handler is cleared before the assertion so it does not carry over into later tests.
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(null, crash)
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(3)
        click(main, R.id.notification_text, 2)
        // The inbox is now read from storage, so at least one row is awaited.
        waitFor("the inbox read back from the database") { inbox(main).isNotEmpty() }
        val rows = inbox(main).flatten()
        // The deleted broadcast must be gone, and the other two must remain.
        assertTrue(rows.toString(), "Join us on the rooftop tonight" !in rows)
        assertTrue(rows.toString(), "Your late checkout is confirmed" in rows && "The pool is closed for cleaning" in rows)
    }

    @Test
    fun companyMemberSharesAnInviteLink() {
        // This member's email is on a company domain, so the invite row should show. The member
        // from Account.open() is outside those domains, as the last test checks.
        val main = AppRunner.signIn("erin.ong@company-one.example", "Erin#2024pass") as MainActivity
        AppRunner.idle(3)
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(5)
        val invite = view<View>(main, R.id.rl_shareinvite)
        assertTrue(invite.isShown)
        AppRunner.tap(invite)
        var share: Intent? = null
        // Waits up to 30 tries for the share chooser to start.
        waitFor("the share sheet", 30) { shadowOf(main).nextStartedActivity?.also { share = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        // The chooser wraps a plain-text send intent.
        val send = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The message, then the AppsFlyer invite link: a sign-up link carrying the member's company email.
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val message = main.getString(R.string.Share_user_invite_message_text)
        assertTrue(text, text.startsWith(message + "https://"))
        // Removing the message prefix leaves the link, which is parsed as a Uri to read its query
        // parameters.
        val link = android.net.Uri.parse(text.removePrefix(message))
        assertEquals("user_Invite", link.getQueryParameter("pid"))
        assertEquals("referral_Signup", link.getQueryParameter("c"))
        assertEquals("signup", link.getQueryParameter("deep_link_value"))
        // The local part of the email must appear in deep_link_sub1, and the domain anywhere in
        // the text.
        assertTrue(text, link.getQueryParameter("deep_link_sub1")!!.contains("erin.ong") && text.contains("company-one.example"))
    }

    @Test
    fun inviteRowIsHiddenForAMemberOutsideTheCompanyDomains() {
        val main = Account.open()
        // GONE, not just invisible, so the row takes no space.
        assertEquals(View.GONE, view<View>(main, R.id.rl_shareinvite).visibility)
    }
}
