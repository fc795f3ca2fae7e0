/*
 * Holds the state of a native booking flow in one view model: a journey type, an optional
 * ManageReservationOutput, a voucher code, a conversion rate string, a Gson instance, and the
 * apartment, payment and voucher sub-view-models it creates itself.
 */
package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.propertylisting.NightlyRate
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class NativeBookingViewModel  : BaseViewModel() {
    private var NBJourneyType: Configurations.NativeBookingJourneyType? = null
    var modifyReservation: ManageReservationOutput? = null
    private var selectedVoucherCode: String = ""
    /**
     * Built with this while properties are still initializing, so its constructor runs before the
     * fields declared below are set and must not read them.
     */
    private var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    private var paymentInfoViewModel = NativeBookingPaymentViewModel()
    /**
     * Declared nullable, yet it is given an instance at construction, so it is null only if
     * something later assigns null.
     */
    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    private var prefCurrencyConversionRate: String = ""
    private var gson = Gson()


}
