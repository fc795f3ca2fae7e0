/*
 * Robolectric tests that drive the account tab's service screens against the app's backend:
 * purchased-points history, saved cards, vouchers, the voucher shop, the programme page, app
 * feedback and the help page. Each test starts from Account.open() and moves on by clicking views
 * by id, with AppRunner.idle calls between steps. It then checks the fragment name that screen
 * reports or the texts that shown gathers. Some tests also read what the backend stored, or
 * Robolectric shadows of a started activity or a web view, so the checks cover both what the
 * member sees and what reached the server.
 */
package com.norrotor.asr.account

import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import backend.storedFeedback
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.account.Account.click
import com.norrotor.asr.account.Account.screen
import com.norrotor.asr.account.Account.shown
import com.norrotor.asr.account.Account.view
import com.norrotor.asr.booking.BookingTest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.customviews.AsrStarRatingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cards, vouchers, programmes, feedback and help (jobs 42-50). */
@RunWith(RobolectricTestRunner::class)
class AccountServicesTest {
    @Test
    fun purchasedPointsHistoryOpensFromAccountDetails() {
        val main = Account.open()
        click(main, R.id.account_details)
        // The purchased-points list is reached through account details. The check below compares
        // the visible texts with containsAll, so their order on screen does not matter.
        click(main, R.id.purchaseasrpointsText, 6)
        assertEquals("PurchaseAsrPointsListFragment", screen(main))
        // Alice's seeded purchase: its date, title and the expiry three years on, each as the list shows them.
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("20 Nov 2025", main.getString(R.string.Jp_point_detail_point_purchase),
            main.getString(R.string.Jp_point_detail_expiring_on, "20 Nov 2028"))))
    }

    @Test
    fun savedCardIsListed() {
        val main = Account.open()
        click(main, R.id.payment_method_text, 6)
        // Matches any visible text that contains these digits, so the test passes however the row
        // masks or formats the rest of the card number.
        assertTrue(shown(main).any { it.contains("1111") })
    }

    @Test
    fun addedVoucherCodeAppearsAndAWrongCodeKeepsThePopupOpen() {
        val main = Account.open()
        click(main, R.id.vouchers_text, 6)
        click(main, R.id.imageView2)
        // The popup comes from Account.dialog(), and the !! makes the test fail at once if no
        // dialog is returned.
        val popup = Account.dialog()!!
        val code = popup.findViewById<EditText>(R.id.search_coupon_code)
        // A code the backend does not accept, so the refusal path runs first.
        code.setText("XMAS-GIFT-2026")
        AppRunner.tap(popup.findViewById<TextView>(R.id.addVoucher))
        AppRunner.idle(4)
        // The backend refuses it: the popup stays open and says why.
        assertTrue(popup.isShowing)
        // The error text is compared with the resource string, not a literal, so it holds in any
        // locale.
        assertEquals(main.getString(R.string.Add_voucher_this_voucher_is_not_valid),
            (Stays.shown(popup.window!!.decorView, R.id.wrongfrmtxt) as TextView).text.toString())
        // The same popup is used again for the valid code. Nothing reopens it, so this only works
        // because the refusal left it showing.
        code.setText("DISC15PCT")
        AppRunner.tap(popup.findViewById<TextView>(R.id.addVoucher))
        AppRunner.idle(6)
        // The voucher list must now show the title that goes with this code.
        assertTrue(shown(main).contains("15% off your stay"))
        // Its details open, with the terms of its programme.
        Stays.tap(main.window.decorView, "15% off your stay")
        AppRunner.idle(4)
        assertEquals("VoucherDetailFragment", screen(main))
        // It needs no booking, so Redeem redeems it there and then.
        click(main, R.id.reedemButton)
        // The success dialog's title must be the redeemed-success string. Its Ok is tapped to
        // close it before the terms link is tapped.
        assertEquals(main.getString(R.string.Vouchers_redeemed_success), Stays.dialog().findViewById<TextView>(R.id.txtTitle).text.toString())
        AppRunner.tap(Stays.dialog().findViewById<View>(R.id.txtOk))
        AppRunner.tap(Stays.shown(main, R.id.termstext))
        AppRunner.idle(4)
        // The terms are put into the web view with loadDataWithBaseURL. The Robolectric shadow
        // exposes the data that was passed, and the test searches that data for the terms
        // sentence.
        val terms = shadowOf(view<WebView>(main, R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(terms, terms.contains("Link to your account before booking."))
    }

    @Test
    fun browseVouchersListsTheShop() {
        val main = Account.open()
        click(main, R.id.buy_vouchers_text, 8)
        assertEquals("BrowseVoucherFragment", screen(main))
        // In the search list, a section heading is no choice: tapping one after typing leaves the search empty.
        click(main, R.id.searchText)
        // A partial name is typed so that the combined list fills. Its row 0 is the section
        // heading tapped below.
        view<EditText>(main, R.id.filterText).setText("Sing")
        AppRunner.idle(1)
        // tapRow is taken from BookingTest to tap a RecyclerView row by its adapter position.
        BookingTest().tapRow(view(main, R.id.combinerecyclerlist), 0)
        AppRunner.idle(4)
        assertEquals("BrowseVoucherFragment", screen(main))
        assertEquals("", view<TextView>(main, R.id.searchText).text.toString())
        // A shop voucher's details open; bought for herself and then once more as a gift, its summary holds both and lets her pay with her saved card.
        Stays.tap(main.window.decorView, "SGD 100 gift voucher")
        AppRunner.idle(4)
        assertEquals("BuyVoucherDetailFragment", screen(main))
        // The clicks run in this order: pick the voucher, the for-myself layout, add to cart,
        // imageView1, then the gift layout. The recipient fields filled next belong to the gift
        // purchase that the second cart click adds.
        listOf(R.id.selectButton, R.id.myselfpurchaselayout, R.id.cartButton, R.id.imageView1, R.id.giftpurchaselayout).forEach { click(main, it) }
        mapOf(R.id.firstnameet to "Bob", R.id.lastnameet to "Lee", R.id.receipient_email_id to "bob.lee@example.com").forEach { (id, text) -> view<EditText>(main, id).setText(text) }
        click(main, R.id.cartButton, 6)
        assertEquals("BuyVoucherSummaryFragment", screen(main))
        // Two summary rows, one for each purchase put in the cart.
        assertEquals(2, view<RecyclerView>(main, R.id.vouchersRecyclerView).adapter!!.itemCount)
        click(main, R.id.agreecheckbox)
        // The pay button is checked for being enabled only after the agreement box is ticked.
        assertTrue(view<View>(main, R.id.paymentbutton).isEnabled)
    }

    @Test
    fun krisFlyerPageOpens() {
        val main = Account.open()
        click(main, R.id.kris_flyer_text, 6)
        assertEquals("KrisFlyerProgrammeFragment", screen(main))
    }

    @Test
    fun krisFlyerPageLoadsAfterSigningOutAndInAgain() {
        var main = Account.open()
        click(main, R.id.kris_flyer_text, 6)
        // The none-linked message is read from resources once, so the checks before and after
        // signing in again compare the same string.
        val noneLinked = main.getString(R.string.kris_flyer_programme_no_data_title)
        assertTrue(shown(main).toString(), noneLinked in shown(main))
        // Back to the account, out through account details, and in again without closing the app.
        click(main, R.id.imageView1)
        click(main, R.id.account_details)
        click(main, R.id.logoutText)
        // submitSignIn fills in the sign-in form on the activity that logging out started. The
        // activity started after that is cast to MainActivity, so the test fails with a cast error
        // if sign-in lands anywhere else.
        val page = AppRunner.submitSignIn(AppRunner.next(main), "alice.tan@example.com", "Alice#2024pass")
        main = AppRunner.next(page) as MainActivity
        AppRunner.idle(3)
        // On the new activity, the account tab is selected by its MainActivity.ACCOUNT_TAB index
        // before the programme row is clicked.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.ACCOUNT_TAB)!!.select()
        AppRunner.idle(5)
        click(main, R.id.kris_flyer_text, 6)
        assertTrue("the KrisFlyer page shows neither linked programmes nor the none-linked message: " + shown(main), noneLinked in shown(main))
    }

    @Test
    fun feedbackRatingReachesTheBackend() {
        val main = Account.open()
        click(main, R.id.app_feedback, 4)
        // AppRunner makes the rating bar tappable before a raw touch is sent to it.
        val stars = view<AsrStarRatingView>(main, R.id.ratingBar).also { AppRunner.tappable(it) }
        val t = SystemClock.uptimeMillis()
        // An ACTION_UP at x = width - 1, the far right end of the bar, with y = 5. The assertion
        // below expects this to give a rating of 5.0.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, stars.width - 1f, 5f, 0))
        click(main, R.id.submit, 4)
        // The stored feedback is matched as literal JSON text, with the rating as the quoted
        // string 5.0.
        assertTrue(AppRunner.backend.storedFeedback().contains("\"rating\":\"5.0\""))
    }

    @Test
    fun faqOpensInTheInAppBrowser() {
        val main = Account.open()
        click(main, R.id.faq_text)
        // The help row starts an activity rather than a fragment, so the test reads the shadow's
        // next started intent instead of a screen name.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.norrotor.asr.views.activities.RWDActivity", started.component!!.className)
        // Only the support path in the LoadUrl extra is checked, not the host.
        assertTrue(started.getStringExtra("LoadUrl")!!.contains("/member/support.html"))
    }
}
