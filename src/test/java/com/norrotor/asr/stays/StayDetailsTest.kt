package com.norrotor.asr.stays

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.ViewAddressActivity
import com.norrotor.asr.business.reservation.PriceBreakdownFragment
import com.norrotor.asr.business.reservation.ReservationDetailsFragment
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import com.norrotor.asr.views.fragments.reservation.PastReservationFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import java.math.BigDecimal
import java.text.DecimalFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 20, 21, 22: a stay's details and price breakdown with its invoice by email, Go Green, directions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StayDetailsTest {
    /** Polls up to [seconds] of app time for [what] to hold (or not throw), then returns its value. */
    private fun <T> waitFor(seconds: Int = 40, what: () -> T?): T {
        var last: Throwable? = null
        repeat(seconds) {
            try { what()?.takeIf { it != false }?.let { return it } } catch (e: Throwable) { last = e }
            AppRunner.idle(1)
        }
        throw AssertionError("condition not met in $seconds s", last)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The stored reservation [number] as the backend holds it. */
    private fun stored(number: String): JsonObject = JsonParser.parseString(AppRunner.backend.reservation(number)!!).asJsonObject

    private fun money(currency: String, amount: BigDecimal) = currency + " " + DecimalFormat("#,##0.00").format(amount)

    /** Answers yes on the question dialog the app shows. */
    private fun answerYes() = AppRunner.tap(waitFor { ShadowDialog.getShownDialogs().lastOrNull { it is DialogPositiveNegative && it.isShowing } }
        .findViewById<View>(R.id.btnPositive))

    /**
     * On the Stays tab's page titled [title], what [find] finds in its list. The tab rebuilds its pages when the
     * stays arrive from the backend, so the page is looked up (and its tab selected again) on each try.
     */
    private fun <T : Fragment> onPage(main: Activity, title: Int, page: Class<T>, find: (View) -> View?): View = waitFor {
        val tabs = Stays.fragment(main, ReservationRootFragment::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(title) }
        if (!tab.isSelected) tab.select()
        find(Stays.fragment(main, page).requireView())
    }

    @Test
    fun pastStayShowsItsChargesAndEmailsTheInvoice() {
        // ASR20020: Alice's past stay at the Shanghai residence (an RMS property, whose past stays open their details).
        val main = Stays.aliceStays()
        AppRunner.tap(onPage(main, R.string.Checkout_past, PastReservationFragment::class.java) { Stays.shown(it, R.id.bubblechildArrow) })
        val details = waitFor { Stays.fragment(main, ReservationDetailsFragment::class.java).requireView().takeIf { text(it, R.id.totalchrvalue).isNotBlank() } }
        // The figures the backend computed: three nights, a laundry charge of 40 and the stay's tax.
        val stay = stored("ASR20020")
        val nights = stay.getAsJsonArray("nightlyRate").map { it.asJsonObject.get("price").asBigDecimal }
        val tax = stay.get("totalTax").asBigDecimal
        val other = BigDecimal("40")
        assertEquals(listOf("ASR20020", money("CNY", nights.fold(BigDecimal.ZERO, BigDecimal::add)), money("CNY", other), money("CNY", tax),
            money("CNY", nights.fold(other + tax, BigDecimal::add))),
            listOf(R.id.confirmationvalue, R.id.chargesvalue, R.id.otherchargesvalue, R.id.taxvalue, R.id.totalchrvalue).map { text(details, it) })
        // The room type opens the price breakdown: a line a night, then the laundry.
        AppRunner.tap(details.findViewById<View>(R.id.croomtypevalue))
        val breakdown = waitFor { Stays.fragment(main, PriceBreakdownFragment::class.java).requireView() }
        val lines = Stays.texts(breakdown)
        nights.forEach { assertTrue(lines.toString(), money("CNY", it) in lines) }
        assertTrue(lines.toString(), "Laundry" in lines && money("CNY", other) in lines)
        AppRunner.tap(breakdown.findViewById<View>(R.id.imageView1))
        AppRunner.idle(2)
        // The envelope asks to send the invoice to Alice's address; yes sends it.
        val mail = waitFor { Stays.shown(main, R.id.mailIcon) }
        AppRunner.tap(mail)
        answerYes()
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && main.getString(R.string.Email_popup_invoice_sent) in Stays.texts(it.window!!.decorView) } }
        val invoices = stored("ASR20020").getAsJsonArray("invoicesSent")
        assertEquals(1, invoices.size())
        assertEquals("alice.tan@example.com", invoices[0].asJsonObject.get("to").asString)
    }

    /** From the Upcoming page, opens the stay at [property] by its row's arrow. */
    private fun openUpcoming(main: Activity, property: String): View {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == property) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row: View = onPage(main, R.string.Checkout_upcoming, UpcomingReservationFragment::class.java) { find(it) }
        while (row.findViewById<View>(R.id.bubblechildArrow)?.isShown != true) row = row.parent as View
        AppRunner.tap(row.findViewById<View>(R.id.bubblechildArrow))
        return waitFor { Stays.fragment(main, UpcomingReservationDetailsFragment::class.java).requireView() }
    }

    @Test
    fun upcomingStayOptsIntoGoGreen() {
        // ASR20002 (Tokyo, four nights): housekeeping can be skipped on three of them, 200 points a night.
        val main = Stays.aliceStays()
        val details = openUpcoming(main, "Ascend Shinjuku Tokyo")
        val message = details.findViewById<TextView>(R.id.gogreenmessage)
        waitFor { message.isShown && message.text.toString() == main.getString(R.string.Current_reservation_with_mobile_key_skip_housekeeping, "3", "600") }
        AppRunner.tap(details.findViewById<View>(R.id.suretext))
        answerYes()
        // The backend holds the flag for the stay; the card thanks Alice and no longer asks.
        waitFor { stored("ASR20002").get("goGreenParticipation").asBoolean }
        val thanks = main.getString(R.string.Go_green_thank_you) + main.getString(R.string.Go_green_skipping_housekeeping, "3")
        waitFor { message.isShown && message.text.toString() == thanks }
        assertFalse(details.findViewById<View>(R.id.suretext).isShown || details.findViewById<View>(R.id.nothankstext).isShown)
    }

    @Test
    fun propertyAddressHandsOnToDirections() {
        val main = Stays.aliceStays()
        val details = openUpcoming(main, "Ascend Shinjuku Tokyo")
        assertEquals("3-2-1 Nishi-Shinjuku, Tokyo 160-0023", text(details, R.id.addressvalue))
        AppRunner.tap(details.findViewById<View>(R.id.addressPropertyCard))
        val directions = Stays.open(main, ViewAddressActivity::class.java)
        assertEquals("3-2-1 Nishi-Shinjuku, Tokyo 160-0023", directions.intent.getStringExtra("address"))
        // It hands the property's name and address to a maps app and closes.
        val maps = shadowOf(directions).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("geo:0,0?q=Ascend Shinjuku Tokyo, 3-2-1 Nishi-Shinjuku, Tokyo 160-0023", Uri.decode(maps.data.toString()))
        assertTrue(directions.isFinishing)
    }
}
