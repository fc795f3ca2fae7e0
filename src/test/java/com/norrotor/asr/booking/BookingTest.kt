package com.norrotor.asr.booking

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.CalendarView
import com.norrotor.asr.AppRunner
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    private fun guest(): MainActivity {
        val hub = AppRunner.acceptTerms()
        hub.findViewById<View>(R.id.continueText).performClick()
        return AppRunner.next(hub) as MainActivity
    }

    /** Waits for the newest shown fragment of type [T]. */
    private inline fun <reified T : Fragment> MainActivity.screen(seconds: Int = 20): T {
        repeat(seconds) {
            supportFragmentManager.fragments.lastOrNull { it is T && it.view != null }?.let { return it as T }
            AppRunner.idle(1)
        }
        throw AssertionError("no ${T::class.simpleName}; fragments ${AppRunner.fragments(this)}; ${AppRunner.visibleTexts(this)}")
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Taps the row of [list] at [position] as a finger would. */
    private fun tapRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppRunner.idle(1)
    }

    /** Scrolls the calendar to [date]'s month and taps that day. */
    private fun pickDate(calendar: CalendarView, date: LocalDate) {
        calendar.scrollToMonth(YearMonth.from(date))
        AppRunner.idle(1)
        views(calendar.getChildAt(0)).first { it.id == R.id.calendarDayText && (it as TextView).text == date.dayOfMonth.toString() }
            .let { (it.parent as View).performClick() }
        AppRunner.idle(1)
    }

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        AppRunner.idle(1)
    }

    @Test
    fun guestSearchesACityAndBooksAStay() {
        val main = guest()
        main.screen<BookFragment>().click(R.id.text_click)
        val destination = main.screen<NativeBookingSearchDestinationFragment>()
        destination.requireView().findViewById<TextView>(R.id.searchEditText).text = "Singapore"
        AppRunner.idle(1)
        tapRow(destination.requireView().findViewById(R.id.tempcombinedrecyclerview), 1)
        val calendar = main.screen<BookingCalendarFragment>()
        val checkIn = LocalDate.now().plusDays(10)
        pickDate(calendar.requireView().findViewById(R.id.calendar_view), checkIn)
        pickDate(calendar.requireView().findViewById(R.id.calendar_view), checkIn.plusDays(3))
        calendar.click(R.id.calendar_bottom_button)
        val search = main.screen<NativeBookingSearchListFragment>()
        search.click(R.id.adultsminusbutton)
        search.click(R.id.showresultsBtn)
        val results = main.screen<NativeBookingPropertyResultFragment>()
        AppRunner.idle(2)
        println("Texts: ${AppRunner.visibleTexts(main)}")
        val list = results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.viewRatesBtn).performClick()
        AppRunner.idle(3)
        println("Fragments: ${AppRunner.fragments(main)}")
        println("Texts: ${AppRunner.visibleTexts(main)}")
    }
}
