/*
 * Sorts BookingPropertyListKeyValue entries by key, descending, by passing o2 before o1; a null
 * key therefore sorts last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue

class GroupedKeyDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyListKeyValue).key, (o1 as BookingPropertyListKeyValue).key
    )
}
