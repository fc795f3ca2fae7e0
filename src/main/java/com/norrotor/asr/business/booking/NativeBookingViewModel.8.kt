/*
 * Holds the mutable state of a native booking flow: guest and room counts, destination text, the
 * selected offer, currency and point rates, and child view models for apartment, property, payment
 * and voucher details.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.net.URLEncoder
import java.util.Locale

class NativeBookingViewModel : BaseViewModel() {

    private var IsProcessPropertyListForSelectedProperty = false

    private var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var asrOffer: AsrOffer

    private var isNoRoomAvailableForSelectedProperty = false

    private var selectedDestionationInput: String? = null
    /**
     * Search defaults are one room, two adults and no children until a caller overwrites them.
     */
    var selectedNoOfChildren = 0
    var selectedNoOfRooms = 1
    var selectedNoOfAdults = 2

    /**
     * Unlike the other child models, this one receives the parent view model as its constructor
     * argument.
     */
    private var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)

    private var propertyInfoModel = NativeBookingPropertyInfoViewModel()

    private var paymentInfoViewModel = NativeBookingPaymentViewModel()

    private var propertyCurrencyCode: String? = ""

    var DisplayDestinationName: String? = ""

    /**
     * Both rates start at 0.0 rather than null, so a read before any assignment yields zero.
     */
    private var _pointRate: Double? = 0.0

    private var _currencyConversionRate: Double? = 0.0

    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    var prefCurrencyConversionRate: String = ""
}
