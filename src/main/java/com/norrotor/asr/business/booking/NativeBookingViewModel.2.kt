/*
 * Holds the mutable selections of a booking search as fields with defaults: stay dates,
 * destination, room and guest counts, and promotion, corporate and voucher codes. Two helper view
 * models are created with it, and the apartment one is handed this instance so it can reach the
 * same state.
 */
package com.norrotor.asr.business.booking

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.filter.BookingFilterCityRequest
import com.norrotor.asr.business.booking.filter.BookingFilterCountryRequest
import com.norrotor.asr.business.booking.filter.BookingFilterPropertyRequest
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.filter.BookingPropertyListRequest
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.BookingSearchResultRequest
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.util.Locale

class NativeBookingViewModel : BaseViewModel()          //ViewModel
{
    /**
     * Both dates stay null until set, and nothing here checks that checkout falls after check-in.
     */
    var checkInDate: LocalDate? = null
    var checkoutDate: LocalDate? = null

    var selectedDestination: BookingSearchDestination? = null
    private var selectedDestionationInput: String? = null

    private var isRateDataAvailable: Boolean = false
    private var isNoRoomAvailableForSelectedProperty:Boolean = false

    /**
     * Defaults are one room, two adults and no children.
     */
    public var selectedNoOfRooms: Int = 1
    public var selectedNoOfAdults: Int = 2
    public var selectedNoOfChildren: Int = 0


    /**
     * Codes start as empty strings, not null.
     */
    public var selectedPromotionCode: String = ""
    public var selectedCorporateCode: String = ""
    public var selectedVoucherCode: String = ""

    /**
     * It receives this view model before later initializers run, so propertyInfoModel,
     * DisplayDestinationName and gson are still unset at that point.
     */
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel: NativeBookingPropertyInfoViewModel = NativeBookingPropertyInfoViewModel()

    private var DisplayDestinationName: String = ""

    private var gson: Gson = Gson()
}
