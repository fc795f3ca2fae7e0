/*
 * Robolectric tests, run on a tall h2000dp screen that lets lists lay out more rows at once, for
 * cancelling an upcoming stay, applying promotion codes in a search, and the member offers on the
 * Book tab. The cancel test works through fragments that Stays.fragment finds and through a
 * recursive walk of their view trees. The other two tests use BookingTest's helpers through
 * with(BookingTest()): guest, screen, click, type, tapRow and pickDate. The checks compare visible
 * texts, booking references and localized strings from resources.
 */
package com.norrotor.asr.booking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingManageReservationFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.MainActivity
import com.norrotor.asr.views.fragments.dashboard.OfferVerticalViewPagerFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 9, 11, 12: booking codes, member offers, cancelling an upcoming booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookingCodesTest {
    /**
     * Flattens a view tree depth first, the root before each child's subtree, so that views
     * sharing an id across rows can be picked by index. A group with two leaf children gives
     * [group, first, second].
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun memberCancelsAnUpcomingStay() {
        val main = Stays.aliceStays()
        Stays.page(main, R.string.Checkout_upcoming)
        // ASR20002 (Tokyo, in two weeks, flexible rate) is the second upcoming stay.
        val upcoming = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
        // The arrows share one id across rows. Index 1 is the second upcoming stay's arrow in tree
        // order.
        AppRunner.tap(views(upcoming).filter { it.id == R.id.bubblechildArrow }[1])
        AppRunner.idle(3)
        val details = Stays.fragment(main, UpcomingReservationDetailsFragment::class.java).requireView()
        // Manage booking is found by its text among the views with the amenity-text id, and the
        // tap goes to its parent view.
        views(details).first { it.id == R.id.propertyamenitytext && (it as TextView).text == main.getString(R.string.NB_Manage_Reservtaion_manage_booking_button_text) }
            .let { AppRunner.tap(it.parent as View) }
        AppRunner.idle(2)
        AppRunner.tap(Stays.fragment(main, NativeBookingManageReservationFragment::class.java).requireView().findViewById<View>(R.id.cancelreservationlabel))
        AppRunner.idle(1)
        // The cancellation is confirmed in the most recent dialog.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelThisReservationBtn))
        AppRunner.idle(3)
        val shown = AppRunner.visibleTexts(main)
        // A visible text must contain the cancellation reference CXL20002.
        assertTrue(shown.toString(), shown.any { "CXL20002" in it })
        Stays.page(main, R.string.Checkout_cancelled)
        // The cancelled page must now list the stay's hotel.
        assertTrue(AppRunner.visibleTexts(main).toString(), "Ascend Shinjuku Tokyo" in AppRunner.visibleTexts(main))
    }

    @Test
    fun promotionCodeIsCheckedAndNarrowsTheResults() = with(BookingTest()) {
        val main = guest()
        main.screen<BookFragment>().click(R.id.text_click)
        val destination = main.screen<NativeBookingSearchDestinationFragment>()
        destination.type(R.id.searchEditText, "Singapore")
        AppRunner.idle(1)
        // Row 1 of the combined list, after typing Singapore, is picked as the destination.
        tapRow(destination.requireView().findViewById(R.id.tempcombinedrecyclerview), 1)
        val calendar = main.screen<BookingCalendarFragment>().requireView().findViewById<com.kizitonwose.calendar.view.CalendarView>(R.id.calendar_view)
        // Check-in 10 days and check-out 17 days from today, a seven-night stay.
        pickDate(calendar, LocalDate.now().plusDays(10))
        pickDate(calendar, LocalDate.now().plusDays(17))
        main.screen<BookingCalendarFragment>().click(R.id.calendar_bottom_button)
        val search = main.screen<NativeBookingSearchListFragment>()
        search.click(R.id.doyouhaveacodeLayout)
        val sheet = ShadowDialog.getLatestDialog()
        val codes = sheet.findViewById<RecyclerView>(R.id.CodeListRecyclerView)
        // A local helper, used for both codes, that fills in the shown code field, taps Apply and
        // idles.
        fun apply(code: String) {
            // Only the code field that is shown gets the text.
            views(codes).first { it.id == R.id.EnterCodeET && it.isShown }.let { (it as TextView).text = code }
            AppRunner.tap(sheet.findViewById<View>(R.id.CodeApplyBtn))
            AppRunner.idle(2)
        }
        // Row 0 of the code list is tapped before any code is entered.
        tapRow(codes, 0)
        apply("SUMMER99")
        // Collects the shown invalid-code messages. After SUMMER99, exactly one is expected, the
        // invalid-code string.
        val error = views(codes).filterIsInstance<TextView>().filter { it.id == R.id.invalidCodeText && it.isShown }.map { it.text.toString() }
        assertEquals(listOf(main.getString(R.string.NB_Search_Confirmation_DoYouHaveACode_invalid_code_errortext)), error)
        apply("LONGSTAY")
        // The accepted code must be copied onto the search form.
        assertEquals("LONGSTAY", search.requireView().findViewById<TextView>(R.id.doyouhaveacodeValue).text.toString())
        search.click(R.id.showresultsBtn)
        val results = main.screen<NativeBookingPropertyResultFragment>()
        AppRunner.idle(2)
        // LONGSTAY runs at Ascend Residences Orchard only: lyf Funan's row says the code does not apply there.
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out children are read. On this tall screen, they include both hotels.
        val rows = (0 until list.childCount).map { Stays.texts(list.getChildAt(it)) }
        val note = main.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
        // single throws if a hotel appears in no row or in more than one, so each hotel must have
        // exactly one row.
        assertTrue(rows.toString(), note in rows.single { "lyf Funan Singapore" in it } && note !in rows.single { "Ascend Residences Orchard" in it })
    }

    @Test
    fun memberOffersShowAndLearnMoreOpensTheOffer() = with(BookingTest()) {
        val main = AppRunner.signIn("alice.tan@example.com", "Alice#2024pass") as MainActivity
        val book = main.screen<BookFragment>()
        AppRunner.idle(3)
        // Only offer pages with a created view are read, because pages not yet built have none.
        val pages = book.childFragmentManager.fragments.filterIsInstance<OfferVerticalViewPagerFragment>().filter { it.view != null }
        val titles = pages.map { it.requireView().findViewById<TextView>(R.id.exclusive_m).text.toString() }
        // The live offers; the expired spring sale is not among them.
        assertEquals(listOf("Long stay 20% off", "Member flash sale 25% off"), titles)
        // The first offer's join_now opens its learn-more page.
        pages[0].click(R.id.join_now)
        val detail = main.screen<LearnMoreFragment>()
        AppRunner.idle(2)
        val shown = Stays.texts(detail.requireView())
        // The detail page must show both its own heading and the offer's title.
        assertTrue(shown.toString(), "Stay longer, save more" in shown && "Long stay 20% off" in shown)
    }
}
