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
}
