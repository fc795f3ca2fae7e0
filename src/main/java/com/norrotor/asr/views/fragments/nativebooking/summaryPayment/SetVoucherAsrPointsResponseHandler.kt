/*
 * Applies a price-distribution reply to the summary fragment. On a non-null reply it dismisses the
 * progress dialog, reparses prices into the view model, recomputes redemptions, and then refreshes
 * the voucher section. A null reply leaves the dialog showing and changes nothing.
 * VoucherPriceDistributionHandler is an alias for this class.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal typealias VoucherPriceDistributionHandler = SetVoucherAsrPointsResponseHandler

internal class SetVoucherAsrPointsResponseHandler(private val fragment: NativeBookingSummaryPaymentFragment) :
    (NativeBookingPriceDistributionResponse?) -> Unit {
    override fun invoke(priceDistributionResponse: NativeBookingPriceDistributionResponse?) {
        if (priceDistributionResponse != null) {
            AsrProgressIndicator.dialogDismiss()
            fragment.nativebookingviewmodel.parsePriceDistributionResponse(
                priceDistributionResponse,
                fragment.nativebookingviewmodel
            )
            fragment.nativebookingviewmodel.redeemCalculations()
            fragment.updateVoucher()
        }
    }
}
