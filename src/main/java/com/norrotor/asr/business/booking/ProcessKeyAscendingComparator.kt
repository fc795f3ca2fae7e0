/*
 * Ascending order on BookingPropertyListKeyValue.key using compareValues, with null keys first;
 * elements of another type fail the cast.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue

class ProcessKeyAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyListKeyValue).key, (o2 as BookingPropertyListKeyValue).key
    )
}
