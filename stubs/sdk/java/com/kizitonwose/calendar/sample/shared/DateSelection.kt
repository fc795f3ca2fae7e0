// Stand-in for the Calendar library's sample helpers (unpublished): a selected stay, from its start day to its end day.
package com.kizitonwose.calendar.sample.shared

import java.time.LocalDate

data class DateSelection(val startDate: LocalDate? = null, val endDate: LocalDate? = null)
