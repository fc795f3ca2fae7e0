/*
 * Shared helpers for the app. They read the signed-in user's profile and dashboard preferences
 * from UserInfoSingleTon and DashBoardResultSingleton, and resolve language and currency with
 * fallbacks. They also build terms-and-conditions lists from config, map tier codes, format dates,
 * amounts and time offsets, deep-copy booking models through Gson round trips, load bundled JSON
 * assets, write a base64 PDF to app storage and open it, and tear down session state on logout.
 * Most helpers keep no state of their own. Those that read the singletons return whatever login
 * and dashboard loading last stored there, and several catch exceptions to fall back to "en",
 * "USD", "SGD" or "".
 */
package com.norrotor.asr.configs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.work.WorkManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.Country
import com.norrotor.asr.business.account.CountryData
import com.norrotor.asr.business.account.Language
import com.norrotor.asr.business.booking.addons.GroupedAddOnList
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.ExpiringPoint
import com.norrotor.asr.business.dashboard.MemberDashboard
import com.norrotor.asr.business.dashboard.MemberPointsandTier
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoDatabase
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.app.data.TncConfig
import com.norrotor.asr.configs.app.data.TncConfigContent
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.helpers.LanguageManager
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.SignInCreateAccountActivity
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.preference.data.CurrencyData

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Has no instance members; everything lives in the companion so callers write Utility.method().
 */
class Utility {

    companion object {
        /**
         * Reads the profile from UserInfoSingleTon on every call. fullName and getProfile-based
         * helpers therefore reflect whatever profile is current at the time of the call.
         */
        fun getProfile(): UserProfile {
            return UserInfoSingleTon.getInfo().profile
        }

        /**
         * Builds 16 characters from a 62-symbol alphabet using SecureRandom, about 95 bits of
         * randomness (16 × log2 62). A new generator is created on each call.
         */
        fun createRandomString(): String {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val random = SecureRandom()
            return (1..16)
                .map { allowedChars[random.nextInt(allowedChars.length)] }
                .joinToString("")
        }

        fun isCompanyRepresentative(): Boolean {
            return UserInfoSingleTon.getInfo().profile.isCompanyRepresentative
        }

        /**
         * UUID.randomUUID gives a random type-4 UUID, formatted as 36 characters including
         * hyphens.
         */
        fun getUniqueId(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * Turns "in" into "id" and passes every other code through unchanged, so "fr" stays "fr".
         * getLanuageFromCode applies the reverse mapping before its lookup.
         */
        fun getLanguageCode(data: String): String {
            return if (data == "in") "id" else data
        }

        val userPreferenceLanguage: String @JvmName("userPreferenceLanguage") get() = getUserPreferenceLanguage()
        val userPreferenceCurrency: String @JvmName("userPreferenceCurrency") get() = getUserPreferenceCurrency()

        /**
         * There are two branches. A non-empty token means the user is signed in, so the saved
         * "Language" preference is used, or "en" when it is empty. Without a token, the device's
         * first locale is used if AsrConfig lists it as supported, otherwise "en". For example, a
         * signed-out device reporting "in" that is in the supported list yields "id".
         */
        fun getUserPreferenceLanguage(): String {
            return try {
                val token = UserInfoSingleTon.getInfo().token
                val preferenceLangCode = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("Language")
                if (token.isNotEmpty()) {
                    if (preferenceLangCode.isEmpty()) {
                        return "en"
                    }
                    return getLanguageCode(preferenceLangCode)
                } else {
                    val languageCode =
                        Resources.getSystem().configuration.locales[0].language
                    if (AsrConfig.getSupportedLanguages().contains(languageCode)) {
                        // The supported-list check above runs on the raw device code, so "in" or
                        // "iv" must be supported as-is before it is rewritten to "id".
                        return if (languageCode.lowercase() == "in" || languageCode.lowercase() == "iv") {
                            "id"
                        } else {
                            languageCode
                        }
                    }
                    return getLanguageCode("en")
                }
            } catch (e: Exception) {
                return getLanguageCode("en")
            }
        }

        /**
         * Collects up to six documents in a fixed order: mobiletnc, chinapipl, gdpr,
         * appprivacypolicy, inappterms, membershiptnc. An entry is skipped when its section or url
         * is null or empty, and a null config gives an empty list.
         */
        fun getTncConfigList(config: TncConfig?): List<TncConfigContent> {
            val list = ArrayList<TncConfigContent>()
            if (config != null) {
                if (!config.mobiletnc?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.mobiletnc?.url.toString()
                    content.title = config.mobiletnc?.title.toString()
                    list.add(content)
                }
                if (!config.chinapipl?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.chinapipl?.url.toString()
                    content.title = config.chinapipl?.title.toString()
                    list.add(content)
                }
                if (!config.gdpr?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.gdpr?.url.toString()
                    content.title = config.gdpr?.title.toString()
                    list.add(content)
                }
                if (!config.appprivacypolicy?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.appprivacypolicy?.url.toString()
                    content.title = config.appprivacypolicy?.title.toString()
                    list.add(content)
                }
                if (!config.inappterms?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.inappterms?.url.toString()
                    content.title = config.inappterms?.title.toString()
                    list.add(content)
                }
                if (!config.membershiptnc?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.membershiptnc?.url.toString()
                    content.title = config.membershiptnc?.title.toString()
                    list.add(content)
                }
            }
            return list
        }

        /**
         * Builds the sign-in subset of at most three entries, in the order mobiletnc,
         * appprivacypolicy, chinapipl. The privacy policy comes before chinapipl here, unlike in
         * getTncConfigList.
         */
        fun getSignInTncConfigList(config: TncConfig?): List<TncConfigContent> {
            val list = ArrayList<TncConfigContent>()
            if (config != null) {
                if (!config.mobiletnc?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.mobiletnc?.url.toString()
                    content.title = config.mobiletnc?.title.toString()
                    list.add(content)
                }
                if (!config.appprivacypolicy?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.appprivacypolicy?.url.toString()
                    content.title = config.appprivacypolicy?.title.toString()
                    list.add(content)
                }
                if (!config.chinapipl?.url.isNullOrEmpty()) {
                    val content = TncConfigContent()
                    content.url = config.chinapipl?.url.toString()
                    content.title = config.chinapipl?.title.toString()
                    list.add(content)
                }
            }
            return list
        }

        /**
         * The order matters. It cancels scheduled work and records the logout event, then captures
         * the email before the singleton is cleared. It then wipes cookies, web storage, session
         * preferences, the token and the saved language, clears both local databases in the
         * background, unregisters the device endpoint, restores the device language and finally
         * opens the sign-in screen on a fresh task.
         */
        fun performLogout(context: Context) {

            // A non-empty task list cancels all WorkManager work for the app; an empty list
            // cancels nothing.
            for (workRequestId in LocalNotificationUtils.getWorkManagerTasksList()) {
                WorkManager.getInstance(ASRApplication.applicationContext()).cancelAllWork()
            }
            val data = HashMap<String, String>()
            // A null member id is sent as an empty string.
            data["MemberId"] = UserInfoSingleTon.getInfo().profile.memberId ?: ""
            AsrNewRelicEvent.traceNewRelicEvent("Logout", "Logout", CommonUtility.eventDataCheck(data))

            // Read before UserInfoSingleTon.clear() so the address is still available for the
            // sign-in intent's "email" extra.
            val email = UserInfoSingleTon.getInfo().profile.email
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            SharedPreferencesHelper.getInstance(context).saveString("IS_LIFE_LOGIN_TOKEN_EXPIRED", "")
            SharedPreferencesHelper.getInstance(context).saveBoolean("UserSession", false)
            SharedPreferencesHelper.getInstance(context).saveString("assabloydeviceendpointkey", "")

            // The two copy-version keys are reset to "0.0" rather than emptied.
            SharedPreferencesHelper.getInstance(context).saveString("copy_writes_data", "0.0")
            SharedPreferencesHelper.getInstance(context).saveString("last_copy_writes_version", "0.0")
            WebStorage.getInstance().deleteAllData()
            // Empties the token on the current info object before clear() runs.
            // getUserPreferenceLanguage keys its signed-in branch on this token.
            UserInfoSingleTon.getInfo().token = ""
            UserInfoSingleTon.clear()
            // Emptying "Language" means a later signed-in lookup in getUserPreferenceLanguage
            // falls back to "en" until a language is saved again.
            SharedPreferencesHelper.getInstance(context).saveString("Language", "")

            // Runs in a new scope that nothing waits for, so the sign-in screen can start before
            // both databases are empty.
            CoroutineScope(Dispatchers.IO).launch {
                val dataBase =
                    AsrDatabase.getDatabase(context)
                dataBase.clearAllTables()
                val propertyInfoDatabase =
                    PropertyInfoDatabase.getDataseClient(context)
                propertyInfoDatabase.clearAllTables()
            }
            (ASRApplication.applicationContext() as ASRApplication).unRegisterAssaAbloyEndPoint()

            // The stored "DeviceLang" value is applied through LanguageManager, so the app's
            // language follows the saved device language after logout.
            var deviceLang =
                SharedPreferencesHelper.getInstance(context).getString("DeviceLang")

            LanguageManager.setLanguage(context, deviceLang, true)
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back cannot
            // return to signed-in screens. NEW_TASK also lets this start from a non-activity
            // context.
            val intent = Intent(context, SignInCreateAccountActivity::class.java)
            intent.putExtra("email", email)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent)
        }

        /**
         * Returns the first entry, or null when the list is empty; later entries are ignored.
         */
        fun getMemberPOints(list: List<MemberPointsandTier>): MemberPointsandTier? {

            if (list.isNotEmpty()) {
                return list[0]
            }
            return null
        }

        /**
         * Matching ignores case and returns the tier above the given one, so "Gold" gives
         * "Platinum". "diamond" stays "Diamond", and an unknown code gives "".
         */
        fun GetUpdatedTier(cardType1: String): String {

            var _cardTypeCnt = ""
            val _tierCode = cardType1.lowercase()
            when (_tierCode) {
                "classic" -> _cardTypeCnt = "Silver"
                "silver" -> _cardTypeCnt = "Gold"
                "gold" -> _cardTypeCnt = "Platinum"
                "platinum" -> _cardTypeCnt = "Diamond"
                "diamond" -> _cardTypeCnt = "Diamond"
            }
            return _cardTypeCnt
        }

        /**
         * Expects "yyyy-MM-dd HH:mm:ss.SSSXXX": milliseconds plus an offset such as +08:00. The
         * time and offset are dropped and the calendar date is kept as written. A string in any
         * other shape throws DateTimeParseException.
         */
        fun GetDateFromString(date: String): LocalDate {

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX")
            return LocalDate.parse(date, formatter)

        }

        /**
         * True only when the first dashboard preference has an offers string containing "M". An
         * empty preference list or empty offers gives false.
         */
        fun getMemberOffersPreferences(): Boolean {

            var result: DashBoardResult = DashBoardResultSingleton.getInstance().result
            if (result.memberDashboard.preference.isNotEmpty() && result.memberDashboard.preference[0].offers.isNotEmpty() &&
                result.memberDashboard.preference[0].offers.contains("M")
            ) {
                return true

            }
            return false

        }

        /**
         * Maps "id" back to "in", upper-cases the code and takes the first matching entry in
         * AsrConfig.languageJson().
         */
        fun getLanuageFromCode(code: String): String {


            var code1 = code
            if (code1 == "id") {
                code1 = "in"
            }
            var language = AsrConfig.languageJson().firstOrNull { item: Language -> item.code == code1.uppercase() }
            return language?.name.toString()

        }

        /**
         * Only the first expiring entry is examined. It is returned when its date falls before six
         * months from today, including dates already past; for example, three months ahead returns
         * it and seven months ahead returns null. The date must match the same
         * millisecond-and-offset pattern as GetDateFromString.
         */
        fun getExpiringBubblePoints(memberDashboardop: MemberDashboard): ExpiringPoint? {

            if (memberDashboardop.expiringPoints.isNotEmpty()) {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX")
                val sixMonthLater = LocalDate.now().plusMonths(6)
                var expiringDate = LocalDate.parse(memberDashboardop.expiringPoints[0].expiringDate, formatter)
                println(expiringDate)
                if (expiringDate.isBefore(sixMonthLater!!)) {
                    return memberDashboardop.expiringPoints[0]
                }
            }
            return null

        }

        /**
         * Null gives "". Otherwise formatPrice drops the fraction with half-even rounding, so
         * 12345.6 becomes "12,346".
         */
        fun getAsrPoints(memberTierPoints: MemberPointsandTier?): String? {
            memberTierPoints?.let {
                return formatPrice(memberTierPoints.points)
            }
            return ""
        }

        /**
         * Joins the current first and last names with one space.
         */
        fun fullName(): String {

            return String.format("${getProfile().firstName} ${getProfile().lastName}")

        }


        /**
         * Combines the live base domain with a trailing slash ensured, then the current preference
         * language, then the fixed path and "#buypoints" anchor. For example, language "ja" yields
         * ".../ja/member/benefits/terms#buypoints".
         */
        fun getTAndC(): String {

            return "${addBackslashToUrlIfNeeded(AsrConfigurationUrls.getBaseLiveDomain())}${getUserPreferenceLanguage()}/member/benefits/terms#buypoints"

        }

        /**
         * Adds '/' only to a non-empty string that does not already end with one; an empty string
         * is returned unchanged.
         */
        fun addBackslashToUrlIfNeeded(url: String): String {
            if (url.isNotEmpty() && url.last() != '/') {
                return "$url/"
            }
            return url
        }


        /**
         * Matching ignores case and returns the capitalised English tier name; an unknown code
         * gives "". Compare getCardTypeFromString, which falls back to Classic.
         */
        fun GetCardTypeFromString(_tierCode1: String): String {
            return when (_tierCode1.lowercase()) {
                "classic" -> "Classic"
                "silver" -> "Silver"
                "gold" -> "Gold"
                "platinum" -> "Platinum"
                "diamond" -> "Diamond"
                else -> ""
            }
        }


        /**
         * Returns the localized tier label from resources for the context's current language.
         * Diamond uses a resource key from the account screen rather than a Dashboard_ key.
         */
        fun getCardTypeForLanguageSwitch(_tierCode1: String, context: Context): String {
            return when (_tierCode1.lowercase()) {
                "classic" -> context.resources.getString(R.string.Dashboard_Classic)
                "silver" -> context.resources.getString(R.string.Dashboard_Silver)
                "gold" -> context.resources.getString(R.string.Dashboard_Gold)
                "platinum" -> context.resources.getString(R.string.Dashboard_Platinum)
                "diamond" -> context.resources.getString(R.string.Account_view_diamond_tier)
                else -> ""
            }
        }



        /**
         * Reads and parses countryList-v2.json on every call, with no caching. getCountryList
         * parses the same asset into CountryData instead of Country.
         */
        fun getCountryCode(context: Context): List<Country> {
            lateinit var jsonString: String
            try {
                jsonString = context.assets.open("countryList-v2.json").bufferedReader().use { it.readText() }
            } catch (ioException: IOException) {
                ASRLoger.writeLine(Log.INFO, "Country", ioException.toString())
            }
            val listCountryType = object : TypeToken<List<Country>>() {}.type
            return Gson().fromJson(jsonString, listCountryType)
        }

        fun getCountryList(context: Context): List<CountryData> {
            lateinit var jsonString: String
            try {
                jsonString = context.assets.open("countryList-v2.json").bufferedReader().use { it.readText() }
            } catch (ioException: IOException) {
                ASRLoger.writeLine(Log.INFO, "Country", ioException.toString())
            }
            val listCountryType = object : TypeToken<List<CountryData>>() {}.type
            return Gson().fromJson(jsonString, listCountryType)
        }

        /**
         * Scans the freshly parsed list and returns the first entry whose code matches exactly,
         * case included, or null if none does.
         */
        fun getCountryDataFromCode(code: String, context: Context): Country? {
            val countryList = getCountryCode(context)


            countryList.forEach { data ->


                if (data.code == code) {
                    return data
                }

            }
            return null
        }

        /**
         * Returns the asset's full text, or "" when it cannot be opened or read. The log tag is
         * "Country" whatever asset was requested.
         */
        fun getJsStringFromAsset(context:Context,jsName:String): String {
            var jsonString: String
            try {
                jsonString = context.assets.open(jsName).bufferedReader().use { it.readText() }
                return jsonString
            } catch (ioException: IOException) {
                ASRLoger.writeLine(Log.INFO, "Country", ioException.toString())
                jsonString = ""
            }
            return jsonString
        }

        /**
         * Parses currencyList-v2.json on every call, with no caching.
         */
        fun getCurrencyList(context: Context): List<CurrencyData> {
            lateinit var jsonString: String
            try {
                jsonString = context.assets.open("currencyList-v2.json").bufferedReader().use { it.readText() }
            } catch (ioException: IOException) {
                ASRLoger.writeLine(Log.INFO, "currency-data", ioException.toString())
            }
            val listCountryType = object : TypeToken<List<CurrencyData>>() {}.type
            return Gson().fromJson(jsonString, listCountryType)
        }

        /**
         * The currency code comes from the first dashboard preference and is prefixed with no
         * space. "%,-10.2f" groups thousands, keeps two decimals and left-pads to width 10, and
         * trim() removes the padding. For example, "1234.5" with SGD gives "SGD1,234.50". Empty
         * input, a non-numeric amount or a missing preference all give "".
         */
        fun displayAmountWithCurrency(amount: String): String {
            try {
                if (amount.isEmpty()){return ""}
                val dashboardOutputOP =
                    DashBoardResultSingleton.getInstance().result
                val _currencyCnt: String =
                    dashboardOutputOP.memberDashboard.preference[0].currency

                return _currencyCnt + String.format("%,-10.2f", amount.toDouble()).trim()
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Same formatting as displayAmountWithCurrency, but the prefix is always "SGD" regardless
         * of the user's preference.
         */
        fun displayAmountWithLocalCurrency(amount: String): String {
            try {
                if (amount.isEmpty()) return ""
                return "SGD"+ String.format("%,-10.2f", amount.toDouble()).trim()
            } catch (e: Exception) {
                return ""
            }
        }


        /**
         * Deep-copies by serializing to JSON and parsing it back, so the result shares no
         * references with the source. Fields Gson skips, such as transient ones, do not carry
         * over; the other createCopyOf helpers behave the same way.
         */
        fun createCopyOfObject(value: List<AddOnList>): List<AddOnList> {
            val gson = Gson()
            val jsonString = gson.toJson(value)
            val type = object : TypeToken<List<AddOnList>>() {}.type
            return gson.fromJson<List<AddOnList>>(jsonString, type)
        }

        fun createCopyOfApartment(value: Apartments): Apartments {
            val gson = Gson()
            val jsonString = gson.toJson(value)

            return gson.fromJson<Apartments>(jsonString, Apartments::class.java)
        }

        fun createCopyOfAddon(value: AddOnList): AddOnList {
            val gson = Gson()
            val jsonString = gson.toJson(value)

            return gson.fromJson<AddOnList>(jsonString, AddOnList::class.java)
        }

        fun createCopyOfAddon(value: ManageReservationAddonOutput): ManageReservationAddonOutput {
            val gson = Gson()
            val jsonString = gson.toJson(value)

            return gson.fromJson<ManageReservationAddonOutput>(
                jsonString,
                ManageReservationAddonOutput::class.java
            )
        }

        /**
         * After the round trip, these two fields are copied straight from the source, so they
         * match it even if the JSON does not carry them.
         */
        fun createCopyOfRateplan(value: RatePlan): RatePlan {
            val gson = Gson()
            val jsonString = gson.toJson(value)

            val ratePlanCopy = gson.fromJson<RatePlan>(jsonString, RatePlan::class.java)
            ratePlanCopy.notInclusiveTaxesAndFeesMsg = value.notInclusiveTaxesAndFeesMsg
            ratePlanCopy.selectedRoomsCount = value.selectedRoomsCount
            return ratePlanCopy
        }

        fun createCopyOfObjectGrouped(value: ArrayList<GroupedAddOnList>): ArrayList<GroupedAddOnList> {
            val gson = Gson()
            val jsonString = gson.toJson(value)
            val type = object : TypeToken<ArrayList<GroupedAddOnList>>() {}.type
            return gson.fromJson<ArrayList<GroupedAddOnList>>(jsonString, type)
        }

        /**
         * Parses with an English-locale pattern and formats in the user's preference language. For
         * example, an output pattern of "MMM" gives the month abbreviation in that language. A
         * ParseException returns the input string unchanged.
         */
        fun getFormattedDate(
            date: String,
            inputFormat: String,
            outputFormat: String
        ): String? {
            return try {
                val inputDateFormat = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                val outputDateFormat = SimpleDateFormat(outputFormat, Locale(getUserPreferenceLanguage()))
                val parsedDate = date.let {
                    inputDateFormat.parse(it)
                }
                parsedDate?.let { outputDateFormat.format(it) }


            } catch (e: ParseException) {
                e.printStackTrace()
                date
            }
        }

        /**
         * Reverses a day-first "DD-MM-YYYY" string into "YYYY-MM-DD". Input with fewer than three
         * dash-separated parts, or a first part that is not two characters long, gives "". Parts
         * beyond the third are dropped.
         */
        fun convertMMToYYYY(dateString: String): String {
            var currentDate: String = ""
            val splitString = dateString.split("-")
            if (splitString.count() > 2) {
                if (splitString[0].length == 2) {
                    currentDate = "${splitString[2]}-${splitString[1]}-${splitString[0]}"
                }
            }
            return currentDate
        }

        /**
         * Matching ignores case; any unrecognised code maps to Classic.
         */
        fun getCardTypeFromString(_tierCode: String): Configurations.UserCardType {

            return when (_tierCode.lowercase()) {
                "classic" -> Configurations.UserCardType.Classic
                "silver" -> Configurations.UserCardType.Silver
                "gold" -> Configurations.UserCardType.Gold
                "platinum" -> Configurations.UserCardType.Platinum
                "diamond" -> Configurations.UserCardType.Diamond
                else -> Configurations.UserCardType.Classic
            }
        }

        /**
         * Copies, by reflection, each declared field of the source into the receiver's declared
         * field with the same name and exactly the same Java type; fields inherited from
         * superclasses are not visited. References are copied, not cloned. An exception is logged
         * and ends the copy, leaving fields set earlier in place. As an extension inside the
         * companion, it can only be called where Utility.Companion is in scope.
         */
        fun Any.copyPropertiesFrom(source: Any) {

            try {
                val propertyObj1 = source
                val kClass1 = propertyObj1::class
                val propertyObj2 = this
                val kClass2 = propertyObj2::class
                val kClass1Fields = kClass1.java.declaredFields
                val kClass2Fields = kClass2.java.declaredFields
                for (field1 in kClass1Fields) {
                    for (field2 in kClass2Fields) {
                        if (field1.name == field2.name && field1.type == field2.type) {
                            field1.isAccessible = true
                            field2.isAccessible = true
                            field2.set(propertyObj2, field1.get(propertyObj1))
                            break

                        }
                    }
                }

            } catch (ex: Exception) {
                Log.i("*******", "Exception ${ex.message}")
            }
        }

        /**
         * Decodes the base64 text (Base64.DEFAULT tolerates line breaks) and writes it to a new
         * timestamped file. It then exposes the file through the FileProvider authority, which
         * must match the provider declared for the app, and asks a viewer to open it with read
         * permission. Bad base64, I/O errors and a missing PDF viewer are all logged and
         * swallowed; empty input returns silently.
         */
        fun createPdfAndOpen(base64pdf: String, context: Activity) {
            try {
                if (base64pdf.isEmpty()) return
                val pdfBytes = Base64.decode(base64pdf, Base64.DEFAULT)

                val pdfFile: File = createPdfFile(context)

                // Continue only if the File was successfully created
                val fos: FileOutputStream?
                if (pdfFile.exists()) {
                    fos = FileOutputStream(pdfFile)
                    fos.write(pdfBytes)
                    fos.close()
                    val uri: Uri? =
                        pdfFile.let {
                            FileProvider.getUriForFile(
                                context,
                                "com.norrotor.asr.fileprovider",
                                it
                            )
                        } // Use the FileProvider to get a content URI
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Assigning flags replaces any others, leaving only the read grant the viewer
                    // needs for the content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.setDataAndType(uri, "application/pdf")
                    context.startActivity(intent)
                }


            } catch (e: Exception) {
                ASRLoger.writeError("Error occurred for pdf generation ${e.message}")
            }
        }

        /**
         * The name is a second-precision timestamp, so two calls within the same second reuse one
         * file, which is then overwritten. Any exception returns File("").
         */
        private fun createPdfFile(context: Activity): File {
            try {
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val pdfFileName = timeStamp + "_"
                val storageDir: File? = getPdfDirPath(context)
                val pdfFile: File = File(storageDir?.absolutePath + "/" + pdfFileName + ".pdf")
                if (pdfFile.exists() == false) {
                    var isCreated = pdfFile.createNewFile()
                    ASRLoger.writeLine(Log.INFO, "", "==== $isCreated")
                }
                return pdfFile
            } catch (e: Exception) {
                ASRLoger.writeError("getAlbumDir ${e.message}")
                return File("")
            }
        }

        /**
         * Returns the app-specific external files directory, creating it if needed. It returns
         * null when storage is unavailable, the directory cannot be created, or an exception
         * occurs. mkdirs() is false for an existing directory, so the exists() check keeps it.
         */
        private fun getPdfDirPath(context: Activity): File? {
            var mediaStorageDir: File? = null
            try {
                mediaStorageDir =
                    context.getExternalFilesDir(Environment.getExternalStorageDirectory().toString())

                if (mediaStorageDir != null) {
                    if (!mediaStorageDir.mkdirs() && !mediaStorageDir.exists()) {
                        mediaStorageDir = null
                    }
                }
            } catch (e: Exception) {
                ASRLoger.writeError("getAlbumDir ${e.message}")
                mediaStorageDir = null
            }
            return mediaStorageDir
        }


        /**
         * Only the first '*' is coloured red; later asterisks keep the view's normal colour.
         */
        fun formatTextWithRedAsterisk(originalText: String, textView: TextView) {
            val spannableString = SpannableString(originalText)
            val start = originalText.indexOf('*')
            val end = start + 1

            // Set the red color for the asterisk
            val asteriskColor = ForegroundColorSpan(Color.RED)
            spannableString.setSpan(asteriskColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = spannableString
        }

        /**
         * Shows a generic message dialog whose OK button uses an empty callback, so pressing it
         * runs no extra action.
         */
        fun showBuyPointsErrorDialog(title: String, message: String, context: Activity) {
            DialogGenericMessage(context)
                .setTitle(title)
                .setMessage(message)
                .setButtonMessage(context.getString(R.string.Go_green_ok))
                .addPositiveCallback {
                }
                .show();
        }

        /**
         * Returns the first dashboard preference's currency. It falls back to "SGD" when the list
         * or currency is empty or any lookup throws.
         */
        fun getUserCurrencyForBuyVoucherModule(): String {
            return try {
                if (DashBoardResultSingleton.getInstance().getResult().memberDashboard.preference
                        .isNotEmpty() && DashBoardResultSingleton.getInstance().getResult().memberDashboard.preference[0].currency.isNotEmpty()
                )
                    DashBoardResultSingleton.getInstance().getResult().memberDashboard.preference[0].currency
                else "SGD"
            } catch (e: Exception) {
                "SGD"
            }
        }

        /**
         * Requires both a non-empty first-preference currency and a non-empty profile email;
         * otherwise it returns "USD". An empty preference list throws, which is caught and also
         * gives "USD". Note the different fallback from getUserCurrencyForBuyVoucherModule.
         */
        fun getUserPreferenceCurrency(): String {
            return try {
                if (DashBoardResultSingleton.getInstance().getResult().memberDashboard.preference[0].currency.isNotEmpty() &&
                    !UserInfoSingleTon.getInfo().profile.email.isNullOrEmpty()
                )
                    DashBoardResultSingleton.getInstance().getResult().memberDashboard.preference[0].currency
                else "USD"
            } catch (e: Exception) {
                "USD"
            }
        }


        /**
         * Puts one space between the code and the amount, e.g. "SGD 100", unlike
         * displayAmountWithCurrency.
         */
        fun getCurrencyWithAmount(amount: String): String {
            return "${getUserCurrencyForBuyVoucherModule()} $amount"
        }

        /**
         * Returns "Membership No. " plus the member id only when the profile has a non-empty
         * email; otherwise "".
         */
        fun getMemberRegistrationNo(): String {
            val emailCnt = UserInfoSingleTon.getInfo().profile.email ?: ""
            return if (!emailCnt.isNullOrEmpty()) {
                ("Membership No. ${UserInfoSingleTon.getInfo().profile.memberId}") ?: ""
            } else ""
        }

        /**
         * Whole values print without decimals and others with two, rounded half-up: 5.0 gives "5"
         * and 5.456 gives "5.46". The decimal separator follows the default locale.
         */
        fun roundToTwoDecimalPlaces(value: Double): String {
            return if(value % 1 == 0.0) {   // No decimal values
                String.format("%.0f", value)
            } else {
                String.format("%.2f", value)
            }
        }

        /**
         * Parses the app's screen-name JSON into a map keyed by screen id as a string and reads
         * that entry's "AD_Recommendation" value. An empty JSON string, an id of -1, a missing
         * entry or a value of "Default" all give "". Malformed JSON throws.
         */
        fun getAdobeScreenName(context: Context, screenId: Int): String {
            var adobeScreenName = "Default"
            val adobeScreenNameList = (context.applicationContext as ASRApplication).adobeScreenNameList()
            if (adobeScreenNameList.length > 0 && screenId != -1) {
                val gson = Gson()
                val map: Map<String, Map<String, String>> = gson.fromJson(adobeScreenNameList, HashMap<String,Map<String, String>>().javaClass)
                val screenInfo = map["$screenId"]?.get("AD_Recommendation")
                adobeScreenName = screenInfo ?: "Default"
            }
            return if(adobeScreenName == "Default") "" else adobeScreenName
        }

        /**
         * Returns a fixed string rather than reading the package's version.
         */
        fun getVersionName(): String {
            return "7.3"
        }

        fun getLanguage(): String {
            return "en"
        }

        fun getPlatformName(): String {
            return "Android"
        }

        /**
         * Parses as Long and then narrows to Int, which keeps the low 32 bits. So 4294967297
         * becomes 1 instead of failing; non-numeric input gives 0.
         */
        fun convertNotificationId(pmsResId: String): Int {
            return try {
                pmsResId.toLong().toInt()
            } catch (e: Exception) {
                println("PMSRESID CONVERSION FAILS"+e.stackTrace)
                0
            }
        }

        /**
         * Places the type digits before the id and parses the result, so type 3 and id 42 give
         * 342. A result outside the Int range, or a negative id, fails to parse and gives 0.
         */
        fun concatNotificationTypeOnNotificationId(notifyId: Long, concatStr: Int): Int {
            return try {
                "$concatStr$notifyId".toInt()
            } catch (e: Exception) {
                println("PMSRESID CONVERSION FAILS"+e.stackTrace)
                0
            }
        }

        /**
         * Interprets the string as HTML in legacy mode, decoding entities and tags into a styled
         * Spanned.
         */
        fun ValidateStringWithSpecialCharacters(str: String?): Spanned {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        }

        /**
         * Uses the default locale's grouping separator and no decimals, rounding half-even:
         * 1234567.5 gives "1,234,568".
         */
        fun formatPrice(amount: Double): String {
            val formatter = DecimalFormat("#,###,###")
            return formatter.format(amount)
        }

        /**
         * Computes remBytes from the UTF-8 byte length, so remainder is between 1 and 16 and that
         * many spaces are appended. For ASCII input, 10 bytes gets 6 spaces to reach 16, and 16
         * bytes gets 16 spaces to reach 32.
         */
        fun getEncryptedString(inputString: String): String {
            val input = inputString.toByteArray(Charset.forName("UTF-8"))

            val remBytes = input.size % 16
            val remainder = 16 - remBytes

            val finput = inputString.padEnd(inputString.length + remainder)

            return EncryptionUtils().encode(finput)
        }

        /**
         * Zero-pads single-digit hours, so "+5:30" becomes "+05:30". Minutes must be exactly two
         * digits and a sign is required. Anything else, such as "5:30", is returned unchanged.
         */
        fun formatTimeZone(timeZoneString: String): String {
            val regex = Regex("""(\+|-)(\d+):(\d{2})""")
            val matchResult = regex.matchEntire(timeZoneString)
            return if (matchResult != null) {
                val sign = matchResult.groupValues[1]
                val hour = matchResult.groupValues[2].padStart(2, '0')
                val minute = matchResult.groupValues[3]
                "$sign$hour:$minute"
            } else {
                // If the pattern doesn't match, return the original string
                timeZoneString
            }
        }

        /**
         * Lists the XML files in the app's shared_prefs directory and returns every entry of
         * com.norrotor.asr_preferences as a JSONObject. It opens each file it passes along the way
         * and returns null when the directory cannot be listed or that file is absent.
         */
        fun getAllXamarinSharedPreferences(context: Context): JSONObject? {
            val dataDir = context.applicationInfo.dataDir
            val prefsDir = File("$dataDir/shared_prefs")
            val prefsFiles = prefsDir.listFiles()
            if (prefsFiles != null) {
                for (file in prefsFiles) {
                    val fileName = file.name
                    if (fileName.endsWith(".xml")) {
                        val prefFileName = fileName.replace(".xml", "")
                        val sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
                        val allEntries = sharedPref.all
                        if(prefFileName == ("com.norrotor.asr_preferences")) {
                            return JSONObject(allEntries)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Produces "time|day", e.g. "09:05 PM|Tuesday". The time uses US format upper-cased; the
         * day name follows the default locale. Any exception gives "".
         */
        fun getTimeParting(): String {
            return try {
                val dayFormatter = DateTimeFormatter.ofPattern("EEEE")
                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                val day: String = LocalDateTime.now().format(dayFormatter)
                val time: String = LocalDateTime.now().format(timeFormatter).uppercase(Locale.ROOT)
                "$time|$day"
            }catch (e: Exception) {
                ""
            }

        }

        /**
         * Picks 20 characters from a 36-symbol alphabet using Kotlin's default Random, not
         * SecureRandom as createRandomString does.
         */
        fun generateSerialNumber(): String {
            val source = "abcdefghijklmnopqrstuvwxyz1234567890"
            return (1..20).map { source.random() }.joinToString("")
        }

        /**
         * An empty expiry means false. Otherwise the whole minutes from now to expiry are counted,
         * truncated, and fewer than two, or a negative count, means true: 1 min 59 s left gives 1
         * and true, while 2 min 30 s gives 2 and false. An unparsable expiry throws.
         */
        fun isRefreshTokenExpired(): Boolean {
            val tokenExpiry = UserInfoSingleTon.getInfo().tokenExpiry
            if(tokenExpiry.isEmpty()) {
                return false
            }
            else{
                val expiryTime = ZonedDateTime.parse(tokenExpiry,DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSXXX"))
                val currentTime = ZonedDateTime.now()
                println("Refresh Token Expiry$tokenExpiry")
                val timeDifference = ChronoUnit.MINUTES.between(currentTime,expiryTime)
                println("Refresh Token Expiry Minutes Remaining$timeDifference")
                return if(timeDifference<2){
                    true
                } else{
                    false
                }
            }
        }
    }


}
