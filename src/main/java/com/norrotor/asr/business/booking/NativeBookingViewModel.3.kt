/*
 * Holds a guest's booking search choices as private mutable state in a view model: stay dates,
 * room and guest counts, voucher code and property currency code, starting from one room, two
 * adults and no children.
 */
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

    /**
     * Starts as null, so any code reading the stay dates must handle a missing check-in or
     * checkout date.
     */
    private var checkInDate: LocalDate? = null

    private var checkoutDate: LocalDate? = null

    private var selectedNoOfChildren = 0

    private var selectedNoOfRooms = 1

    private var selectedNoOfAdults = 2

    /**
     * Starts as an empty string, not null, though the type allows null; propertyCurrencyCode below
     * follows the same pattern.
     */
    private var selectedVoucherCode: String? = ""

    private var propertyCurrencyCode: String? = ""

    /**
     * One Gson instance kept for the lifetime of the view model.
     */
    private var gson = Gson()
}
