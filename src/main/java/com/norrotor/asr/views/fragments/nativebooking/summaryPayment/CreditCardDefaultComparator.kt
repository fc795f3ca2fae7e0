/*
 * Sorts credit cards so that cards whose isDefault is true come first, by comparing the second
 * card's flag against the first's.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.business.buypoints.CreditCard

class CreditCardDefaultComparator : Comparator<CreditCard> {

    override fun compare(creditCard1: CreditCard, creditCard2: CreditCard): Int {

        return compareValues(creditCard2.isDefault, creditCard1.isDefault)

    }

}
