package com.norrotor.asr.business.booking

import com.norrotor.asr.business.buypoints.CreditCard

/**
 * Orders credit cards ascending by isDefault; for Booleans false precedes true, so defaults come
 * last.
 */
class CreditCardDefaultSortComparator : Comparator<CreditCard> {
    override fun compare(o1: CreditCard?, o2: CreditCard?): Int {
        // A null card throws at !!; two cards with equal isDefault compare as 0.
        return compareValues(o1!!.isDefault, o2!!.isDefault)
    }
}
