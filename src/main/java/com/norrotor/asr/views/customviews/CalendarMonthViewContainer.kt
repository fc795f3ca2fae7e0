/*
 * Exposes a calendar month header's name text view and its row of weekday names, both found
 * through CalendarMonthLayoutBinding on the given view.
 */
package com.norrotor.asr.views.customviews

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendar.view.ViewContainer
import com.norrotor.asr.databinding.CalendarMonthLayoutBinding

class CalendarMonthViewContainer(view: View) : ViewContainer(view) {
    val textView: AsrCustomTextView = CalendarMonthLayoutBinding.bind(view).calendarMonthName
    val weekdayLayout: LinearLayout = CalendarMonthLayoutBinding.bind(view).calendarDayNamesContainer.root
}
