/*
 * Binds one calendar day cell and handles its taps. A tap on an allowed date updates the
 * fragment's range selection, redraws the calendar, marks the default dates as changed and
 * refreshes the summary. Unless the fragment flags the click as manual, the error layout is then
 * shown or hidden from the error text and the journey type.
 */
package com.norrotor.asr.views.activities

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.sample.shared.ContinuousSelectionHelper
import com.kizitonwose.calendar.view.ViewContainer
import com.norrotor.asr.Configurations
import com.norrotor.asr.databinding.CalendarDateLayoutBinding

class DayViewContainer(fragment: BookingCalendarFragment, view: View) : ViewContainer(view) {
    /**
     * Must be set to the cell's date before any tap, or the listener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var day: CalendarDay
    val dayContainerBinding = CalendarDateLayoutBinding.bind(view)
    private val bookingCalendarFragment: BookingCalendarFragment = fragment
    init {
        view.setOnClickListener {
            // Only dates of the shown month, from today up to one year ahead, can be selected
            if(day.position == DayPosition.MonthDate && (day.date == bookingCalendarFragment.today||day.date.isAfter(bookingCalendarFragment.today))&& !day.date.isAfter(bookingCalendarFragment.today.plusYears(1).minusDays(1))) {
                bookingCalendarFragment.selection = ContinuousSelectionHelper.getSelection(day.date, bookingCalendarFragment.selection)
                // Redraws every cell so the new range highlight appears.
                bookingCalendarFragment.calendarView.notifyCalendarChanged()
                bookingCalendarFragment.nativeBookingViewModel?.isDefaultDatesChanged = true
                bookingCalendarFragment.bindSummaryViews()
            }

            // The error handling below also runs for taps on dates rejected above.
            if(bookingCalendarFragment.performingManualClick == false){
                // SELECTED DATE ERROR SHOWON
                var dateErrorVisibility : Int
                if(bookingCalendarFragment.binding.errorvalue.text.toString().trim().length > 0){
                    bookingCalendarFragment.binding.errorrellayout.visibility = View.VISIBLE
                    dateErrorVisibility = View.VISIBLE
                }else{
                    bookingCalendarFragment.binding.errorrellayout.visibility = View.GONE
                    dateErrorVisibility = View.GONE
                }

                // A null view model does not equal Normal, so the error stays hidden.
                if(bookingCalendarFragment.nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.Normal) {
                    if (dateErrorVisibility == View.VISIBLE) {
                        bookingCalendarFragment.binding.errorrellayout.visibility = View.VISIBLE
                    } else {
                        bookingCalendarFragment.binding.errorrellayout.visibility = View.GONE
                    }
                } else {
                    bookingCalendarFragment.binding.errorrellayout.visibility = View.GONE
                }

            }
        }
    }
}
