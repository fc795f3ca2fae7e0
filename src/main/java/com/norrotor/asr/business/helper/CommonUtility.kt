/*
 * Holds app-wide helpers for locale setup, date formatting, HTML wrapping, amount strings, card
 * encryption and small string utilities. SetCultureInfo reads the first dashboard preference and
 * fills the shared CultureInfo, Language and Currency fields. The date helpers then read
 * CultureInfo, and most of them call SetCultureInfo first when it is still unset. Date formatting
 * maps an English pattern to a per-locale one through the Get...Format mappers and hands the date
 * and the pattern to DateConversionUtil. The remaining helpers only work on their arguments.
 */
package com.norrotor.asr.business.helper

import android.annotation.SuppressLint
import android.text.Html
import android.util.Log
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.Preference
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Date
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.io.readText

/**
 * A singleton, so the culture fields below are process-wide: one SetCultureInfo call changes the
 * result of every later date helper.
 */
@SuppressLint("SimpleDateFormat")
object CommonUtility {
    /**
     * Built from a whole tag string such as "zh-CN". Locale's one-argument constructor lowercases
     * it, so language reads "zh-cn", which is the form GetFormattedDate compares against. Reading
     * it before SetCultureInfo runs throws UninitializedPropertyAccessException.
     */
    lateinit var CultureInfo: Locale
    /**
     * The two-letter code chosen together with CultureInfo. It becomes "en" whenever the
     * preference is empty or not recognised.
     */
    lateinit var Language: String
    var USCulture: Locale = Locale("en-US")
    /**
     * Filled from the preference by SetCultureInfo. A null preference or a null currency stores
     * the text "null", because toString is called on a nullable value.
     */
    lateinit var Currency: String

    /**
     * Matches the exact preference code. The Utility.userPreferenceLanguage branch is tested
     * first, so it wins if that value equals one of the literal codes below. Known codes keep the
     * incoming code in Language; any other code gets en-US and "en".
     */
    private fun setUserCultureInfoLang(userPreferences: Preference?) {
        val userPreferenceLanguage = userPreferences?.language
        when (userPreferenceLanguage) {
            Utility.userPreferenceLanguage -> {
                CultureInfo = Locale("en-US")
                Language = userPreferenceLanguage
            }

            "zh" -> {
                CultureInfo = Locale("zh-CN")
                Language = userPreferenceLanguage
            }

            "ja" -> {
                CultureInfo = Locale("ja-JP")
                Language = userPreferenceLanguage
            }

            "ko" -> {
                CultureInfo = Locale("ko-KR")
                Language = userPreferenceLanguage
            }

            "fr" -> {
                CultureInfo = Locale("fr-FR")
                Language = userPreferenceLanguage
            }

            "id" -> {
                CultureInfo = Locale("id-ID")
                Language = userPreferenceLanguage
            }

            else -> {
                CultureInfo = Locale("en-US")
                Language = "en"
            }
        }
    }

    /**
     * This method use to set culture information
     */
    @Suppress("KDocUnresolvedReference")
    fun SetCultureInfo() {

        // Only the first preference in the dashboard list is used. This assumes the dashboard
        // singleton already holds a result, and an empty list yields null.
        val userPreferences = getPreferenceItem(
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference
        )

        //TODO these conditions should go through and test
        if (userPreferences?.language.isNullOrEmpty() == true) {
            // Reached for a null preference as well as an empty language, because the safe call
            // makes the whole check null-or-empty.
            CultureInfo = Locale("en-US")
            Language = "en"
            CultureInfo = Locale("en-US")

        } else {
            setUserCultureInfoLang(userPreferences)
        }
        if (userPreferences?.language == Utility.userPreferenceLanguage && CultureInfo.language == "th-TH") {
            CultureInfo = Locale("en-US")
            Language = "en"
            CultureInfo = Locale("en-US")
        }
        // Read after the language branches, so Currency is set on every path, including the
        // default one.
        Currency = userPreferences?.currency.toString()
    }

    fun surroundInHtmlTag(rawString: String): String {
        if (rawString.isEmpty()) {
            return ""
        }

        val htmlString =
            "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>" + rawString
        return "$htmlString</body </html>"
    }


    /**
     * Non-greedy, so each tag is removed on its own: "<b>Hi</b> there" gives "Hi there". Entities
     * such as &amp; are left as they are.
     */
    fun removeHtmlTags(rawString: String) = rawString.replace("<.*?>".toRegex(), "")


    /**
     * Behaves like firstOrNull: the first element, or null for an empty list.
     */
    fun getPreferenceItem(list: List<Preference>): Preference? {
        if (list.isNotEmpty())
            return list[0]
        return null
    }



    /**
     * Both null and "" give defaultValue. A string of spaces is kept as it is, because only
     * emptiness is checked.
     */
    fun validateString(actualValue: String?, defaultValue: String = "") =
        if (actualValue.isNullOrEmpty()) defaultValue else actualValue



    fun ValidateStringWithSpecialCharacters(str: String?): String {
        // Entities such as &amp; are decoded and markup is dropped to plain text.
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString()
    }

    /**
     * Converts the caller's English pattern for the current locale, then formats through
     * DateConversionUtil. For example, with CultureInfo built from "ja-JP", the language reads
     * "ja-jp", so "MMM yyyy" is replaced by GetJapaneseFormat's pattern before conversion.
     */
    fun GetFormattedDate(date: String?, formatter1: String): String? {
        var formatterIn = formatter1
        // Sets up the locale on first use, so the lateinit read below does not throw.
        if (!::CultureInfo.isInitialized)
            CommonUtility.SetCultureInfo()
        try {
            formatterIn = when (CultureInfo.language) {
                "zh-cn" ->
                    CommonUtility.GetChainessFormat(formatterIn)
                "ja-jp" ->
                    CommonUtility.GetJapaneseFormat(formatterIn)
                "ko-kr" ->
                    CommonUtility.GetKoreanFormat(formatterIn)
                "fr-fr" ->
                    CommonUtility.GetFrenchFormat(formatterIn)
                "id-id" ->
                    CommonUtility.GetIndonesianFormat(formatterIn)
                else -> {
                    // en-us and any unlisted locale keep the caller's pattern unchanged.
                    formatterIn
                }
            }
            // A null or empty date, or an empty pattern, gives "". Any exception from the mapping
            // or the conversion goes to the catch, which returns the raw date text.
            return if (!(date.isNullOrEmpty()) && formatterIn.isNotEmpty()) {
                DateConversionUtil.convertDate(date, formatterIn)
            } else {
                ""
            }
        } catch (e: Exception) {
            return date
        }


    }

    /**
     * Uses the same locale mapping as GetFormattedDate but has no initialization check. If
     * CultureInfo is unset, reading it throws UninitializedPropertyAccessException, which the
     * catch turns into returning the raw date. When no branch matches, the pattern stays as given.
     */
    fun GetFormattedDateWithTime(date: String?, formatter1In: String): String? {
        var formatter1 = formatter1In
        try {
            when (CultureInfo.language) {
                "zh-cn" ->
                    formatter1 = CommonUtility.GetChainessFormat(formatter1)
                "ja-jp" ->
                    formatter1 = CommonUtility.GetJapaneseFormat(formatter1)
                "ko-kr" ->
                    formatter1 = CommonUtility.GetKoreanFormat(formatter1)
                "fr-fr" ->
                    formatter1 = CommonUtility.GetFrenchFormat(formatter1)
                "id-id" ->
                    formatter1 = CommonUtility.GetIndonesianFormat(formatter1)
            }
            return if (!(date.isNullOrEmpty()) && formatter1.isNotEmpty()) {
                DateConversionUtil.convertDate(date, formatter1)
            } else {
                ""
            }
        } catch (e: Exception) {
            return date
        }


    }


    /// <summary>
    /// This method use to Get Date from string
    /// </summary>
    /// <param name="date">delivered date</param>
    /// <returns>returns datetime</returns>
    fun GetDateFromString(date: String): LocalDate {

        // Starts as today. Any parse failure below leaves this value, so an invalid input returns
        // the current date instead of failing.
        var dateInput: LocalDate = LocalDate.now()
        try {
            if (date.isNotEmpty()) {
                val dateTimeFormatter: DateTimeFormatter =
                    DateTimeFormatter.ISO_DATE
                // ISO_DATE accepts plain yyyy-MM-dd text and also that form followed by an offset.
                // Any time part makes it throw.
                dateInput = LocalDate.parse(date, dateTimeFormatter)
            } else {
                // LocalDate.parse of an empty string throws, so the catch returns today's date.
                dateInput = LocalDate.parse(date)
            }

        } catch (exe: Exception) {
            exe.printStackTrace()
            ASRLoger.writeLine(Log.INFO, "GetDateFromString", Unit.toString())

        }
        return dateInput
    }

    /// <summary>
    /// This method use to Get Date from string
    /// </summary>
    /// <param name="inputDate">delivered date</param>
    /// <returns>returns datetime</returns>
    fun GetDateFromStringForMlos(inputDate: String): LocalDate {

        // Parses yyyy-MM-dd, formats the result as "d MMM yyyy", then parses that back. Both
        // formatters use the default locale, so the round trip returns the same date as the first
        // parse.
        var formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
       var formatter2 = DateTimeFormatter.ofPattern("d MMM yyyy");

        var inputDateNew: LocalDate = LocalDate.now()
        try {
                inputDateNew = LocalDate.parse(inputDate, formatter).format(formatter2).let {
                    LocalDate.parse(it, formatter2)

               }

        } catch (exe: Exception) {
            // Any failure, including input in a different layout, returns today's date.
            inputDateNew = LocalDate.now()

        }
        return inputDateNew
    }

    /// This method use to Get Date from string
    /// </summary>
    /// <param name="inputDate">delivered date</param>
    /// <returns>returns datetime</returns>
    fun getDateFromStringForEvents(inputDate: String): LocalDate {

        // Both formatters use the same configured pattern, so the format-and-reparse step returns
        // the date from the first parse. Text that doesn't fit the pattern gives today's date.
        val formatter: DateTimeFormatter? =
            DateTimeFormatter.ofPattern(AsrConfig.EVENTS_SERVER_DATE_FORMAT)
        val formatter2: DateTimeFormatter? =
            DateTimeFormatter.ofPattern(AsrConfig.EVENTS_SERVER_DATE_FORMAT)

        var inputDateNew: LocalDate = LocalDate.now()
        try {
            inputDateNew = LocalDate.parse(inputDate, formatter).format(formatter2).let {
                LocalDate.parse(it, formatter2)

            }

        } catch (exe: Exception) {
            inputDateNew = LocalDate.now()

        }
        return inputDateNew
    }

    /**
     * Looks up the exact English pattern and returns its Chinese counterpart. Unlisted patterns
     * come back unchanged, and some entries map a pattern to itself. The check order only matters
     * if AsrConfig's account-activity pattern equals one of the literals.
     */
    fun GetChainessFormat(inputFormat: String): String {
        var format = inputFormat
        if (format == AsrConfig.accountActivityDateConversionFormat)
            format = AsrConfig.accountActivityDateConversionFormat_CH
        else if (format == "dd MMM yyyy (hh:mma)")
            format = "yyyy\u5e74MMMdd\u65e5 (hh:mma)"
        else if (format == "dd MMM yyyy, hh:mm a")
            format = "yyyy\u5e74MMMdd\u65e5, hh:mm a"
        else if (format == "MMM yyyy")
            format = "MM\u6708yyyy\u5e74"
        else if (format == "h.mmtt")
            format = "tth.mm"
        else if (format == "ddd, dd MMM")
            format = "ddd, dd MMM"
        else if (format == "EEE, dd MMM yyyy")
            format = "MMM dd\u65e5, ddd"

        return format
    }

    /**
     * Uses the same keys as the Chinese mapper. Here the localized characters are wrapped in
     * single quotes, so the formatter treats them as literal text.
     */
    fun GetJapaneseFormat(inputFormat: String): String {
        var format = inputFormat
        if (format == AsrConfig.accountActivityDateConversionFormat)
            format = AsrConfig.accountActivityDateConversionFormat_JA
        else if (format == "dd MMM yyyy (hh:mma)")
            format = "yyyy'\u5e74'MM'\u6708'dd'\u65e5' (hh:mma)"
        else if (format == "dd MMM yyyy, hh:mm a")
            format = "yyyy'\u5e74'MM'\u6708'dd'\u65e5', hh:mm a"
        else if (format == "MMM yyyy")
            format = "MM\u6708yyyy\u5e74"
        else if (format == "h.mmtt")
            format = "tth.mm"
        else if (format == "ddd, dd MMM")
            format = "ddd, dd MMM"
        else if (format == "EEE, dd MMM yyyy")
            format = "MMM dd\u65e5, ddd"

        return format
    }

    /**
     * Uses the same keys as the other mappers, plus "(hh:mmtt)", which only this mapper handles.
     * The first two timed patterns move the am/pm marker ahead of the time and switch to HH.
     */
    fun GetKoreanFormat(inputFormat: String): String {
        var format = inputFormat
        if (format == AsrConfig.accountActivityDateConversionFormat)
            format = AsrConfig.accountActivityDateConversionFormat_KO
        else if (format == "dd MMM yyyy (hh:mma)")
            format = "yyyy'\ub144'MM'\uc6d4'dd'\uc77c' (a HH:mm)"
        else if (format == "dd MMM yyyy, hh:mm a")
            format = "YYYY'\ub144'MM'\uc6d4'dd'\uc77c' a HH:mm"
        else if (format == "MMM yyyy")
            format = "yyyy\ub144M\uc6d4"
        else if (format == "h.mmtt")
            format = "h.mmtt"
        else if (format == "ddd, dd MMM")
            format = "ddd, dd MMM"
        else if (format == "EEE, dd MMM yyyy")
            format = "EEE, dd MMM yyyy"
        else if (format == "(hh:mmtt)")
            format = "(tthh:mm)"
        return format
    }

    /**
     * Both timed patterns switch the hour from hh to HH and keep the a marker. "MMM yyyy" gains a
     * quoted literal period after the month; the other keys map to themselves.
     */
    fun GetFrenchFormat(inputFormat: String): String {
        var format = inputFormat
        if (format == AsrConfig.accountActivityDateConversionFormat)
            format = AsrConfig.accountActivityDateConversionFormat_FR
        else if (format == "dd MMM yyyy (hh:mma)")
            format = "dd MMM yyyy (HH:mm a)"
        else if (format == "dd MMM yyyy, hh:mm a")
            format = "dd MMM yyyy HH:mm a"
        else if (format == "MMM yyyy")
            format = "MMM'.' yyyy"
        else if (format == "h.mmtt")
            format = "h.mmtt"
        else if (format == "ddd, dd MMM")
            format = "ddd, dd MMM"
        else if (format == "EEE, dd MMM yyyy")
            format = "EEE, dd MMM yyyy"

        return format
    }

    /**
     * Changes the two timed patterns from hh to HH, as the French mapper does. The other keys map
     * to themselves.
     */
    fun GetIndonesianFormat(inputFormat: String): String {
        var format = inputFormat
        if (format == AsrConfig.accountActivityDateConversionFormat)
            format = AsrConfig.accountActivityDateConversionFormat_ID
        else if (format == "dd MMM yyyy (hh:mma)")
            format = "dd MMM yyyy (HH:mm a)"
        else if (format == "dd MMM yyyy, hh:mm a")
            format = "dd MMM yyyy HH:mm a"
        else if (format == "MMM yyyy")
            format = "MMM yyyy"
        else if (format == "h.mmtt")
            format = "h.mmtt"
        else if (format == "ddd, dd MMM")
            format = "ddd, dd MMM"
        else if (format == "EEE, dd MMM yyyy")
            format = "EEE, dd MMM yyyy"

        return format
    }

    /**
     * This method use to Get native booking date format
     * @param date date
     * @return native booking date format
     */
    fun getNativeBookingDateFormat(date: String): String {
        // Sets up the locale on first use, so the lateinit read on the next line does not throw.
        if (!::CultureInfo.isInitialized) SetCultureInfo()

        val language = CultureInfo.language
        // The pattern kept when no locale branch below matches.
        var format = "ddd, dd MMM"
        when (language) {
            "zh-CN" -> {
                format = "MM'\u6708'dd'\u65e5', dddd"
            }

            "ja-JP" -> {
                format = "MM'\u6708'dd'\u65e5'\uff08ddd\uff09"
            }

            "fr-FR" -> {
                format = "ddd, dd MMM"
            }

            "ko-KR" -> {
                format = " [ddd], MM'\uc6d4' dd'\uc77c'"
            }

            "id-ID" -> {
                format = "ddd, dd MMM"
            }
        }

        // An empty date returns "" before any formatter is built.
        return if ((date.isNotEmpty()) && format.isNotEmpty()) {
            SimpleDateFormat(format, CultureInfo).format(date)
        } else ""
    }


    /// <summary>
    /// This method use to Get Date from formatted string
    /// </summary>
    /// <param name="date">delivered date</param>
    /// <param name="dateFormat">Format</param>
    /// <returns>returns datetime</returns>
    fun getDateTimeFromFormattedString(date: String, dateFormat: String = "yyyy-MM-dd"): LocalDate {

        // Parses with the caller's pattern and a locale chosen from CultureInfo. The locale only
        // matters for patterns with month or day names. Unlike the other date helpers, a
        // DateTimeParseException reaches the caller.
        if (!::CultureInfo.isInitialized) SetCultureInfo()
        val locale: Locale
        when (CultureInfo.language) {
            "zh-CN" -> {
                locale = Locale("zh-CN")

            }

            "ja-JP" -> {
                locale = Locale("ja-JP")

            }

            "ko-KR" -> {
                locale = Locale("ko-KR")

            }

            "fr-FR" -> {
                locale = Locale("fr-FR")

            }

            "id-ID" -> {
                locale = Locale("id-ID")


            }

            else -> {
                locale = Locale("en-US")
            }
        }

        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(dateFormat, locale)
        return LocalDate.parse(date, formatter)
    }

    /**
     * This method use to report log
     *
     * @param exception
     * @param webserviceName
     */
    fun reportLog(exception: Exception?, webserviceName: String) {
        // Writes an INFO block framed by separator lines. The service name is always logged; the
        // message and stack lines only appear when an exception is passed.
        ASRLoger.writeLine(Log.INFO, "======================================", "")
        ASRLoger.writeLine(Log.INFO, "Web Service title: $webserviceName", "")

        if (exception != null) {
            ASRLoger.writeLine(
                Log.INFO,
                "Exception Message: " + exception.message,
                ""
            )
            ASRLoger.writeLine(
                Log.INFO,
                "Exception Stacktrace: " + exception.stackTrace,
                ""
            )
        }
        ASRLoger.writeLine(Log.INFO, "======================================", "")
    }

    /**
     * This method use to Get date from formatted string
     *
     * @param dateString
     * @param withFormat
     * @param toFormat
     * @param locale
     * @return formatted date
     */
    fun getFormattedDateFromFormattedString(
        dateString: String, withFormat: String, toFormat: String, locale: Locale
    ): String {

        // Starts as the current time. If parsing fails this value is formatted instead, so
        // unparseable input gives "now" in toFormat rather than an error.
        var date: Date = Date()
        val formatter = SimpleDateFormat(withFormat, locale)
        try {
             date = formatter.parse(dateString)
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }

        return SimpleDateFormat(toFormat, locale).format(date)
    }

    /***To Get Date Format for Price Breakdown in Currency Screen *
    ★ d: day in month (number)
    ★ M: month in year
    ★ y: year */
    /*•  d month y*/
    fun getFormattedDatePriceBreakDown(
        date: String?,
        defaultformat: String,
        formatter1In: String
    ): String? {
        // Sets up CultureInfo on first use; the when below picks a locale mapper from its
        // language.
        var formatter1 = formatter1In
        if (!::CultureInfo.isInitialized)
            CommonUtility.SetCultureInfo()
        try {

            when (CultureInfo.language) {
                "zh-CN" ->
                    formatter1 = CommonUtility.GetChainessFormat(formatter1)
                "ja-JP" ->
                    formatter1 = CommonUtility.GetJapaneseFormat(formatter1)
                "ko-KR" ->
                    formatter1 = CommonUtility.GetKoreanFormat(formatter1)
                "fr-FR" ->
                    formatter1 = CommonUtility.GetFrenchFormat(formatter1)
                "id-ID" ->
                    formatter1 = CommonUtility.GetIndonesianFormat(formatter1)
            }
            // A null or empty date, or an empty mapped pattern, gives "". Any exception returns
            // the raw date.
            return if (!(date.isNullOrEmpty()) && formatter1.isNotEmpty()) {
                DateConversionUtil.getFormattedDateFromFormattedString(
                    date,
                    defaultformat,
                    "dd MMM yyyy"
                )
            } else {
                ""
            }
        } catch (e: Exception) {
            return date
        }
    }

    /***To check currency is long or not *

    ★ Param : currency : the currency code. i.e Used to Display value in
    Booking -  Rooms and Rates */
    fun isLongCurrency(currency: String?) = arrayListOf(
        "CLP",
        "JPY",
        "KRW",
        "VND",
        "IDR",
        "BIF",
        "DJF",
        "GNF",
        "ISF",
        "KMF",
        "PYG",
        "RWF",
        "UGX",
        "UYI",
        "VUV",
        "XAF",
        "XOF",
        "XPF"
    ).contains(currency)


    /**
     * Currencies in the isLongCurrency list are shown as whole units; the others use grouping and
     * two decimals in the default locale. For example, "1234.5" with "JPY" gives "JPY1234" (toInt
     * truncates), and with "USD" gives "USD1,234.50" once the left-justified padding is trimmed. A
     * non-numeric amount throws NumberFormatException.
     */
    fun getAmountStringWithCurrency(aAmount: String, currency: String?): String {
        if (aAmount.isNotEmpty())
            return if (isLongCurrency(currency)) {
                currency + String.format("%d", aAmount.toDouble().toInt())
            } else {
                currency + String.format("%,-10.2f", aAmount.toDouble()).trim()
            }
        else
            return ""
    }

    fun getFormattedPointsString(points: String): String {
        return String.format( points,"%d", USCulture)
    }

    /// <summary>
    /// This method use to Get encrypted card
    /// </summary>
    /// <param name="cardInfo">card info</param>
    /// <returns>returns card info</returns>
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Reads the certificate bundled in assets on every call and encrypts the UTF-8 bytes of
     * cardInfo with its RSA public key, returning Base64 text. The plaintext must fit one RSA
     * block: with a 2048-bit key that is 256 bytes minus 11 for padding, so 245 bytes. Longer
     * input makes doFinal throw IllegalBlockSizeException.
     */
    fun getEncryptedCard(cardInfo: String): String {
        val assetManager = ASRApplication.applicationContext().assets
        val ims: InputStream = assetManager.open("publickey_prod.cer")
        val text = InputStreamReader(ims).readText()

        // Cert from .cer file
        val certStream: InputStream =
            ByteArrayInputStream(text.toByteArray(StandardCharsets.UTF_8))
        val cf = CertificateFactory.getInstance("X.509")
        val certificate = cf.generateCertificate(certStream) as X509Certificate


        // get RSA public key from cert
        val publicKey: PublicKey = certificate.publicKey


        // RSA encryption
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 padding is random, so encrypting the same card twice gives different
        // ciphertexts. Callers can't compare outputs to detect repeats.
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val encryptCardInfo = cipher.doFinal(cardInfo.toByteArray(StandardCharsets.UTF_8))

        return Base64.getEncoder().encodeToString(encryptCardInfo)
    }

    /// <summary>
    /// This method use to Get String Property
    /// </summary>
    /// <param name="data">List of stings.</param>
    /// <returns>returns a string</returns>
    fun getStringPropertyList(data: ArrayList<String>?): String {
        // Joins the items with ";", and an empty list gives "". A null list gives the text "null",
        // because toString is applied to the null result of the safe call.
        return data?.joinToString(";").toString()

    }


    /// <summary>
    /// This method use to check whether given email is have referable domain or not
    /// </summary>
    /// <param name="userEmail">user email which is for as guest email</param>
    /// <param name="companyEmail">member company email when have for member</param>
    /// <returns>returns true if referable email and get which value is have referable domain; if both have referable domain the user email is preferred</returns>
    fun isContainReferableDomain(userEmail: String , companyEmail: String): Pair<Boolean, String>{
        // Matching is exact and case-sensitive, so a domain written with capitals does not match
        // the entries in this list.
        val referableDomain = listOf("company-one.example", "company-two.example","company-three.example","company-four.example")
        var email = ""
        var isReferable = false

        // Takes everything after the last '@'. With no '@', lastIndexOf gives -1 and substring(0)
        // keeps the whole string for comparison.
        val userEmailDomain = userEmail.substring(userEmail.lastIndexOf('@') + 1)

        val companyEmailAddressDomain= companyEmail.substring(companyEmail.lastIndexOf('@') + 1)

        // The user email is checked first, so it wins when both domains match. If neither matches,
        // the pair is (false, "").
        if(referableDomain.contains(userEmailDomain)){
            isReferable = true
            email = userEmail
        }
        else if(referableDomain.contains(companyEmailAddressDomain)){
            isReferable = true
            email = companyEmail
        }
        return Pair(isReferable,email)
    }

    /// <summary>
    /// This method use to Get String Property
    /// </summary>
    /// <param name="data">List of stings.</param>
    /// <returns>returns a string</returns>
    fun getStringAppChannel(data: List<String>): String {
        // Joins the items with ";". An empty list gives "", and a single item is returned without
        // a separator.
        return data.joinToString(";")
    }



    /**
     * To decode an image URL
     */
    fun decodedImageUrl(decodedImageUrlIn: String): String {
        var decodedImageUrl = decodedImageUrlIn
        try {
            if (decodedImageUrl.isNotEmpty()) {
                // Decodes as UTF-8, turning "%20" and also "+" into a space. A malformed escape
                // such as a lone "%" throws IllegalArgumentException, which is logged, and the
                // input is returned unchanged.
                decodedImageUrl = URLDecoder.decode(decodedImageUrl, "UTF-8")
                return decodedImageUrl
            }
        } catch (e: Exception) {
            ASRLoger.writeError(e.message ?: "")
        }
        return decodedImageUrl
    }


    // Replaces empty or "null" event values with "No Data"
    fun eventDataCheck(eventData: HashMap<String, String>):HashMap<String, String> {
        // Changes and returns the same map instance, not a copy. Overwriting the value of an
        // existing key while iterating its entries does not change the HashMap's structure, so the
        // loop does not throw ConcurrentModificationException.
        var eventDataCheckValues = eventData
        for (entry in eventDataCheckValues.entries) {
            val key = entry.key
            val value = entry.value
            // The "null" check ignores case, so "NULL" and "Null" are replaced as well.
            if (value.isEmpty() || value.lowercase() == "null") {
                eventDataCheckValues[key] = "No Data"

            }
        }
        return eventDataCheckValues
    }

}
