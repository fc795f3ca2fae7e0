// Stand-in for the Calendar library's sample helpers (unpublished): builds a continuous date range from day taps and tells which blank in/out days the range band runs across.
package com.kizitonwose.calendar.sample.shared

import java.time.LocalDate
import java.time.YearMonth

object ContinuousSelectionHelper {

    fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
        val (startDate, endDate) = dateSelection
        return if (startDate != null && endDate == null && clickedDate > startDate) {
            DateSelection(startDate, clickedDate)
        } else {
            DateSelection(clickedDate, null)
        }
    }

    fun isInDateBetweenSelection(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean =
        startDate <= inDate && endDate > YearMonth.from(inDate).atEndOfMonth()

    fun isOutDateBetweenSelection(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean =
        startDate < YearMonth.from(outDate).atDay(1) && endDate >= outDate
}
