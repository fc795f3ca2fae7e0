/*
 * Holds one booking's state: child view models for apartment, payment and voucher data, plus
 * redeemed amounts and points for the slider and the reservation, all stored as text.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel

class NativeBookingViewModel : BaseViewModel() {
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    /**
     * Nullable, so readers must handle null if another caller clears it.
     */
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    /**
     * Each redemption value starts as the text "0", not a number.
     */
    var sliderAmountredeemed: String = "0"
    var sliderPointsReedemed: String = "0"

    var reservationAmountredeemed: String = "0"
    var reservationPointsReedemed: String = "0"

}
