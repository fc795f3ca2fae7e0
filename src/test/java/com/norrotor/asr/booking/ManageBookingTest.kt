package com.norrotor.asr.booking

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingEditAirportTransferFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.widget.TextView
import com.kizitonwose.calendar.view.CalendarView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.stays.Stays
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingManageReservationFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment
import com.norrotor.asr.views.fragments.nativebooking.payment.NativeBookingPaymentCardGuaranteeFragment
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.norrotor.asr.views.fragments.nativebooking.confirmation.NativeBookingConfirmationScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 12: changing an upcoming booking and adding an airport transfer to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ManageBookingTest {
    private val flow = BookingTest()

    /** The member's stays, the upcoming stay at [index] opened, then its manage-booking screen. */
    private fun manage(index: Int, email: String = "alice.tan@example.com", password: String = "Alice#2024pass"): Pair<MainActivity, NativeBookingManageReservationFragment> {
        System.setProperty("asr.backend.trace", "true")
        val main = AppRunner.signIn(email, password) as MainActivity
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(MainActivity.STAYS_TAB)!!.select()
        AppRunner.idle(5)
        Stays.page(main, R.string.Checkout_upcoming)
        val upcoming = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
        AppRunner.tap(flow.views(upcoming).filter { it.id == R.id.bubblechildArrow }[index])
        AppRunner.idle(3)
        val details = Stays.fragment(main, UpcomingReservationDetailsFragment::class.java).requireView()
        flow.views(details).first { it.id == R.id.propertyamenitytext && (it as TextView).text == main.getString(R.string.NB_Manage_Reservtaion_manage_booking_button_text) }
            .let { AppRunner.tap(it.parent as View) }
        AppRunner.idle(2)
        return main to with(flow) { main.screen<NativeBookingManageReservationFragment>() }
    }

    private fun stored(id: String): JsonObject = JsonParser.parseString(AppRunner.backend.reservation(id)).asJsonObject

    /** Taps [date] in the calendar's month view for that month (several months may be laid out). */
    private fun pick(calendar: CalendarView, date: LocalDate) {
        calendar.scrollToMonth(YearMonth.from(date))
        AppRunner.idle(1)
        val name = date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        val month = (0 until calendar.childCount).map { calendar.getChildAt(it) }.first { m ->
            flow.views(m).any { it.id == R.id.calendar_month_name && (it as TextView).text.let { t -> name in t && "${date.year}" in t } }
        }
        flow.views(month).first { it.id == R.id.calendarDayText && (it as TextView).text == date.dayOfMonth.toString() }
            .let { AppRunner.tap(it.parent as View) }
        AppRunner.idle(1)
    }

    @Test
    fun memberMovesAnUpcomingStayToNewDates() = with(flow) {
        // ASR20002: Tokyo, in two weeks, four nights on the flexible rate; moved to three nights from day 20.
        val (main, manage) = manage(1)
        // Booked for one adult (a studio takes two): the screen shows the booked guests, and the change starts from them.
        assertEquals("1 " + main.getString(R.string.Reservation_detail_adults), manage.requireView().findViewById<TextView>(R.id.totalguestsvalue).text.toString())
        manage.click(R.id.modifyreservationlabel)
        val search = main.screen<NativeBookingSearchListFragment>()
        search.click(R.id.datesLayout)
        val calendar = main.screen<BookingCalendarFragment>()
        val checkIn = LocalDate.now().plusDays(20)
        val days = calendar.requireView().findViewById<CalendarView>(R.id.calendar_view)
        // The calendar restores the booked stay by tapping its days; a tap on the new check-in may
        // close that range instead of starting a new one, so it is tapped again then.
        pick(days, checkIn)
        if (calendar.selection.endDate != null) pick(days, checkIn)
        pick(days, checkIn.plusDays(3))
        calendar.click(R.id.calendar_bottom_button)
        main.screen<NativeBookingSearchListFragment>().click(R.id.showresultsBtn)
        val rooms = main.screen<NativeBookingRoomsListingFragment>()
        AppRunner.idle(2)
        // The first room type (Studio Superior, as booked) on the Best Flexible Rate.
        var flexible: View = views(rooms.requireView()).first { it is TextView && it.text == "Best Flexible Rate" }
        while (views(flexible).none { it.id == R.id.RoomRateSelectBtn }) flexible = flexible.parent as View
        // One room of it.
        main.bookRooms(rooms, views(flexible).first { it.id == R.id.RoomRateSelectBtn })
        val summary = main.screen<NativeBookingSummaryPaymentFragment>()
        // A Visa card guarantees the pay-at-property rate.
        summary.click(R.id.PaymentMethodRelLayout)
        val card = main.screen<NativeBookingPaymentCardGuaranteeFragment>()
        card.click(R.id.cardtypeTextValue)
        val sheet = ShadowDialog.getLatestDialog()
        val types = sheet.findViewById<RecyclerView>(R.id.CodeListRecyclerView)
        tapRow(types, (0 until types.adapter!!.itemCount).first { "Visa" in Stays.texts(types.findViewHolderForAdapterPosition(it)!!.itemView) })
        AppRunner.tap(sheet.findViewById<View>(R.id.CodeApplyBtn))
        AppRunner.idle(1)
        card.type(R.id.cardNumberET, "4111111111111111")
        card.type(R.id.ExpirationDateET, "12/30")
        card.type(R.id.CVV_ET, "123")
        card.type(R.id.nameOnCardET, "Alice Tan")
        card.click(R.id.confirmBtn)
        summary.click(R.id.termscheckbox)
        summary.click(R.id.MakePaymentBtn)
        // The change needs no payment (same rate, fewer nights), so the booking is confirmed at once.
        val confirmation = main.screen<NativeBookingConfirmationScreen>()
        AppRunner.idle(1)
        val shown = Stays.texts(confirmation.requireView())
        assertTrue(shown.toString(), main.getString(R.string.NB_Confirmation_confirmation_no, "ASR20002") in shown)
        val stay = stored("ASR20002")
        assertEquals(listOf(checkIn.toString(), checkIn.plusDays(3).toString(), "STD", "BAR", "Confirmed", "1"),
            listOf("checkinDate", "checkoutDate", "apartmentType", "ratePlanCode", "status", "adults").map { stay.get(it).asString })
    }

    @Test
    fun memberGivesTheFlightForABookedAirportTransfer() = with(flow) {
        // ASR20006 (Bob, Jakarta, in a week) has a one-way airport transfer booked without flight details.
        val (main, manage) = manage(0, "bob.lee@example.com", "Bob#2024pass")
        val addOns = manage.requireView().findViewById<RecyclerView>(R.id.AirportAddonRecyclerView)
        val row = addOns.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.getString(R.string.NB_Manage_Reservtaion_enter_flight_no_and_arrival_time), row.findViewById<TextView>(R.id.enterdetails).text.toString())
        AppRunner.tap(row.findViewById<View>(R.id.editdetailslabel))
        AppRunner.idle(1)
        val edit = main.screen<NativeBookingEditAirportTransferFragment>()
        edit.type(R.id.flightnoet, "GA821")
        edit.click(R.id.arrivaltimeet)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(14, 30)
        AppRunner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        AppRunner.idle(1)
        edit.click(R.id.updatebtn)
        AppRunner.idle(2)
        // Back on the manage screen the row shows the flight; the backend stores it with the arrival day.
        main.screen<NativeBookingManageReservationFragment>()
        assertEquals("GA821 | 14:30", addOns.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.enterdetails).text.toString())
        val transfer = stored("ASR20006").getAsJsonArray("addOns").single().asJsonObject
        val arrival = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)) + " 14:30"
        assertEquals(listOf("1WAPT", "GA821", arrival), listOf("serviceInventoryCode", "flightNumber", "arrivalTime").map { transfer.get(it).asString })
    }
}
