/*
 * Converts date strings between patterns using java.time and, in one method, SimpleDateFormat. The
 * java.time converters return their input unchanged when parsing or formatting throws, so callers
 * always get a string back instead of an exception. Both convertDate overloads format in the
 * user's preferred language from Utility.userPreferenceLanguage, while the other methods use the
 * device default locale. Successful conversions log the parsed value and the formatted result.
 */
package com.norrotor.asr.configs.utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateConversionUtil {

    /**
     * Pattern constants for callers to pass as inputFormat or expectedFormat.
     */
    const val yyyy_hyphen_MM_hyphen_dd = "yyyy-MM-dd"
    const val yyyy_MM_dd_HH_mm_ss_SSS = "yyyy-MM-dd HH:mm:ss.SSS"
    const val dd_slash_MM_slash_yyyy = "dd/MM/yyyy"
    const val dd_MMM_yyyy = "dd MMM yyyy"
    const val MM_slash_dd_slash_yyyy = "MM/dd/yyyy"


    fun convertDate(inputDate: String, expectedFormat: String): String {
        // Java locales use the legacy "in" code for Indonesian
        var userPreferenceLanguage = Utility.userPreferenceLanguage
        if(userPreferenceLanguage == "id")
            userPreferenceLanguage = "in"

        var formattedDate = inputDate
        try
        {
            // ISO_DATE accepts a plain yyyy-MM-dd date and also one with an offset suffix; any
            // other text throws and the input comes back.
            val localDate = LocalDate.parse(inputDate, DateTimeFormatter.ISO_DATE)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Input Date === $localDate")
            val outputFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern(expectedFormat, Locale(userPreferenceLanguage))
            formattedDate = localDate.format(outputFormatter)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Converted Date === $formattedDate")
        }

        catch (e : Exception){
        }

        return formattedDate
    }

    fun convertDateAmPM(inputDate: String, expectedFormat: String): String {
        var formattedDate = inputDate
        try
        {
            // Parses ISO local date-time text with a T between date and time; the output is the
            // day, short month and year, then twelve-hour time with its AM/PM marker in
            // parentheses, ending in a space.
            val dateTime = LocalDateTime.parse(inputDate)
            val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

            val date = dateTime.format(dateFormatter)
            val time = dateTime.format(timeFormatter)

            formattedDate ="$date ($time) "

        }

        catch (e : Exception){
        }

        return formattedDate
    }



    fun convertDate(inputDate: String, inputFormat: String, expectedFormat: String): String {
        // Java locales use the legacy "in" code for Indonesian
        var userPreferenceLanguage = Utility.userPreferenceLanguage
        if(userPreferenceLanguage == "id")
            userPreferenceLanguage = "in"

        var formattedDate = inputDate
        try
        {
            // inputFormat must describe a complete date and match the whole text; a pattern
            // without a day, or leftover characters, makes parsing fail.
            val localDate = LocalDate.parse(inputDate, DateTimeFormatter.ofPattern(inputFormat))
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Input Date === $localDate")
            val outputFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern(expectedFormat, Locale(userPreferenceLanguage))
            formattedDate = localDate.format(outputFormatter)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Converted Date === $formattedDate")
        }

        catch (e : Exception){
        }

        return formattedDate
    }

    fun convertDateWithLocalDateTime(inputDate: String, inputFormat: String, expectedFormat: String): String {
        var formattedDate = inputDate
        try
        {
            // LocalDateTime needs both date and time fields from inputFormat; a date-only pattern
            // makes parsing fail, so the input is returned.
            val localDate = LocalDateTime.parse(inputDate, DateTimeFormatter.ofPattern(inputFormat))
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Input Date === $localDate")
            val outputFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern(expectedFormat)
            formattedDate = localDate.format(outputFormatter)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Converted Date === $formattedDate")
        }

        catch (e : Exception){
        }

        return formattedDate
    }


    fun convertDateTime(inputDate: String, expectedFormat: String): String {
        var formattedDate = inputDate
        try
        {
            // ISO_DATE_TIME requires a time and allows an offset or zone, but only the date is
            // kept, so expectedFormat can use date fields only and time fields make format throw.
            val localDate = LocalDate.parse(inputDate, DateTimeFormatter.ISO_DATE_TIME)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Input Date === $localDate")
            val outputFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern(expectedFormat)
            formattedDate = localDate.format(outputFormatter)
            ASRLoger.writeLine(Log.INFO, "DateConversionUtil", "Converted Date === $formattedDate")
        }

        catch (e : Exception){
        }

        return formattedDate
    }

    fun getCurrentLocale(): Locale {
        // Fixed to English whatever the device or user language.
        return Locale.ENGLISH
    }

    fun getFormattedDateFromFormattedString( dateString: String,withFormat: String,toFormat: String): String{

        // Returns the input unchanged when parsing fails
        var date: Date = Date()
        // Both formatters use the device default locale, so month or day names in the text must be
        // in that language.
        val simpleDateFormat = SimpleDateFormat(withFormat, Locale.getDefault())

        try {
            date = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            return dateString
        }

        val sdf = SimpleDateFormat(toFormat, Locale.getDefault())
        return sdf.format(date)
    }

}
