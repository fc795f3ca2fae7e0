/*
 * Callbacks that take a CreditCard; PaymentMethodDialog calls the two YesClick methods once the
 * user confirms.
 */
package com.norrotor.asr.views.fragments.account.paymentMethod

import com.norrotor.asr.business.buypoints.CreditCard

interface IPaymentMethodFragment {
    fun onSelectionDefaultCard(card: CreditCard)
    fun onSelectionDeleteCard(card: CreditCard)

    fun onSelectionDefaultCardYesClick(card: CreditCard)
    fun onSelectionDeleteCardYesClick(card: CreditCard)
}
