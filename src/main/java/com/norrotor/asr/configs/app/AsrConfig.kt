/*
 * Holds app-wide date and time patterns, the supported language codes, the subscription tags and
 * the language picker list. Most per-language maps are built by perLanguage, which keys them by
 * en, zh, ja, ko, fr and id in that argument order, so a pattern is looked up by lowercase
 * language code. getFormatBasedOnCountry instead picks one account-activity pattern with a when on
 * the code. The patterns use date-format letter syntax, where text inside single quotes is emitted
 * literally.
 */
package com.norrotor.asr.configs.app

import com.norrotor.asr.business.account.Language

object AsrConfig {

    const val DEFAULT_DATE_INPUT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val EVENTS_SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val EVENTS_DISPLAY_TIME_FORMAT = "hh:mm a"
    const val PRICE_BREAKDOWN_DATE_INPUT_FORMAT = "yyyy-MM-dd"

    const val dateConversion = "yyyy-MM-dd'T'HH:mm:ss"
    const val accountActivityDateConversionFormat = "dd MMM yyyy"
    /**
     * The escaped characters sit inside single quotes, so a formatter prints them as literal text
     * between the numeric fields. The zh and ja patterns are the same string.
     */
    const val accountActivityDateConversionFormat_CH = "yyyy'\u5e74'MM'\u6708'dd'\u65e5'"
    const val accountActivityDateConversionFormat_JA = "yyyy'\u5e74'MM'\u6708'dd'\u65e5'"
    const val accountActivityDateConversionFormat_KO = "yyyy'\ub144' MM'\uc6d4' dd'\uc77c'"
    const val accountActivityDateConversionFormat_FR = "dd MMM yyyy"
    const val accountActivityDateConversionFormat_ID = "dd MMM yyyy"
    const val accountMemberJoiningFormat = "MMM yyyy"

    /**
     * Lists eight codes including in and iv, but the perLanguage maps only have keys for en, zh,
     * ja, ko, fr and id. A lookup with in or iv in those maps returns null.
     */
    @JvmField
    val supportedLanguages: List<String> = listOf("en", "zh", "ja", "ko", "fr", "id", "in", "iv")

    @JvmField
    val subscriptionTags: List<String> = listOf("platform:android", "app:asr")

    @JvmField
    val reservationAdapterDates: Map<String, String> = perLanguage(
        "dd MMM yyyy", accountActivityDateConversionFormat_CH, accountActivityDateConversionFormat_JA,
        accountActivityDateConversionFormat_KO, "dd MMM yyyy", "dd MMM yyyy"
    )

    /**
     * The a letter gives the AM/PM marker and its position differs per language: after the time
     * for en, before it for zh, ja and ko. fr and id use 24-hour HH with no marker.
     */
    @JvmField
    val reservationAdapterTimes: Map<String, String> =
        perLanguage("(hh:mma)", "(ahh:mm)", "(ahh:mm)", "(a hh:mm)", "(HH:mm)", "(HH:mm)")

    @JvmField
    val reservationAdapterTimesWithoutBraces: Map<String, String> =
        perLanguage("hh:mm a", "ahh:mm", "ahh:mm", "a hh:mm", "HH:mm", "HH:mm")

    @JvmField
    val currentReservationDates: Map<String, String> = perLanguage(
        "dd MMM yyyy (hh:mma)", "yyyy'\u5e74'MM'\u6708'dd'\u65e5' (ahh:mm)",
        "yyyy'\u5e74'MM'\u6708'dd'\u65e5' (ahh:mm)", "yyyy'\ub144' MM'\uc6d4' dd'\uc77c' (a hh:mm)",
        "dd MMM yyyy (HH:mm)", "dd MMM yyyy (HH:mm)"
    )

    @JvmField
    val nativeBookingDates: Map<String, String> = perLanguage(
        "EEE, dd MMM", "MM'\u6708'dd'\u65e5' (EEE)", "MM'\u6708'dd'\u65e5' (EEE)",
        "MM'\uc6d4' dd'\uc77c' (EEE)", "EEE dd MMM", "EEE, dd MMM"
    )

    @JvmField
    val nativeBookingPropertyResultDates: Map<String, String> = perLanguage(
        "dd MMM", "MM'\u6708'dd'\u65e5'", "MM'\u6708'dd'\u65e5'", "MM'\uc6d4' dd'\uc77c'", "dd MMM", "dd MMM"
    )

    @JvmField
    val reportDefectDates: Map<String, String> = perLanguage(
        "dd MMM yyyy, hh:mm a", "yyyy'\u5e74'MM'\u6708'dd'\u65e5', ahh:mm",
        "yyyy'\u5e74'MM'\u6708'dd'\u65e5', ahh:mm", "yyyy'\ub144' MM'\uc6d4' dd'\uc77c', a hh:mm",
        "dd MMM yyyy, HH:mm", "dd MMM yyyy, HH:mm"
    )

    @JvmField
    val accountDateFormats: Map<String, String> = perLanguage(
        accountMemberJoiningFormat, "yyyy'\u5e74'MM'\u6708'", "yyyy'\u5e74'MM'\u6708'",
        "yyyy'\ub144' MM'\uc6d4'", "MMM yyyy", "MMM yyyy"
    )

    fun getSupportedLanguages(): List<String> = supportedLanguages

    fun getReservationAdapterDates(): Map<String, String> = reservationAdapterDates

    fun getCurrentReservationDates(): Map<String, String> = currentReservationDates

    fun getAccountDateFormats(): Map<String, String> = accountDateFormats

    fun getAccountActivityDateConversionFormat(): String = accountActivityDateConversionFormat

    fun getAccountMemberJoiningFormat(): String = accountMemberJoiningFormat

    fun getDateConversion(): String = dateConversion

    /**
     * Lowercases first, so ZH and zh both give the _CH pattern, and id and in share the _ID
     * pattern. Any other code, such as iv or de, falls back to dd MMM yyyy.
     */
    fun getFormatBasedOnCountry(language: String): String {
        return when (language.lowercase()) {
            "zh" -> accountActivityDateConversionFormat_CH
            "ja" -> accountActivityDateConversionFormat_JA
            "ko" -> accountActivityDateConversionFormat_KO
            "fr" -> accountActivityDateConversionFormat_FR
            "id", "in" -> accountActivityDateConversionFormat_ID
            else -> accountActivityDateConversionFormat
        }
    }

    /**
     * These codes are uppercase and use IN for Bahasa Indonesia, unlike the lowercase map keys
     * above.
     */
    fun languageJson(): List<Language> = listOf(
        Language("EN", "English"),
        Language("ZH", "\u7b80\u4f53\u4e2d\u6587"),
        Language("JA", "\u65e5\u672c\u8a9e"),
        Language("KO", "\ud55c\uad6d\uc5b4"),
        Language("FR", "Fran\u00e7ais"),
        Language("IN", "Bahasa Indonesia")
    )

    /**
     * Fixes the key order for every map built with it. Swapping two arguments silently assigns a
     * pattern to the wrong language.
     */
    private fun perLanguage(en: String, zh: String, ja: String, ko: String, fr: String, id: String) =
        mapOf("en" to en, "zh" to zh, "ja" to ja, "ko" to ko, "fr" to fr, "id" to id)
}
