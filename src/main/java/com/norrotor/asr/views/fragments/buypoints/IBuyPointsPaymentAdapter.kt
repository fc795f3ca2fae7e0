/*
 * Receives taps on saved cards; the summary screen updates the card selection flags.
 */
package com.norrotor.asr.views.fragments.buypoints

import com.norrotor.asr.business.buypoints.CreditCard

interface IBuyPointsPaymentAdapter {
    fun onItemClick(creditCard: CreditCard)
}
