package com.norrotor.asr.business.booking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.MarketingConsentRequest
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * View model for native booking. Checks the selected check-in and check-out
 * dates against the property's minimum stay, turns a date period into a date,
 * and requests the marketing consent.
 */
class NativeBookingViewModel : BaseViewModel() {

    private var selectedPropertyCode = ""


    var checkInDate: LocalDate? = null
    var checkoutDate: LocalDate? = null

    private var bookingSearchListResponse: BookingSearchListResponse? = null

    fun selectedDatesErrorMsg(
        selectedCheckInDate: String,
        selectedCheckOutDate: String,
        context: Context,
    ): Pair<Boolean, String> {
        var isValid = false
        var messageToShow = ""
        var inDateTime: LocalDate = LocalDate.now()
        var outDateTime: LocalDate = LocalDate.now()
        var minLengthOfStayRequired = ""
        bookingSearchListResponse?.let {
            val searchProperty: BookingSearchPropertyList? = it.propertyList?.firstOrNull { property ->
                property.propertyCode == selectedPropertyCode
            }
            minLengthOfStayRequired = searchProperty?.minLengthOfStay ?: ""
            searchProperty?.let {
                val configuration = bookingSearchListResponse?.bookingConfiguration?.firstOrNull()
                if (selectedCheckInDate.isNotEmpty() && selectedCheckOutDate.isNotEmpty()) {
                    inDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                    outDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
                } else {
                    // Without a booking configuration, both dates stay as today.
                    configuration?.let { config ->
                        inDateTime = getDateTimeTypeFromString(config.checkInDatePeriod.toString())
                        outDateTime = getDateTimeTypeFromString(config.checkOutDatePeriod.toString())
                    }
                }
                // An empty minimum or a minimum of 1 skips the stay check. A non-numeric value
                // makes toInt throw NumberFormatException, which is not caught here.
                if (minLengthOfStayRequired.isNotEmpty() && minLengthOfStayRequired.toInt() > 1) {
                    if (selectedCheckInDate.isNotEmpty() && selectedCheckOutDate.isNotEmpty()) {
                        inDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                        outDateTime = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
                        // The first value of the returned pair becomes true only here, when the
                        // selected stay is shorter than the minimum. Example: a minimum of 3 with
                        // check-in on the 10th and check-out on the 12th gives 2 nights, so it is
                        // true.
                        if (ChronoUnit.DAYS.between(inDateTime, outDateTime) < minLengthOfStayRequired.toInt()) {
                            isValid = true
                            messageToShow = String.format(
                                    context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg),
                                    minLengthOfStayRequired,
                                )
                        }
                        if (!isValid) {
                            messageToShow = String.format(
                                context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg_when_date_not_selected),
                                minLengthOfStayRequired,
                            )
                        }
                    } else {
                        // With no dates chosen, check-out is placed the minimum number of nights
                        // after check-in. Example: a check-in period of 0 and a minimum of 3 give
                        // today and today plus 3.
                        outDateTime = inDateTime.plusDays(minLengthOfStayRequired.toInt().toLong())
                        messageToShow = String.format(
                            context.getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg_when_date_not_selected),
                            minLengthOfStayRequired,
                        )
                    }
                }
                // These fields change only when a property matching selectedPropertyCode is found;
                // otherwise they keep their earlier values.
                checkInDate = inDateTime
                checkoutDate = outDateTime
            }
        }

        return Pair(isValid, messageToShow)
    }

    fun fetchMarketConsent(memberID: String): MutableLiveData<NetworkResult<JsonObject>> {
        val gson = Gson()
        val request = MarketingConsentRequest()
        // Each request gets a new random message ID.
        request.messageId = Utility.createRandomString()
        request.memberId = memberID
        request.language = Utility.getUserPreferenceLanguage()
        val doGetBody: String = gson.toJson(request)
        val body = String(doGetBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        // The token is built from the JSON body and the member ID.
        val jwtToken = JwtToken().getOdxToken(body, memberID)
        return OdxRepository.getMarketingConsent(jwtToken, request)
    }

    private fun getDateTimeTypeFromString(datePeriod: String): LocalDate {
        var selectedDatePeriod: LocalDate = LocalDate.now()
        try {
            if (datePeriod.isNotEmpty()) {
                // The period is a day offset from today, so "2" gives today plus 2. An empty or
                // non-numeric period leaves today, and the failure is traced.
                selectedDatePeriod = LocalDate.now().plusDays(datePeriod.toInt().toLong())
            }
        } catch (e: Exception) {
            GuestAnalyticsHelper.traceCrashes(
                e,
                hashMapOf(
                    "Method Name" to "getDateTimeTypeFromString",
                ),
            )
        }
        return selectedDatePeriod
    }
}
