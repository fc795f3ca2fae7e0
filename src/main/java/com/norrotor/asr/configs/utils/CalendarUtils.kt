/*
 * Extension functions that render YearMonth, Month and DayOfWeek as display text.
 */
package com.norrotor.asr.configs.utils

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

fun YearMonth.displayText( short: Boolean = false,locale: Locale): String {
    // Gives the month name in the given locale, then one space and the year; the caller's short
    // flag is passed through explicitly.
    return "${month.displayText(short,locale)} $year"
}
fun Month.displayText(short: Boolean = true,locale: Locale): String {
    val style = if (short) TextStyle.SHORT else TextStyle.FULL
    if(Utility.userPreferenceLanguage=="id") {
    }
    return getDisplayName(style, locale)
}

@RequiresApi(Build.VERSION_CODES.O)
fun DayOfWeek.displayText(uppercase: Boolean = false): String {
    // Always uses English short day names, whatever language the user prefers.
    return getDisplayName(TextStyle.SHORT, Locale.ENGLISH).let { value ->
        if (uppercase) value.uppercase(Locale.ENGLISH) else value
    }
}
