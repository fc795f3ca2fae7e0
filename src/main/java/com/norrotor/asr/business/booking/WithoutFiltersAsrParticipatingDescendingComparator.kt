/*
 * Descending asrParticipating order: o2's value is compared against o1's, so higher values come
 * first and nulls last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class WithoutFiltersAsrParticipatingDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).asrParticipating, (o1 as BookingPropertyList).asrParticipating
    )
}
