/*
 * Holds the state of one booking flow: the journey type, an optional reservation, rates, slider
 * values and child view models for apartment, payment and voucher data.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import kotlin.math.floor
import kotlin.math.roundToInt

class NativeBookingViewModel : BaseViewModel() {
    var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    var modifyReservation: ManageReservationOutput? = null

    /**
     * Receives this parent while it is still being built, so properties declared below are not yet
     * set when its constructor runs.
     */
    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
        NativeBookingApartmentInfoViewModel(this)

    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()

    private var propertyCurrencyCode: String = ""

    /**
     * Both rates are nullable but start at 0.0, so readers must handle null and zero.
     */
    var  _pointRate:Double?= 0.0
    var  _currencyConversionRate:Double?= 0.0

    /**
     * Both slider values are kept as text starting at "0", so numeric use needs parsing.
     */
    var sliderAmountredeemed: String = "0"

    var sliderPointsReedemed: String = "0"

    private var voucherInfoModel: NativeBookingVoucherViewModel = NativeBookingVoucherViewModel()

}
