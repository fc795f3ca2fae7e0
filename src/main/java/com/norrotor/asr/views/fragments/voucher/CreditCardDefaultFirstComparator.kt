/*
 * Sorts credit cards so default ones come first, by comparing isDefault with the arguments
 * swapped, which puts true before false.
 */
package com.norrotor.asr.views.fragments.voucher

import com.norrotor.asr.business.buypoints.CreditCard

class CreditCardDefaultFirstComparator : Comparator<CreditCard> {
    override fun compare(cc1: CreditCard, cc2: CreditCard): Int {
        return compareValues(cc2.isDefault, cc1.isDefault)
    }
}
