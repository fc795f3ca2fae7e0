/*
 * Holds the views of one calendar month layout for the calendar library's ViewContainer. It binds
 * the layout once and exposes the month-name text and the weekday-names row, so they are not
 * looked up again.
 */
package com.norrotor.asr.views.customviews

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendar.view.ViewContainer
import com.norrotor.asr.databinding.DialogCalendarMonthLayoutBinding

class DialogCalendarMonthViewContainer(view: View) :
    ViewContainer(view) {
    val textView: AsrCustomTextView
    val weekDayLayout: LinearLayout

    init {
        val binding = DialogCalendarMonthLayoutBinding.bind(view)
        textView = binding.dialogCalendarMonthName
        weekDayLayout = binding.dialogCalendarDayNamesContainer.root
    }
}
