/*
 * Drives retrieving a booking made by someone else, through the file-level helper searchByNumber.
 * The helper goes from the upcoming list to RetrieveReservationActivity, fills in a confirmation
 * number and a fixed date range, searches, and returns the response activity. One test confirms
 * the found room and checks the app's local database. The other checks the not-found message for
 * an unknown number.
 */
package com.norrotor.asr.stays

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrotor.asr.AppRunner
import com.norrotor.asr.R
import com.norrotor.asr.asrdaterangepicker.date.AsrSmoothDateRangePickerFragment
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.views.activities.RetrieveReservationActivity
import com.norrotor.asr.views.activities.RetrieveReservationResponseActivity
import com.norrotor.asr.views.fragments.reservation.RetrieveSearchByReservationFragment
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Job 14: a member adds a booking made by someone else, found by its confirmation number and stay dates. */
@RunWith(RobolectricTestRunner::class)
class RetrieveReservationTest {
    @Test
    fun aBookingFoundByNumberIsSaved() {
        val response = searchByNumber("ASR20008")
        AppRunner.tap(Stays.shown(response, R.id.selectroomcheckbox))
        AppRunner.tap(response.findViewById<View>(R.id.confirmButton))
        AppRunner.tap(Stays.dialog().findViewById<View>(R.id.txtOk))
        AppRunner.idle(2)
        // Counts rows with this confirmation number in the app's own reservations_table. Exactly 1
        // means it was saved once; a duplicate save would give 2.
        val saved = AsrDatabase.getDatabase(response).openHelper.readableDatabase
            .query("select count(*) from reservations_table where confirmationNumber = 'ASR20008'").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, saved)
    }

    @Test
    fun aWrongNumberShowsTheNotFoundMessage() {
        val response = searchByNumber("ASR29999")
        // Compares against the localized string, so the check holds in any locale the resources
        // cover.
        assertEquals(response.getString(R.string.Retrive_reservation_modal_unsuccessful_try_again),
            Stays.dialog().findViewById<TextView>(R.id.txtMessage).text.toString())
    }
}

/** From Alice's upcoming stays, opens Retrieve reservation and searches [number] with ASR20008's stay dates. */
private fun searchByNumber(number: String): Activity {
    val main = Stays.aliceStays()
    Stays.page(main, R.string.Checkout_upcoming)
    // The retrieve prompt is the list's last row, below the listed stays: scrolled to, as a person would.
    val page = Stays.fragment(main, UpcomingReservationFragment::class.java).requireView()
    // Scrolls to itemCount - 1, the last adapter position, where the retrieve prompt's button is.
    page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    AppRunner.idle(1)
    AppRunner.tap(Stays.shown(page, R.id.bookstaybutton))
    val retrieve = Stays.open(main, RetrieveReservationActivity::class.java)
    retrieve.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
    AppRunner.idle(1)
    val form = Stays.fragment(retrieve, RetrieveSearchByReservationFragment::class.java).requireView()
    form.findViewById<TextView>(R.id.confirmeet).text = number
    AppRunner.tap(form.findViewById<View>(R.id.dateinet))
    AppRunner.idle(1)
    // The picker is found through the activity's framework fragmentManager under the tag
    // "DatePickerDialog".
    val picker = retrieve.fragmentManager.findFragmentByTag("DatePickerDialog") as AsrSmoothDateRangePickerFragment
    // Selects today plus 5 days as check-in, then today plus 7 days as check-out. The month is
    // passed zero-based, so a date in March (monthValue 3) is passed as 2.
    for (d in listOf(LocalDate.now().plusDays(5), LocalDate.now().plusDays(7))) picker.onDayOfMonthSelected(d.year, d.monthValue - 1, d.dayOfMonth)
    AppRunner.tap(picker.view.findViewById<View>(R.id.ok))
    AppRunner.tap(form.findViewById<View>(R.id.findButton))
    // The search opens the response activity. Both the found and the not-found cases return it
    // after three idle steps.
    val response = Stays.open(retrieve, RetrieveReservationResponseActivity::class.java)
    AppRunner.idle(3)
    return response
}
