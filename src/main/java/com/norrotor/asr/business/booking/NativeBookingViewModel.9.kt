/*
 * Holds the booking state of a view model built on BaseViewModel: the latest search-list response,
 * the check-in and checkout dates, the chosen property and voucher codes, and one Gson instance.
 */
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
    /**
     * Stays null until a search response is stored, so readers must handle null.
     */
    private var bookingSearchListResponse: BookingSearchListResponse? = null
    /**
     * Both dates start null, so code comparing them must check that each is set.
     */
    private var checkInDate: LocalDate? = null
    private var checkoutDate: LocalDate? = null
    /**
     * Non-null, unlike the voucher code, so callers need no null check.
     */
    private var selectedPropertyCode: String = ""
    /**
     * Declared nullable, so it may hold null as well as its initial value.
     */
    private var selectedVoucherCode: String? = ""
    /**
     * One Gson instance kept for the view model's lifetime.
     */
    private val gson = Gson()
 }
