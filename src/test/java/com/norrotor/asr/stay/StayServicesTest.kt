/*
 * Drives the in-stay service screens of a signed-in member's current stay through the running app:
 * events, service requests, defect reports and the bill. Most tests reach the current-stay page
 * with currentStay, open a tile with Stays.openService and read what the app shows. The rotation
 * tests instead push the service fragment straight onto MainActivity with openOverStay, then
 * rebuild the activity with rotatesCleanly. rows collects a list's texts by scrolling through
 * every adapter position, so rows that are not laid out still count.
 */
package com.norrotor.asr.stay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.booking.BookingTest
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import com.norrotor.asr.views.fragments.reservation.events.EventsDetailFragment
import com.norrotor.asr.views.fragments.reservation.events.EventsListFragment
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceRootFragment
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceStatusListFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectRootFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectStatusFragment
import com.norrotor.asr.views.fragments.viewbill.ViewBillFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 25, 26, 27, 30: Alice's in-house stay ASR20001 (SGORC room 1203), from the current-stay screen's services. */
@RunWith(RobolectricTestRunner::class)
class StayServicesTest {
    private fun currentStay(): Activity {
        Stays.keyReadyPhone()
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass")
        AppRunner.idle(8)
        // Selects the third tab, then polls until that tab holds the current-stay page.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        // Stays.page throws NoSuchElementException until the page exists, so this tries 31 times
        // with one idle step between tries. On the last miss it fails and lists every visible
        // text.
        for (waited in 0..30) {
            try { Stays.page(main, R.string.Checkout_current); break } catch (e: NoSuchElementException) {
                if (waited == 30) throw AssertionError("no current stay in ${AppRunner.visibleTexts(main)}")
                AppRunner.idle(1)
            }
        }
        return main
    }

    /** The texts of every row of the first list shown under [root], scrolled through from the top. */
    private fun rows(root: View): List<String> {
        // Depth-first search in child order. A view that is not shown is skipped along with
        // everything under it. The first shown RecyclerView is returned without searching inside
        // it.
        fun find(v: View): RecyclerView? = if (!v.isShown) null else v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(root) ?: throw AssertionError("no list in ${Stays.texts(root)}")
        // Each position is scrolled to and idled so it gets laid out before its texts are read.
        // distinct() drops texts seen from several positions, and it also merges equal texts from
        // different rows. An empty adapter gives an empty list.
        return (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppRunner.idle(1); Stays.texts(list) }.distinct()
    }

    private fun click(main: Activity, id: Int) { AppRunner.tap(Stays.shown(main, id)); AppRunner.idle(5) }

    /**
     * Opens the service screen [open] builds over the current stay, as its tile does. (After a tap on
     * the tile itself, a rotation replays the tap from CurrentReservationFragment's view model.)
     */
    private fun openOverStay(open: (Reservations, PropertyDetails?) -> Fragment): MainActivity {
        val main = currentStay() as MainActivity
        val stay = Stays.fragment(main, CurrentReservationFragment::class.java).selectedReservation
        // The property details are the first entry whose synxisCode equals the stay's
        // propertyCode, or null when none matches.
        main.addFragment(open(stay, CurrentReservationFragment.listDatabase.firstOrNull { it.synxisCode == stay.propertyCode }))
        AppRunner.idle(5)
        return main
    }

    /** Android rebuilds [main] as on a rotation: every screen of the stack comes back without a crash or an error message. */
    private fun rotatesCleanly(main: MainActivity) {
        // Creates a BookingTest only to reuse its rotate helper.
        BookingTest().rotate(main)
        AppRunner.idle(5)
        // Only dialogs still showing count, so an error dialog dismissed before the rotation does
        // not fail the test.
        assertTrue(ShadowDialog.getShownDialogs().none { it is DialogGenericMessage && it.isShowing })
    }

    @Test
    fun propertyEventsListTheSeededEvents() {
        val main = currentStay()
        Stays.openService(main, R.string.Events_title, 5)
        val events = Stays.fragment(main, EventsListFragment::class.java).requireView()
        val shown = rows(events)
        // containsAll allows extra events. The list is printed on failure.
        assertTrue(shown.toString(), shown.containsAll(listOf("Welcome drinks", "Singapore food walk")))
        // The drinks are at 18:00 at the property (+08:00): the server sends 10:00 UTC, the app shows property time.
        events.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        AppRunner.idle(1)
        Stays.tap(events, "Welcome drinks")
        AppRunner.idle(3)
        val detail = Stays.fragment(main, EventsDetailFragment::class.java).requireView()
        assertEquals("06:00 PM - 08:00 PM", detail.findViewById<TextView>(R.id.timedesctext).text.toString())
    }

    @Test
    fun eventsListOutlivesARotation() = rotatesCleanly(openOverStay(EventsListFragment::newInstance))

    @Test
    fun requestedServiceIsListedInTheStatusList() {
        val main = currentStay()
        Stays.openService(main, R.string.Request_service_title, 5)
        Stays.tap(main.window.decorView, main.getString(R.string.Request_service_towels))
        AppRunner.idle(5)
        click(main, R.id.plusbutton)
        click(main, R.id.savebtn)
        click(main, R.id.submitButton)
        val shown = rows(Stays.fragment(main, RequestServiceStatusListFragment::class.java).requireView())
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.Request_service_towels)))
        // The row names the item asked for.
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.Request_service_towels_bath_towel) + " x 1"))
    }

    @Test
    fun chargesSummaryOutlivesARotation() {
        // Opens the request screen over the stay directly, without a tile tap, so the rotation has
        // no replayed tap.
        val main = openOverStay(RequestServiceRootFragment::newInstance)
        Stays.tap(main.window.decorView, main.getString(R.string.Request_service_towels))
        AppRunner.idle(5)
        click(main, R.id.plusbutton)
        click(main, R.id.savebtn)
        // The rotation happens after saving the item but before submitting, while the charges
        // summary is on screen.
        rotatesCleanly(main)
    }

    @Test
    fun reportedDefectIsListedInTheStatusList() {
        val main = currentStay()
        Stays.openService(main, R.string.Report_defect_status_report_defect, 5)
        // Every category row is named.
        assertTrue(Stays.texts(main.window.decorView).containsAll(listOf(main.getString(R.string.Report_defect_services_bathroom),
            main.getString(R.string.Report_defect_services_lights))))
        Stays.tap(main.window.decorView, main.getString(R.string.Report_defect_category_detailed_view_air_conditioning))
        AppRunner.idle(5)
        (Stays.shown(main, R.id.noteset) as TextView).text = "The shower drains slowly"
        click(main, R.id.nextButton)
        val shown = rows(Stays.fragment(main, ReportDefectStatusFragment::class.java).requireView())
        assertTrue(shown.toString(), shown.contains("The shower drains slowly"))
    }
    @Test
    fun defectFormOutlivesARotation() {
        val main = openOverStay(ReportDefectRootFragment::newInstance)
        Stays.tap(main.window.decorView, main.getString(R.string.Report_defect_category_detailed_view_air_conditioning))
        AppRunner.idle(5)
        // The rotation happens with the category's form open and its note still empty.
        rotatesCleanly(main)
    }

    @Test
    fun billShowsTheStaysCharges() {
        val main = currentStay()
        Stays.openService(main, R.string.Current_reservation_with_mobile_key_view_bill, 5)
        val bill = Stays.fragment(main, ViewBillFragment::class.java).requireView()
        // Seeded extras of ASR20001: laundry 30 and minibar 18.
        assertEquals("SGD 48.00", bill.findViewById<TextView>(R.id.otherchargesvalue).text.toString())
    }
}
