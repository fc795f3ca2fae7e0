/*
 * Holds the state of one native booking flow: the reservation being modified, the journey type,
 * three child view models, and the pricing values (redeemed amount, currency code, point and
 * conversion rates).
 */
package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.Folio
import com.norrotor.asr.business.booking.summaryPayment.NBVoucherTaggedReservationDetails
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import kotlin.text.Charsets

class NativeBookingViewModel : BaseViewModel() {

    /**
     * Stays null until a reservation to modify is assigned.
     */
    private var modifyReservation: ManageReservationOutput? = null
    private var NBJourneyType: NativeBookingJourneyType? = null
    private var selectedCorporateCode: String? = ""
    /**
     * This instance is passed to the child while still being built; initializers run top to
     * bottom, so any field declared below is unset if the child's constructor reads it.
     */
    var apartmentInfoModel =
        NativeBookingApartmentInfoViewModel(this)
    var voucherInfoModel: NativeBookingVoucherViewModel? =
        NativeBookingVoucherViewModel()
    var paymentInfoViewModel =
        NativeBookingPaymentViewModel()
    var gson = Gson()
    /**
     * Held as a string that starts at "0".
     */
    private var sliderAmountredeemed: String = "0"
    private var propertyCurrencyCode: String = ""
    /**
     * Nullable but starts at 0.0, so null appears only if assigned.
     */
    private var _pointRate: Double? = 0.0
    private var _currencyConversionRate: Double? = 0.0
}
