package com.norrotor.asr.business.booking

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.BaseViewModel

class NativeBookingViewModel : BaseViewModel() {
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    var sliderAmountredeemed: String = "0"
    var sliderPointsReedemed: String = "0"

    var reservationAmountredeemed: String = "0"
    var reservationPointsReedemed: String = "0"

    fun resetRedeemedAmount(isVoucherApplied: Boolean = false) {
        this.sliderPointsReedemed = "0"
        this.sliderAmountredeemed = "0"
        this.reservationPointsReedemed = "0"
        this.reservationAmountredeemed = "0"
        paymentInfoViewModel.amountRedeemedDisplay = getAmountStringWithPropertyCurrency("0.00")
        paymentInfoViewModel.amountDueDisplay = getAmountStringWithPropertyCurrency("0.00")
        // Totals are recalculated here only when no voucher is selected
        if (voucherInfoModel?.selectedVoucher == null) {
            apartmentInfoModel.calculateTotalAmount(false, ASRApplication.applicationContext())
        }
    }

    fun calculateAmountDue(): Double {
        var amountDue: Double
        sliderAmountredeemed = sliderAmountredeemed.replace(",", "")
        // Example: 100.0 total minus 30.0 slider minus 10.0 bonus gives 60.0; an 80.0 voucher then
        // clamps it to 0.0.
        amountDue =
            paymentInfoViewModel.totalPointsRedeemableChargesPropertyCurrency.toDouble() - sliderAmountredeemed.toDouble() - apartmentInfoModel.totalBonusAmountToRedeem
        if (voucherInfoModel?.selectedVoucher != null) {
            amountDue = amountDue - (voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel) ?: 0.0)
        }
        // Amount due can't be negative
        if (amountDue < 0)
            amountDue = 0.0
        return amountDue

    }

    fun resetCalculationOnAddOnDeletion() {
        setRedeemableAmount()
        // Cap the redeemed points at what is available
        if (sliderPointsReedemed.toDouble() > paymentInfoViewModel.totalPointsAvailableToRedeem) {
            getReedemAmount(paymentInfoViewModel.totalPointsAvailableToRedeem)
        } else {
            // Converting through Double then Long drops any fraction, so "12.7" points becomes 12.
            getReedemAmount(sliderPointsReedemed.toDouble().toLong())
        }
        // The reservation values are copied only after getReedemAmount has recalculated the slider
        // values.
        reservationAmountredeemed = sliderAmountredeemed
        reservationPointsReedemed = sliderPointsReedemed
    }

}
