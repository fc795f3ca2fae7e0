package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.RedeemPointsFragmentBundle
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.reservation.RedeemAsrPointsFragment
import kotlin.math.roundToInt

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var voucherCondition: String = ""

    private fun setBundleAndOpenRedeemLayout() {
        val validVoucher = nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.let {
            // The voucher minimum covers every selected room. For example, 3 rooms × 50.0 gives
            // "150.0". A missing room list or a missing minimum gives "0.0".
            val voucherTotalMinimumAmount =
                ((nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.size
                    ?.toDouble()
                    ?: (0.0).toDouble()) * (it.minimumPaymentAmount?.toDouble()
                    ?: (0.0).toDouble())).toString()
            it.run {
                GetApplyVoucherListResponse.Voucher(
                    voucherCode = this.voucherCode,
                    voucherMinimumPayment = voucherTotalMinimumAmount,
                    voucherTitle = this.voucherTitle,
                    voucherType = this.voucherType,
                    isAllowed = this.category,
                    promoAmount = this.voucherAmount,
                    voucherarTitle = this.voucherEnTitle
                )
            }
        }

        // An integer slider value is used directly. A decimal one such as "12.6" is rounded to 13.
        // voucherExceed is true only when voucherCondition matches the model's value.
        val bundle = RedeemPointsFragmentBundle(
            propertyCurrencyCode = nativebookingviewmodel.propertyCurrencyCode,
            pointRate = nativebookingviewmodel._pointRate.toString(),
            availablePoints = nativebookingviewmodel.paymentInfoViewModel.totalPointsAvailableToRedeem.toString(),
            minimunPointsToBeRedeemed = nativebookingviewmodel.paymentInfoViewModel.totalPointsAvailableToRedeem.toString(),
            slabRateDivisor = nativebookingviewmodel._currencyConversionRate.toString(),
            availableRedmeptionAmount = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount,
            minimumRedemptionAmount = "0",
            totalPropertyCurrencyAmountWithOutRedemption = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmountWithOutRedemption,
            currencyConversionRate = nativebookingviewmodel.prefCurrencyConversionRate,
            tax = "0",
            totalChargesPrefCurrencyAmount = nativebookingviewmodel.paymentInfoViewModel.totalChargesPrefCurrencyAmount,
            totalPropertyCurrencyAmount = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount,
            appliedVoucher = validVoucher,
            pointSliderValue = nativebookingviewmodel.sliderPointsReedemed.toIntOrNull()
                ?: nativebookingviewmodel.sliderPointsReedemed.toDouble().roundToInt(),
            amountValue = nativebookingviewmodel.sliderAmountredeemed,
            voucherExceed = voucherCondition == nativebookingviewmodel.voucherInfoModel?.voucherExceed,
            exclusiveBonusPointNativeBooking = nativebookingviewmodel.getFormattedPointsString(
                nativebookingviewmodel.apartmentInfoModel.totalBonusPointsRedeemed
            ).trim(),
            exclusiveBonusAmountNativeBooking = nativebookingviewmodel.apartmentInfoModel.totalBonusAmountRedeemed
        )
        val gson = Gson()
        val json = gson.toJson(bundle)
        println("Redeem Bundle Print${json}")
        val fragment = RedeemAsrPointsFragment()
        val bu = Bundle()
        bu.putSerializable("bundle", bundle)
        // "minimumPoints" is only sent when a promo code is applied.
        if (nativebookingviewmodel.isPromoCodeApplied)
            bu.putString("minimumPoints", getUpdatedPoints())
        bu.putBoolean("NativeBooking", true)
        fragment.arguments = bu
        (activity as MainActivity).addFragment(fragment)
    }

    // Converts the property's minimum payment for all selected rooms into points.
    private fun getUpdatedPoints(): String {
        val isPointBasedPromoApplied =
            nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )?.multiCCBinSupportedCard
        val minimumAmount =
            nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )?.minimumPaymentAmount.let { if (it.isNullOrEmpty()) "0.0" else it }
        var updatedPoints: Double = 0.0
        // Points are only computed when a minimum exists and the first property reports a card
        // flag. Otherwise 0 is returned.
        if (minimumAmount.toDouble() != 0.0 && isPointBasedPromoApplied != null) {
            // Points are conversion rate × minimum × room count ÷ point rate. For example, 2.0 ×
            // 100 × 3 ÷ 0.5 = 1200. The room list must be non-null whenever this branch runs.
            updatedPoints =
                ((nativebookingviewmodel._currencyConversionRate ?: 0.0) * (minimumAmount.toDouble())) * (nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList!!.size) / (nativebookingviewmodel._pointRate
                    ?: 0.0)

        }
        // roundToInt rounds ties upward, so 1199.5 becomes 1200.
        return updatedPoints.roundToInt().toString()
    }

    private fun setUpdateGuestListener() {
        // Payment button state is re-evaluated after the guest details are reloaded.
        setFragmentResultListener("guest") { _, _ ->
            loadGuestDetails()
            enablePaymentButton()
        }

    }

}
