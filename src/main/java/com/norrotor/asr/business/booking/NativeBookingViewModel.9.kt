package com.norrotor.asr.business.booking

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.search.BookingSearchListRequest
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.text.Charsets.UTF_8

class NativeBookingViewModel : BaseViewModel() {
    private var bookingSearchListResponse: BookingSearchListResponse? = null
    private var checkInDate: LocalDate? = null
    private var checkoutDate: LocalDate? = null
    private var selectedPropertyCode: String = ""
    /**
     * A null voucher is sent as an empty string.
     */
    private var selectedVoucherCode: String? = ""
    private val gson = Gson()

    fun getPaymentSummaryDateFormat(): String {
        var paymentSummaryDatesText = ""
        try {
            checkInDate?.let {
                checkoutDate?.let {
                    // The night count excludes the check-out day.
                    val nights = ChronoUnit.DAYS.between(checkInDate, checkoutDate).toInt()

                    var dateFormat =
                        AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage]
                    // This format is used when the user's language has no configured date format.
                    if (dateFormat == null)
                        dateFormat = "dd MMM yyyy (hh:mma)"

                    val checkInDate =
                        DateConversionUtil.convertDate(checkInDate.toString(), dateFormat)

                    val checkoutDate =
                        DateConversionUtil.convertDate(checkoutDate.toString(), dateFormat)

                    paymentSummaryDatesText = ASRApplication.applicationContext()
                        .getString(R.string.NB_Summary_Payment_date_nights_format)
                        .format(checkInDate, checkoutDate, nights)
                }
            }
        } catch (ex: Exception) {
        }
        // This is empty when either date is unset or when any step above throws.
        return paymentSummaryDatesText
    }

    fun getDisplayAprtmentListPageTitle(context: Context): String {
        val format = if (Utility.userPreferenceLanguage.lowercase() == "ja")
            "MMM'月' dd'日'"
        else if (Utility.userPreferenceLanguage.lowercase() == "zh")
            "MMM dd'日'"
        else if (Utility.userPreferenceLanguage.lowercase() == "ko")
            "MMM dd'일'"
        else "dd MMM"
        val checkInDate =
            DateConversionUtil.convertDate(checkInDate.toString(), format)
        val checkOutDate =
            DateConversionUtil.convertDate(checkoutDate.toString(), format)
        val dateNightFormat = context.getString(R.string.NB_Appartment_List_top_bar_date)
        return dateNightFormat.format(checkInDate, checkOutDate)
    }

    fun getBookingSearchList(asrOffer: AsrOffer): MutableLiveData<BookingSearchListResponse> {
        val bookingSearchListRequest = BookingSearchListRequest(
            selectedVoucherCode ?: "",
            if (asrOffer.participatingProperties.isEmpty()) {
                emptyList()
            } else {
                asrOffer.participatingProperties.map { it.propertyCode }
            })
        // All fields must be set before serializing. The token is computed from this JSON, so
        // anything set later would be missing from the signed payload.
        bookingSearchListRequest.messageId = Utility.createRandomString()
        bookingSearchListRequest.memberId =
            UserInfoSingleTon.getInfo().profile.memberId.toString()
        bookingSearchListRequest.language = Utility.userPreferenceLanguage

        val payLoad = gson.toJson(bookingSearchListRequest)
        val payLoadString = String(payLoad.toByteArray(UTF_8), UTF_8)
        val token = JwtToken().getOdxToken(payLoadString, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getBookingSearchList(token, bookingSearchListRequest)
    }

    /**
     * This overload sends no property filter.
     */
    fun getBookingSearchList() : MutableLiveData<BookingSearchListResponse> {
        val bookingSearchListRequest = BookingSearchListRequest(
            selectedVoucherCode ?: "",
            emptyList())
        bookingSearchListRequest.messageId = Utility.createRandomString()
        bookingSearchListRequest.memberId =
            UserInfoSingleTon.getInfo().profile.memberId.toString()
        bookingSearchListRequest.language = Utility.userPreferenceLanguage
        val payLoad = gson.toJson(bookingSearchListRequest)
        val payLoadString = String(payLoad.toByteArray(UTF_8), UTF_8)
        val token = JwtToken().getOdxToken(payLoadString, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getBookingSearchList(token, bookingSearchListRequest)
    }

    /**
     * Picks the stay dates for the current offer and validates them.
     * Returns whether the offer is no longer valid, and the error message (empty if none).
     */
    fun setCheckInOutDateFromOffers(selectedCheckInDate: String = "", selectedCheckOutDate: String = "", selectedPropCode: String): Pair<Boolean, String> {
        var isOfferExpired = false
        var errorMsg = ""
        var checkInPeriod = 0
        var checkOutPeriod = 0
        // Both dates default to today. If the offer has no start or end date, they are stored
        // unchanged as a zero-night stay.
        var newCheckInDate = LocalDate.now()
        var newCheckOutDate = LocalDate.now()

        var minLengthFoStay = ""
        // Without a search response, both periods stay 0 and the minimum stay stays empty. Only
        // the check-out range check below then applies, and the selected property code is not
        // updated.
        if(bookingSearchListResponse != null) {
            selectedPropertyCode = selectedPropCode
            val selectedProperty =
                bookingSearchListResponse?.propertyList?.firstOrNull { it.propertyCode == selectedPropertyCode }
            minLengthFoStay = selectedProperty?.minLengthOfStay ?: ""
            val configuration = bookingSearchListResponse?.bookingConfiguration?.firstOrNull()
            checkInPeriod =
                configuration?.checkInDatePeriod?.toIntOrNull() ?: 0
            checkOutPeriod =
                configuration?.checkOutDatePeriod?.toIntOrNull() ?: (checkInPeriod + 1)
        }

        if (asrOffer.OfferStartDate().isNotEmpty() && asrOffer.OfferEndDate().isNotEmpty()) {
            val offerEndDate =
                CommonUtility.GetDateFromStringForMlos(asrOffer.eventEndDate)
            val offerStartDate =
                CommonUtility.GetDateFromStringForMlos(asrOffer.eventStartDate)
            val currentDate = LocalDate.now()

            if (selectedCheckInDate.isEmpty() && selectedCheckOutDate.isEmpty()) {
                // Before the offer starts, check-in is the offer start and only the check-out
                // period is added. The check-in period is ignored here.
                if (currentDate < offerStartDate) {
                    newCheckOutDate = offerStartDate.plusDays(checkOutPeriod.toLong())
                    newCheckInDate = offerStartDate
                } else if (offerStartDate <= currentDate && currentDate <= offerEndDate) {
                    newCheckInDate = currentDate.plusDays(checkInPeriod.toLong())
                    newCheckOutDate = currentDate.plusDays(checkOutPeriod.toLong())
                }
            } else {
                newCheckInDate = CommonUtility.getDateTimeFromFormattedString(selectedCheckInDate)
                newCheckOutDate = CommonUtility.getDateTimeFromFormattedString(selectedCheckOutDate)
            }

            if (minLengthFoStay.isNotEmpty() && newCheckInDate <= offerEndDate && newCheckOutDate > offerStartDate) {
                if (newCheckInDate >= offerStartDate && newCheckOutDate <= offerEndDate) {
                    // This tests today, not the chosen check-in, against the offer end. With a
                    // minimum of 3 nights and the offer ending in 2 days, the offer is reported as
                    // no longer valid, whatever dates were picked.
                    if (currentDate.plusDays(minLengthFoStay.toInt().toLong()) <= offerEndDate) {
                        val totalNightsStay =  ChronoUnit.DAYS.between(newCheckInDate, newCheckOutDate)
                        // Nights exclude the check-out day. Checking in on the 10th and out on the
                        // 12th is 2 nights.
                        if(totalNightsStay < minLengthFoStay.toInt()) {
                                errorMsg = ASRApplication.applicationContext()
                                    .getString(R.string.NB_Property_Result_Minimum_stay_required_Error_msg)
                                    .format(minLengthFoStay)
                        }
                    } else {
                        errorMsg = ASRApplication.applicationContext()
                            .getString(R.string.NB_Property_Result_Minimum_stay_offer_no_longer_valid_Error_msg)
                        isOfferExpired = true
                    }
                } else
                    errorMsg = ASRApplication.applicationContext()
                        .getString(R.string.NB_Property_Result_offer_cant_used_for_selected_stay_period_Error_msg)
                        .format(asrOffer.OfferStartDate(), asrOffer.OfferEndDate())
            } else if (newCheckOutDate > offerEndDate || newCheckOutDate <= offerStartDate) {
                errorMsg = ASRApplication.applicationContext()
                    .getString(R.string.NB_Property_Result_offer_cant_used_for_selected_stay_period_Error_msg)
                    .format(asrOffer.OfferStartDate(), asrOffer.OfferEndDate())
            }
        }
        // The dates are stored even when an error message or expiry is returned.
        checkInDate = newCheckInDate
        checkoutDate = newCheckOutDate
        return Pair(isOfferExpired, errorMsg)
    }
 }
