/*
 * Robolectric tests that drive the booking app as a user would: a guest's search, choosing rates
 * and add-ons, the summary and payment, the Discover tab, and screens that must survive the
 * activity being rebuilt. Small helpers do the finger work. guest() enters the app, screen<T>()
 * polls until a fragment of a type has a view, tapRow sends a touch pair to a list row, and
 * pickDate taps calendar days. Scenario builders such as guestSearchesSingapore and
 * firstPropertyRooms chain these helpers and return the activity, so each test starts from a known
 * screen. Almost every action is followed by AppRunner.idle so the next lookup sees the updated
 * views.
 */
package com.norrotor.asr.booking

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.kizitonwose.calendar.view.CalendarView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingFilterFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyLocationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingDailyBreakfastAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingGuestDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingEditRoomFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentSelectCardFragment
import com.norrotor.asr.views.fragments.nativebooking.confirmation.NativeBookingConfirmationScreen
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.views.fragments.discover.DiscoverFragment
import com.norrotor.asr.views.fragments.discover.populardestinations.PopularDestinationsFragment
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.YearMonth

/**
 * The h2000dp qualifier gives a very tall screen, so more list rows are laid out at once and
 * findViewHolderForAdapterPosition can find holders for them without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BookingTest {
    /**
     * Accepts the terms, taps continueText on the activity that returns, then casts whatever
     * AppRunner.next gives for it; the cast throws if that is not a MainActivity.
     */
    internal fun guest(): MainActivity {
        val hub = AppRunner.acceptTerms()
        AppRunner.tap(hub.findViewById<View>(R.id.continueText))
        return AppRunner.next(hub) as MainActivity
    }

    /** Waits for the newest shown fragment of type [T]. */
    internal inline fun <reified T : Fragment> MainActivity.screen(seconds: Int = 20): T {
        // Checks once per idled second, up to seconds times (20 by default). lastOrNull takes the
        // most recently added match, and requiring a non-null view skips fragments whose view is
        // not created. The return inside let leaves screen itself, which is allowed because both
        // screen and let are inline.
        repeat(seconds) {
            supportFragmentManager.fragments.lastOrNull { it is T && it.view != null }?.let { return it as T }
            AppRunner.idle(1)
        }
        // On timeout the failure lists the current fragments and the last 40 visible texts, so the
        // message shows which screen the app reached instead.
        throw AssertionError("no ${T::class.simpleName}; fragments ${AppRunner.fragments(this)}; ${AppRunner.visibleTexts(this).takeLast(40)}")
    }

    /**
     * Pre-order walk: the root first, then each child's subtree in child order. For a root whose
     * children are A (with child A1) and B, the result is [root, A, A1, B]. A view that is not a
     * ViewGroup yields just itself.
     */
    internal fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Taps the row of [list] at [position] as a finger would. */
    internal fun tapRow(list: RecyclerView, position: Int) {
        // The holder is null for a row that is not laid out, and the !! then throws. The touch
        // point is the centre of the view AppRunner.tappable returns; a row at left 0 with width
        // 400 gives x = 200.
        val row = AppRunner.tappable(list.findViewHolderForAdapterPosition(position)!!.itemView)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // Both events share down time t, and the UP comes 50 ms later. Sending them to the list
        // rather than to the row lets the list's own touch handling see a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRunner.idle(1)
    }

    /** Scrolls the calendar to [date]'s month and taps that day. */
    internal fun pickDate(calendar: CalendarView, date: LocalDate) {
        // Scrolling first makes the target month's day views exist before they are searched.
        calendar.scrollToMonth(YearMonth.from(date))
        AppRunner.idle(1)
        // Only the calendar's first child is searched. The first day text equal to the day number
        // wins, and its parent container receives the tap.
        views(calendar.getChildAt(0)).first { it.id == R.id.calendarDayText && (it as TextView).text == date.dayOfMonth.toString() }
            .let { AppRunner.tap(it.parent as View) }
        AppRunner.idle(1)
    }

    /** Picks [name] in the country list the screen opened, as its result comes back to [from]. */
    private fun pickCountry(from: MainActivity, name: String) {
        // Takes the next activity that the screen started for a result, which here is the country
        // list opened by the caller's tap.
        val asked = shadowOf(from).nextStartedActivityForResult
        val list = AppRunner.start(asked.intent)
        // Writing the name into the list's title_text field, then idling, gives the list a chance
        // to update before a row is chosen.
        list.findViewById<TextView>(R.id.title_text).text = name
        AppRunner.idle(1)
        // The first country row that is actually shown is tapped, so rows that are laid out but
        // hidden are skipped.
        AppRunner.tap(views(list.findViewById(R.id.recyclerView)).first { it.id == R.id.countryLinearLayout && it.isShown })
        // Delivers the list's result code and intent back to the caller as if the list had
        // finished; without this the caller never receives the chosen country.
        shadowOf(from).receiveResult(asked.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        AppRunner.idle(1)
    }

    /** Picks [count] rooms of the rate whose Select button is [select] on [rooms], books them and passes the add-ons (after [onAddOns]). */
    internal fun MainActivity.bookRooms(rooms: Fragment, select: View, count: Int = 1, onAddOns: (NativeBookingRoomAddonsFragment) -> Unit = {}) {
        // Tapping Select opens a sheet; the latest dialog is taken to be that sheet.
        AppRunner.tap(select)
        AppRunner.idle(1)
        val sheet = ShadowDialog.getLatestDialog()
        // The row at adapter position count is tapped, so count = 2 taps position 2.
        tapRow(sheet.findViewById(R.id.CodeListRecyclerView), count)
        AppRunner.tap(sheet.findViewById<View>(R.id.donebtn))
        AppRunner.idle(2)
        rooms.click(R.id.bookbtn)
        // onAddOns runs on the add-ons screen before Next is tapped, so a caller can change the
        // add-ons first.
        screen<NativeBookingRoomAddonsFragment>().also(onAddOns).click(R.id.nextbtn)
    }

    /**
     * Sets the text directly, with no key events, and does not idle afterwards.
     */
    internal fun Fragment.type(id: Int, text: String) {
        requireView().findViewById<TextView>(id).text = text
    }

    /**
     * Every click idles one second so the effects of the tap are settled before the next lookup.
     */
    internal fun Fragment.click(id: Int) {
        AppRunner.tap(requireView().findViewById<View>(id))
        AppRunner.idle(1)
    }

    /** A guest picks the city Singapore, in 10 days for 3 nights; returns with the search form shown. */
    private fun guestSearchesSingapore(): MainActivity {
        val main = guest()
        main.screen<BookFragment>().click(R.id.text_click)
        val destination = main.screen<NativeBookingSearchDestinationFragment>()
        destination.requireView().findViewById<TextView>(R.id.searchEditText).text = "Singapore"
        AppRunner.idle(1)
        // Rows: the country Singapore, then the city Singapore, then its properties.
        tapRow(destination.requireView().findViewById(R.id.tempcombinedrecyclerview), 1)
        val calendar = main.screen<BookingCalendarFragment>()
        // Check-in is ten days after today's date and check-out three days after that. The first
        // tap starts the range and the second ends it.
        val checkIn = LocalDate.now().plusDays(10)
        pickDate(calendar.requireView().findViewById(R.id.calendar_view), checkIn)
        pickDate(calendar.requireView().findViewById(R.id.calendar_view), checkIn.plusDays(3))
        calendar.click(R.id.calendar_bottom_button)
        return main
    }

    @Test
    fun guestSearchesACityAndBooksAStay() {
        val main = guestSearchesSingapore()
        val search = main.screen<NativeBookingSearchListFragment>()
        // The tap on adultsminusbutton changes the search form before results are requested.
        search.click(R.id.adultsminusbutton)
        search.click(R.id.showresultsBtn)
        val results = main.screen<NativeBookingPropertyResultFragment>()
        // The extra idle gives the results list time to fill before it is read.
        AppRunner.idle(2)
        // Sorted by name (A to Z), the list still says how many properties were found.
        results.click(R.id.filterRelLayout)
        // The filter tap opens the sort dialog, which is the latest one shown.
        val sort = ShadowDialog.getLatestDialog()
        tapRow(sort.findViewById(R.id.SortListRecyclerView), 0)
        AppRunner.tap(sort.findViewById<View>(R.id.SortApplyBtn))
        AppRunner.idle(1)
        val found = results.requireView().findViewById<TextView>(R.id.propertyfoundTV)
        assertTrue("the properties-found count is gone after sorting", found.isShown)
        // The expected label is the app's own string formatted with "2", so the test follows the
        // resource text.
        assertEquals("properties-found count after sorting", main.getString(R.string.NB_Property_Result_properties_found_text, "2"), found.text.toString())
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Opens rates for the first property in the sorted list; this needs row 0 laid out.
        AppRunner.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewRatesBtn))
        val rooms = main.screen<NativeBookingRoomsListingFragment>()
        AppRunner.idle(2)
        // The first rate is the prepaid Advance Purchase rate: one room of it.
        main.bookRooms(rooms, views(rooms.requireView()).first { it.id == R.id.RoomRateSelectBtn }) { addOns ->
            // Daily breakfast for children: SGD 12 a night plus 19% tax, 3 nights = SGD 42.84, shown in USD (adults pay SGD 25 a night).
            val row = views(addOns.requireView()).first { it.id == R.id.addonnametv && (it as TextView).text == "Daily breakfast" }.parent as View
            // The delete icon is searched in the row's parent, and the first one found in that
            // container is tapped; in this flow that opens the breakfast screen.
            AppRunner.tap(views(row.parent as View).first { it.id == R.id.deleteicon })
            val breakfast = main.screen<NativeBookingDailyBreakfastAddonsFragment>()
            assertEquals("children's breakfast price", main.getString(R.string.NB_Add_On_Non_Flat_curreny_code_addon_charges_pax, "USD 31.70"),
                breakfast.requireView().findViewById<TextView>(R.id.childrenprice).text.toString())
            breakfast.click(R.id.imageView1)
        }
        val summary = main.screen<NativeBookingSummaryPaymentFragment>()
        main.enterGuestAndCard(summary)
        summary.click(R.id.termscheckbox)
        summary.click(R.id.MakePaymentBtn)
        AppRunner.idle(2)
        // The payment page: the guest pays there (the provider marks it paid) and closes it.
        val payment = shadowOf(main).nextStartedActivityForResult
        val page = AppRunner.start(payment.intent)
        // The booking key is the part of the LoadUrl extra after its last '/'; a URL ending "/abc"
        // gives "abc". The !! throws if the extra is missing.
        assertTrue(AppRunner.backend.markPaid(payment.intent.getStringExtra("LoadUrl")!!.substringAfterLast('/')))
        AppRunner.tap(page.findViewById<View>(R.id.imageView1))
        // Passing the page's result back is what moves the main activity on to the confirmation.
        shadowOf(main).receiveResult(payment.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val confirmation = main.screen<NativeBookingConfirmationScreen>()
        AppRunner.idle(1)
        val shown = views(confirmation.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        // Formatting the label with an empty argument leaves only its prefix, so the check below
        // needs a text that is that prefix followed by ASR and digits.
        val number = main.getString(R.string.NB_Confirmation_confirmation_no, "")
        assertTrue(shown.toString(), shown.any { it.startsWith(number) && it.removePrefix(number).matches(Regex("ASR\\d+")) })
        assertTrue(shown.toString(), "Tom Walker" in shown && "Ascend Residences Orchard" in shown)
        // No voucher was used, so the charges show no voucher row.
        assertTrue(views(confirmation.requireView()).none { it.id == R.id.VoucherRedeemedLayout && it.isShown })
    }

    @Test
    fun discoverShowsThePopularDestinationsAndSearchesOne() {
        val main = guest()
        AppRunner.tap(main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.DISCOVER_TAB)!!.view)
        AppRunner.idle(1)
        val discover = main.screen<DiscoverFragment>()
        val pages = discover.requireView().findViewById<TabLayout>(R.id.discoverTabLayout)
        // Tabs are matched by their text rather than by index, so the Popular Destinations tab is
        // found wherever it sits.
        AppRunner.tap((0 until pages.tabCount).map { pages.getTabAt(it)!! }.first { it.text == main.getString(R.string.popular_destinations) }.view)
        AppRunner.idle(1)
        val popular = main.screen<PopularDestinationsFragment>()
        val list = popular.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Reads the city name from every adapter row. A row without a laid-out holder makes the !!
        // throw.
        val cities = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvCityName).text.toString()
        }
        // The seeded cities, most popular first.
        assertEquals(listOf("Singapore", "Tokyo", "Paris", "Jakarta", "Shanghai"), cities)
        // Position 1 is the second city in the list just read.
        tapRow(list, 1)
        val results = main.screen<NativeBookingPropertyResultFragment>()
        AppRunner.idle(2)
        val found = views(results.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(found.toString(), "Ascend Shinjuku Tokyo" in found && "Ascend Residences Orchard" !in found)
    }

    /** Android rebuilds [main] as on a rotation; returns the new activity. */
    internal fun rotate(main: MainActivity): MainActivity {
        // recreate() destroys the activity and builds a new one with its fragments restored.
        // single() throws unless exactly one activity is resumed afterwards.
        main.recreate()
        AppRunner.idle(2)
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
    }

    /** On the booking [summary], enters the guest Tom Walker of Singapore and picks the first saved card. */
    private fun MainActivity.enterGuestAndCard(summary: Fragment) {
        // Opens the guest form from the summary. The fields are filled by direct text writes.
        summary.click(R.id.GuestDetailsRelLayout)
        val details = screen<NativeBookingGuestDetailsFragment>()
        details.type(R.id.firstNameET, "Tom")
        details.type(R.id.lastnameet, "Walker")
        details.type(R.id.emailet, "tom.walker@example.com")
        // The nationality field opens the country list as an activity, and pickCountry completes
        // it.
        details.click(R.id.nationalityet)
        pickCountry(this, "Singapore")
        details.click(R.id.confirmBtn)
        summary.click(R.id.PaymentMethodRelLayout)
        val cards = screen<NativeBookingPaymentSelectCardFragment>()
        // Picks the first saved card in the other-cards list.
        tapRow(cards.requireView().findViewById(R.id.otherCardsRecyclerView), 0)
        cards.click(R.id.confirmBtn)
    }

    /** A guest's search for Singapore, up to the rooms of the first property found. */
    private fun firstPropertyRooms(): MainActivity {
        // Unlike the booking test, the search is shown without changing guests or sorting.
        val main = guestSearchesSingapore()
        main.screen<NativeBookingSearchListFragment>().click(R.id.showresultsBtn)
        val results = main.screen<NativeBookingPropertyResultFragment>()
        AppRunner.idle(2)
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppRunner.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewRatesBtn))
        // Waits for the rooms screen, then idles so its rates are listed before the caller reads
        // them.
        main.screen<NativeBookingRoomsListingFragment>()
        AppRunner.idle(2)
        return main
    }

    @Test
    fun propertyDetailsStayAfterARotation() {
        val main = firstPropertyRooms()
        main.screen<NativeBookingRoomsListingFragment>().click(R.id.SelectedPropertyRelLayout)
        main.screen<NativeBookingPropertyDetailsFragment>()
        // After rotation, lookups must go through the new activity, since the old activity's
        // fragments are gone.
        val details = rotate(main).screen<NativeBookingPropertyDetailsFragment>()
        assertEquals("Ascend Residences Orchard", details.requireView().findViewById<TextView>(R.id.PropertyNameTV).text.toString())
    }

    @Test
    fun roomFilterAppliesAfterARotation() {
        val main = firstPropertyRooms()
        main.screen<NativeBookingRoomsListingFragment>().click(R.id.RoomsPreferenceicon)
        main.screen<NativeBookingFilterFragment>()
        val again = rotate(main)
        val filter = again.screen<NativeBookingFilterFragment>()
        // The brand Ascend, the first value of the first category.
        tapRow(views(filter.requireView()).first { it.id == R.id.filterListItemRecyclerView } as RecyclerView, 0)
        filter.click(R.id.applyButton)
        // The rooms screen counts the one filter applied.
        val count = again.screen<NativeBookingRoomsListingFragment>().requireView().findViewById<TextView>(R.id.filtercount)
        assertTrue(count.isShown)
        assertEquals("1", count.text.toString())
    }

    @Test
    fun roomsScreenStaysAfterARotation() {
        val main = firstPropertyRooms()
        val rooms = main.screen<NativeBookingRoomsListingFragment>()
        main.bookRooms(rooms, views(rooms.requireView()).first { it.id == R.id.RoomRateSelectBtn })
        // This button on the summary opens the edit-room screen.
        main.screen<NativeBookingSummaryPaymentFragment>().click(R.id.roomRatePlanNextBtn)
        main.screen<NativeBookingEditRoomFragment>()
        val edit = rotate(main).screen<NativeBookingEditRoomFragment>()
        assertEquals(main.getString(R.string.NB_Booking_Cancellation_Policy_title), edit.requireView().findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun guestDetailsAndCardStayAfterARoomIsRemoved() {
        val main = firstPropertyRooms()
        val rooms = main.screen<NativeBookingRoomsListingFragment>()
        // Two rooms are booked so that one can be removed and one still remains.
        main.bookRooms(rooms, views(rooms.requireView()).first { it.id == R.id.RoomRateSelectBtn }, count = 2)
        val summary = main.screen<NativeBookingSummaryPaymentFragment>()
        main.enterGuestAndCard(summary)
        // The card text is kept so it can be compared after the room is removed.
        val card = summary.requireView().findViewById<TextView>(R.id.CardEndingWithTV).text.toString()
        summary.click(R.id.termscheckbox)
        // Remove one of the two rooms and come back to the summary.
        summary.click(R.id.roomRatePlanNextBtn)
        val edit = main.screen<NativeBookingEditRoomFragment>()
        // Deletes the first room listed on the edit screen.
        AppRunner.tap(views(edit.requireView()).first { it.id == R.id.deleteicon })
        AppRunner.idle(1)
        // Only a DialogPositiveNegative that is still showing is confirmed, so earlier dialogs,
        // such as the room-count sheet, are passed over.
        AppRunner.tap(ShadowDialog.getShownDialogs().last { it is DialogPositiveNegative && it.isShowing }.findViewById<View>(R.id.btnPositive))
        AppRunner.idle(1)
        // imageView1 leaves the edit screen and goes back to the summary.
        edit.click(R.id.imageView1)
        val after = main.screen<NativeBookingSummaryPaymentFragment>().requireView()
        // One child left in the selected-rooms layout means one room remains.
        assertEquals(1, after.findViewById<ViewGroup>(R.id.SelectedRoomRatePlanLayout).childCount)
        val name = after.findViewById<TextView>(R.id.GuestNameTV)
        assertTrue("the guest details are gone", name.isShown)
        assertEquals("Tom Walker", name.text.toString())
        assertTrue("the card is gone", after.findViewById<View>(R.id.CardDetailRelLayout).isShown)
        assertEquals(card, after.findViewById<TextView>(R.id.CardEndingWithTV).text.toString())
        assertTrue("Make Payment is off", after.findViewById<View>(R.id.MakePaymentBtn).isEnabled)
    }

    @Test
    fun propertyLocationStaysAfterARotation() {
        val main = firstPropertyRooms()
        main.screen<NativeBookingRoomsListingFragment>().click(R.id.SelectedPropertyRelLayout)
        // The map image on the property details opens the location screen.
        main.screen<NativeBookingPropertyDetailsFragment>().click(R.id.MapImageView)
        main.screen<NativeBookingPropertyLocationFragment>()
        val again = rotate(main)
        // The button is tapped on the rebuilt activity's fragment, so the next started activity is
        // read from that activity's shadow.
        again.screen<NativeBookingPropertyLocationFragment>().click(R.id.GetDirectionsButton)
        assertEquals("http://maps.google.com/maps?q=loc:1.3048,103.8318", shadowOf(again).nextStartedActivity.dataString)
    }

    @Test
    fun roomDetailsStayAfterARotation() {
        val main = firstPropertyRooms()
        // The first room header arrow in view-tree order opens that room type's details.
        AppRunner.tap(views(main.screen<NativeBookingRoomsListingFragment>().requireView()).first { it.id == R.id.RoomHeaderRightArrow })
        main.screen<NativeBookingRoomDetailsFragment>()
        val details = rotate(main).screen<NativeBookingRoomDetailsFragment>().requireView()
        assertEquals("Studio Deluxe", details.findViewById<TextView>(R.id.RoomTypeTextView).text.toString())
        assertTrue("the featured amenity is gone", details.findViewById<View>(R.id.amenity1TV).isShown)
    }
}
