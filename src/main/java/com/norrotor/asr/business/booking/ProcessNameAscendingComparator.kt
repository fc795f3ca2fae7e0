/*
 * Orders by propertyName ascending without lowercasing, so the comparison is case-sensitive:
 * "Zeta" sorts before "alpha", and null names come first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class ProcessNameAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyList).propertyName, (o2 as BookingPropertyList).propertyName
    )
}
