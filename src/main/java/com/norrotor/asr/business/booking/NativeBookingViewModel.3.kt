package com.norrotor.asr.business.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixRequest
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixResponse
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class NativeBookingViewModel : BaseViewModel() {

    private var checkInDate: LocalDate? = null

    private var checkoutDate: LocalDate? = null

    private var selectedNoOfChildren = 0

    private var selectedNoOfRooms = 1

    private var selectedNoOfAdults = 2

    private var selectedVoucherCode: String? = ""

    private var propertyCurrencyCode: String? = ""

    private var gson = Gson()

    /**
     * Empty input returns "", with no currency prefix.
     */
    fun getAmountStringWithUserCurrency(aAmount: String): String {
        var tempString = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            val strUserCurrency = Utility.getUserPreferenceCurrency()

            if (isLongCurrency(strUserCurrency)) {
                // toInt() drops the fraction toward zero, so "1234.99" shows as "1234". A
                // non-numeric amount throws here.
                convAmount = String.format("%d", aAmount.toDouble().toInt())
                tempString = "$strUserCurrency $convAmount"
            } else {
                // Left-justified to width 10 with grouping, then trimmed. "1234.5" gives
                // "1,234.50" padded to ten characters; trim() strips the trailing spaces.
                // Separators follow the default locale.
                convAmount = String.format("%,-10.2f", aAmount.toDouble())
                tempString = "$strUserCurrency ${convAmount.trim()}"
            }
        }
        return tempString
    }

    fun getAmountStringWithPropertyCurrency(aAmount: String): String {
        var tempString = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            // A null code becomes the text "null" here.
            val currencyCode = propertyCurrencyCode.toString()
            if (isLongCurrency(currencyCode)) {
                convAmount = String.format("%d", aAmount.toDouble().toInt())
                // getAmountString gets no currency, so it picks its format from the user's
                // preferred currency, not currencyCode.
                tempString = "$currencyCode ${getAmountString(convAmount)}"
            } else {
                convAmount = String.format("%,-10.2f", aAmount.toDouble())
                tempString = "$currencyCode ${convAmount.trim()}"
            }
        }
        return tempString
    }

    private fun formatPrice(price: Double): String {
        // Rounds to a whole number with HALF_EVEN and groups by thousands: 1234567.5 gives
        // "1,234,568".
        val formatter = DecimalFormat("#,###,###")
        return formatter.format(price)
    }

    fun getAmountString(aAmount: String, currency: String = ""): String {
        var tempString = ""
        var convAmount = ""
        if (aAmount.isNotEmpty()) {
            // Falls back to the user's preferred currency when none is given
            val currencyCode = if (currency.isEmpty()) Utility.getUserPreferenceCurrency() else currency

            if (isLongCurrency(currencyCode)) {
                convAmount = String.format(
                    "%d",  aAmount.toDouble().toInt()
                )
                tempString = convAmount
            } else {
                ASRLoger.writeLine(4, "aAmount.toDouble()", aAmount)
                convAmount = String.format("%,-10.2f",  aAmount.toDouble())
                tempString = convAmount.trim()
            }
        }
        return tempString
    }

    fun getDisplayPropertyListPageSubTitle(context: Activity) : String {
        var strTopLeftTextFieldSummary = ""

        if (selectedNoOfRooms > 0) {
            // Defaults of 1 room, 2 adults and 0 children give "1 Room, 2 Adults" when the
            // resources read so.
            strTopLeftTextFieldSummary = "" + if (selectedNoOfRooms == 1) {
                "$selectedNoOfRooms " + context.getString(R.string.NB_Property_Result_TopBar_Room)
            } else {
                "$selectedNoOfRooms " + context.getString(R.string.NB_Property_Result_TopBar_Rooms)
            }
        }
        if (selectedNoOfAdults > 0) {
            strTopLeftTextFieldSummary += ", $selectedNoOfAdults " + context.getString(if (selectedNoOfAdults == 1) R.string.NB_Property_Result_TopBar_Adult else R.string.NB_Property_Result_TopBar_Adults)
        }
        if (selectedNoOfChildren > 0) {
            strTopLeftTextFieldSummary += if (selectedNoOfChildren == 1) {
                ", $selectedNoOfChildren " + context.getString(R.string.NB_Property_Result_TopBar_Child)

            } else {
                ", $selectedNoOfChildren " + context.getString(R.string.NB_Property_Result_TopBar_Children)
            }
        }
        if (isAnyCodeApplied()) {
            strTopLeftTextFieldSummary += ", " + context.getString(R.string.NB_Property_Result_TopBar_Code_Applied)
        }
        return strTopLeftTextFieldSummary
    }

    fun getPropertyListErrorMsgs(isCodeValid: Boolean,
                                         isRateNegative: Boolean,
                                         isNoRoomsAvailableForSelectedProperty:Boolean = false,
                                         minLengthOfStay: String = "", context: Context): String {
        try {
            val skipRateChecks: Boolean
            // When no promo, corporate or voucher code is set, only the no-code messages can be
            // returned.
            if (!isPromoCodeApplied() && !isCorporateCodeApplied() && selectedVoucherCode.isNullOrEmpty()) {
                return if (isNoRoomsAvailableForSelectedProperty) {
                    context.getString(R.string.NB_Property_List_no_available_apartment_or_room_for_selected_property)
                } else if (isRateNegative && !isNoRoomsAvailableForSelectedProperty) {
                    context.getString(R.string.NB_Property_Result_No_Rooms_text)
                } else if (!isRateNegative && minLengthOfStay.isNotEmpty() && ChronoUnit.DAYS.between(checkInDate, checkoutDate) < minLengthOfStay.toInt()) {
                    String.format(
                        context.getString(R.string.NB_Property_Result_Minimum_stay_required_text),
                        minLengthOfStay
                    )
                } else {
                    ""
                }
            }
            if (!isCodeValid) {
                return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
            }
            // After the check above some code is set, so this is true only when a corporate code
            // alone is applied. That case falls through to the corporate branch below.
            skipRateChecks = !isPromoCodeApplied() && selectedVoucherCode.isNullOrEmpty()
            return if (!skipRateChecks && isRateNegative) {
                context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_but_no_inventry)
            } else if (isCorporateCodeApplied() && isRateNegative) {
                context.getString(R.string.NB_Property_Result_No_Rooms_text)
            } else if (!isRateNegative && minLengthOfStay.isNotEmpty() && ChronoUnit.DAYS.between(checkInDate, checkoutDate) < minLengthOfStay.toInt()) {
                String.format(
                    context.getString(R.string.NB_Property_Result_Minimum_stay_required_text),
                    minLengthOfStay
                )
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any failure is reported and the caller gets "", the same as no error.
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "getPropertyListErrorMsgs"))
        }
        return ""
    }

    fun checkCodePrefix(codeType: Configurations.NativeBookingCodeType, codeValue: String) : MutableLiveData<NativeBookingCheckCodePrefixResponse>{
        val nativeBookingCheckCodePrefixRequest = NativeBookingCheckCodePrefixRequest().apply {
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
            // Kotlin's lowercase() ignores the device locale, so the code type text does not
            // change with the user's language.
            this.codeType = codeType.toString().lowercase()
            this.codeValue = codeValue
            // A new random messageId is created for every request.
            messageId = Utility.createRandomString()
        }
        val jsonResult = gson.toJson(nativeBookingCheckCodePrefixRequest)
        // Round-trip the JSON through UTF-8 before signing it
        val utf8Json = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        // Signs the UTF-8 JSON with the current user's token. The same request object also goes to
        // the repository call.
        val payload = JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.getInfo().token)
        return  OdxRepository.checkCodePrefix(payload, nativeBookingCheckCodePrefixRequest)
    }

    @SuppressLint("NewApi")
    fun getDateTimeFromFormattedString(date: String, dateFormat: String = "yyyy-MM-dd"): LocalDate {
        var myCalendar = LocalDate.now()
        // Sets the culture before reading it, so the switch sees the current value.
        CommonUtility.SetCultureInfo()
        // Every branch parses and overwrites myCalendar, so LocalDate.now() is never returned. A
        // date that does not match dateFormat throws DateTimeParseException, which is not caught
        // here.
        when(CommonUtility.getCultureInfo().displayName){
            "fr-FR" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("fr-FR"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "ja-JP" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("ja-JP"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "id-ID" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("id-ID"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "ko-KR" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("ko-KR"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            "zh-CN" -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("zh-CN"))
                myCalendar = LocalDate.parse(date, sdf)
            }
            else -> {
                val sdf = DateTimeFormatter.ofPattern(dateFormat, Locale("en-US"))
                myCalendar = LocalDate.parse(date, sdf)
            }
        }
        return myCalendar
    }
}
