/*
 * Shows a month calendar inside an AlertDialog so the user can tap days to build a date selection.
 * createDialog inflates the layout and stores the calendar view, then sets its month range, month
 * header binder and day binder before attaching the view and the agree and disagree buttons. The
 * calendarView and selection fields are shared with DayViewContainer, whose click listener
 * replaces selection and asks the calendar to rebind its days.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.sample.shared.ContinuousSelectionHelper
import com.kizitonwose.calendar.sample.shared.DateSelection
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.displayText
import com.norrotor.asr.databinding.CalendarDateLayoutBinding
import com.norrotor.asr.views.customviews.DialogCalendarMonthViewContainer
import java.time.YearMonth
import java.util.Locale

class RetrieveReservationDateSelectionFragment : DialogFragment() {

    private lateinit var calendarView: CalendarView
    /**
     * Replaced with a new value on every day tap in DayViewContainer.
     */
    private var selection = DateSelection()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment is not attached to an activity, this throws IllegalStateException
        // instead of building a dialog.
        return activity?.let { createDialog(it) } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun createDialog(context: Context): Dialog {
        var alertDialog = AlertDialog.Builder(context)

        val inflater = requireActivity().layoutInflater
        // The parent is null because the AlertDialog supplies its own container once setView
        // receives this view.
        val customLayoutView = inflater.inflate(R.layout.dialog_retreive_reservation_calendar, null)

        // The setup and binder calls below all use this lateinit field, so it must be assigned
        // first or they throw UninitializedPropertyAccessException.
        calendarView = customLayoutView.findViewById(R.id.rr_calendar_view)

        alertDialog.apply {
            // Inside apply these names resolve to the fragment's own methods, not the builder's.
            setupCalendar()
            bindMonthHeaderView()
            bindDayView()
            setView(customLayoutView)
                .setPositiveButton(getString(R.string.agree)) { dialog, i -> }
                .setNegativeButton(getString(R.string.disagree)) { dialog, i -> }
        }
        return alertDialog.create()
    }

    private fun setupCalendar() {
        // Show 100 months on either side of the current month, starting weeks on the locale's first day.
        val currentMonth = YearMonth.now()
        // The range is the 100 months before the current month, the current month, and the 100
        // after it, so 201 months in all.
        val startMonth = currentMonth.minusMonths(100)
        val endMonth = currentMonth.plusMonths(100)
        val firstDayOfWeek = firstDayOfWeekFromLocale()

        calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        // Opens on the current month rather than on startMonth.
        calendarView.scrollToMonth(currentMonth)
    }

    private fun bindMonthHeaderView() {
        // Computed once and shared by every header; child i of weekDayLayout gets entry i, so the
        // layout may hold at most seven children and each must be a TextView or the cast throws.
        val daysOfWeek = daysOfWeek()
        calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<DialogCalendarMonthViewContainer> {
                override fun create(view: View) = DialogCalendarMonthViewContainer(view)
                override fun bind(container: DialogCalendarMonthViewContainer, data: CalendarMonth) {
                    // The month title uses a Locale built from the stored user language
                    // preference.
                    container.textView.text = data.yearMonth.displayText(locale = Locale(Utility.getUserPreferenceLanguage()))
                    // Set each weekday's name text
                    container.weekDayLayout.children.map { it as TextView }
                        .forEachIndexed { index, tv ->
                            tv.text = daysOfWeek[index].name.first().toString()
                        }
                }
            }
    }

    private fun bindDayView() {
        calendarView.dayBinder =
            object : MonthDayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view)

                override fun bind(container: DayViewContainer, data: CalendarDay) {
                    // Containers are reused while scrolling, so day is reassigned on each bind;
                    // the click listener reads it to know which date was tapped.
                    container.day = data
                    val binding = container.binding

                    // Set the day number for the calendar day view.
                    binding.calendarDayText.text = data.date.dayOfMonth.toString()

                    // Show or hide the date based on the day's position (in month or out).
                    if (data.position == DayPosition.MonthDate) {
                        binding.calendarDayText.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the cell's space, so in-month days stay in their weekday
                        // columns.
                        binding.calendarDayText.visibility = View.INVISIBLE
                    }
                }
            }
    }

    /**
     * Inner so the click listener can read and replace the fragment's selection and reach
     * calendarView.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        // Binding the calendar day layout using ViewBinding.
        val binding: CalendarDateLayoutBinding = CalendarDateLayoutBinding.bind(view)
        lateinit var day: CalendarDay

        init {
            // Set a click listener for each calendar day view, which sets the selection.
            view.setOnClickListener {
                // The helper gets the tapped date and the previous selection, and its result
                // becomes the new selection.
                selection = ContinuousSelectionHelper.getSelection(day.date, selection)
                // Rebinds the calendar's days so their views are bound again after the selection
                // changes.
                calendarView.notifyCalendarChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
