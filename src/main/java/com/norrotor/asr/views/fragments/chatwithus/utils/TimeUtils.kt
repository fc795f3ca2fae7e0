/*
 * Turns server timestamps into display strings. The result is either a relative age, such as
 * minutes or weeks ago, or a formatted date whose pattern depends on the user's preferred
 * language. Each parser expects a different input shape and zone, so callers must pick the method
 * that matches the timestamp they hold.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.content.Context
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    fun getStringTimeDuration(dateTimeString: String, context: Context): String {
        // ISO_DATE_TIME accepts an offset, but LocalDateTime keeps only the local fields. The
        // offset is dropped, and the value is compared with UTC now as if it were UTC.
        val inputDateTime = LocalDateTime.parse(dateTimeString, formatter)
        return getStringTimeDuration(inputDateTime, context)
    }

    /*
     * Returns the string duration from the param date time to now UTC
     * eg means Just Now,1 Min, 1 Hour, 1 Days, 1 Weeks, 1 Years
     */
    private fun getStringTimeDuration(
        inputDateTime: LocalDateTime?,
        context: Context
    ): String {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val dateTime = inputDateTime ?: LocalDateTime.now()
        val elapsed = Duration.between(dateTime, now)
        // The calendar year is checked first, so 31 Dec to 2 Jan reports 1 year rather than 2
        // days.
        return if (now.year != dateTime.year) {
            context.getString(
                R.string.Social_wall_years_ago, (now.year - dateTime.year).toString()
            )
        } else {
            val deltaDays = elapsed.toDays().toInt()

            if (deltaDays > 6) {
                // Integer division: 7 to 13 days give 1 week, and 14 give 2.
                val deltaWeeks = deltaDays / 7

                context.getString(R.string.Social_wall_weeks_ago, deltaWeeks.toString())
            } else if (deltaDays >= 1) {
                context.getString(R.string.Social_wall_days_ago, "$deltaDays")
            } else {
                val deltaHours = elapsed.toHours().toInt()

                if (deltaHours >= 1) {
                    context.getString(R.string.Social_wall_hour_ago, "$deltaHours")
                } else {
                    val deltaMinutes = elapsed.toMinutes().toInt()

                    // Under 5 minutes counts as just now; 5 to 59 minutes show the minute count.
                    if (deltaMinutes > 4) {
                        context.getString(R.string.Social_wall_mins_ago, "$deltaMinutes")
                    } else {
                        context.getString(R.string.Social_wall_just_now)
                    }
                }
            }
        }
    }

    fun formatDateTime(dateTimeString: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        val zonedDateTime = ZonedDateTime.parse(dateTimeString, inputFormatter)
        // The time is shifted to UTC and then stripped of its zone, so the printed clock time is
        // UTC whatever the input offset.
        val utcDateTime = zonedDateTime.withZoneSameInstant(ZoneId.of("UTC"))
        val localDateTime = utcDateTime.toLocalDateTime()
        return localDateTime.format(DateTimeFormatter.ofPattern(getDateFormat()))
    }

    fun convertToIST(utcTimestamp: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(utcTimestamp)
            val outputFormat = SimpleDateFormat(getDateFormat(), Locale.getDefault())
            outputFormat.timeZone = TimeZone.getDefault()
            // Parse failures are caught and turned into an Invalid Date text rather than thrown.
            date?.let { outputFormat.format(it) } ?: "Invalid Date "
        } catch (e: Exception) {
            e.printStackTrace()
            "Invalid Date"
        }
    }

    fun convertDateFormat(inputDate: String): String {
        val singaporeDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        singaporeDateFormat.timeZone = TimeZone.getTimeZone("Asia/Singapore")
        // Input without a zone is read as Singapore time and printed in the device zone; unlike
        // convertToIST, a parse failure is thrown to the caller.
        val date = singaporeDateFormat.parse(inputDate)

        val localDateFormat = SimpleDateFormat(getDateFormat())
        localDateFormat.timeZone = TimeZone.getDefault()
        return date?.let { localDateFormat.format(it) } ?: "Invalid Date"
    }

    private fun getDateFormat(): String {
        // EN and any unlisted language share one pattern; ZH and JA use the year-month-day form
        // with CJK markers.
        return when (Utility.getUserPreferenceLanguage().uppercase()) {
            "EN".uppercase() -> {
                "dd MMMM yyyy, HH:mm"
            }
            "ZH".uppercase(),"JA".uppercase() -> {
                "yyyy'年'MM'月'dd'日', HH:mm"
            }
            else -> {
                "dd MMMM yyyy, HH:mm"
            }
        }
    }
}
