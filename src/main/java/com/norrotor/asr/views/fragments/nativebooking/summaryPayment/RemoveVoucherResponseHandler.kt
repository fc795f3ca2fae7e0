/*
 * Applies the price-distribution reply that follows a voucher removal to the summary fragment. The
 * progress dialog is dismissed for every reply. On a non-null reply, the handler clears
 * voucherCondition, reparses prices into the view model with the third argument true, and
 * recomputes redemptions. It then refreshes the points, totals, voucher and card sections and
 * hides the inline voucher error. A null reply only closes the dialog.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.View
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.views.customviews.AsrProgressIndicator

internal class RemoveVoucherResponseHandler(private val fragment: NativeBookingSummaryPaymentFragment) :
    (NativeBookingPriceDistributionResponse?) -> Unit {
    override fun invoke(response: NativeBookingPriceDistributionResponse?) {
        AsrProgressIndicator.dialogDismiss()
        response?.let {
            fragment.voucherCondition = ""
            fragment.nativebookingviewmodel.parsePriceDistributionResponse(
                response,
                fragment.nativebookingviewmodel,
                true
            )
            fragment.nativebookingviewmodel.redeemCalculations()
            fragment.updateRedeemedPointsSection()
            fragment.totalChargesSection()
            fragment.updateVoucher()
            fragment.callCardsApi()
            fragment.binding.inlinevouchererror.visibility = View.GONE
        }
    }
}
