/*
 * Clears the selected voucher and recomputes the amount still to pay. It then refreshes the
 * voucher, total and preferred-currency labels and updates the payment button on the reservation
 * summary screen.
 */
package com.norrotor.asr.views.fragments.reservation

import android.view.View
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility

private class RefreshPaymentSummaryAction(private val fragment: ReservationSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectedVoucher = null
        fragment.voucherAmountExceeded = false

        // The redeem layout is only made visible when points are redeemed; otherwise its
        // visibility is left unchanged.
        if (fragment.totalRedeemedPoints > 0) {
            fragment.binding.reedemlayout.visibility = View.VISIBLE
            fragment.binding.reedemButton.text = fragment.getString(R.string.Reservation_details_edit_points)
        }
        fragment.voucherRedeemAmount = 0.0
        // The voucher amount was just set to zero, so this is the amount due minus the points
        // value: 100 due with 30 in points gives 70.0. A null amount due makes the result null.
        fragment.remainingAmount = fragment.chargesResponse.amountDue?.toDouble()?.minus(fragment.voucherRedeemAmount)?.minus(fragment.totalRedeemedPointsValue.toDouble())
        fragment.binding.voucherCurrency.text = fragment.getString(R.string.Redeem_voucher_select_or_enter_code)
        fragment.binding.crossbuttonvoucher.visibility = View.GONE
        fragment.binding.amtpaidvalue.text = fragment.concatWithCurrency(fragment.remainingAmount.toString(), fragment.chargesResponse.currency)
        fragment.binding.preffreedcurrencyvalue.text =
            fragment.concatWithCurrency(
                (fragment.chargesResponse.prefCurrencyConversionRate?.toDouble()?.let { rate -> fragment.remainingAmount?.times(rate) }).toString(),
                Utility.userPreferenceCurrency
            )
        fragment.setPaymentButton()
    }
}
