package com.norrotor.asr.business.booking

import com.norrotor.asr.business.buypoints.CreditCard

class CreditCardDefaultSortComparator2 : Comparator<CreditCard> {
    override fun compare(o1: CreditCard?, o2: CreditCard?): Int {
        // Non-default cards come first; equal flags compare as 0.
        return compareValues(o1!!.isDefault, o2!!.isDefault)
    }
}
