/*
 * Sorts BookingPropertyListKeyValue entries by key in natural ascending order through
 * compareValues; a null key sorts first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue

class GroupedKeyAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyListKeyValue).key, (o2 as BookingPropertyListKeyValue).key
    )
}
