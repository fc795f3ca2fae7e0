/*
 * Orders BookingPropertyList items by asrParticipating, descending, by swapping the arguments to
 * compareValues, so null values sort last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class FilterAsrParticipatingDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).asrParticipating, (o1 as BookingPropertyList).asrParticipating
    )
}
