/*
 * Sorts listings by isRateNegative in ascending order, with null values first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class SortRateNegativeAscending41<T> : Comparator<T> {
    /**
     * compareValues uses the natural ordering of the field's type, and each element must be a
     * BookingPropertyList or the cast throws.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as BookingPropertyList).isRateNegative,
        (b as BookingPropertyList).isRateNegative
    )
}
