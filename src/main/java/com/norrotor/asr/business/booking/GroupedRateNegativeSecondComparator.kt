/*
 * Ascending order on isRateNegative, o1 before o2 in compareValues, so a null isRateNegative sorts
 * ahead of any non-null value.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class GroupedRateNegativeSecondComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyList).isRateNegative, (o2 as BookingPropertyList).isRateNegative
    )
}
