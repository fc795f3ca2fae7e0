/*
 * Orders BookingPropertyList items by propertyName lowercased, ascending, so "beach" and "Beach"
 * tie; a null name comes first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class GroupedNameAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyList).propertyName?.lowercase(),
        (o2 as BookingPropertyList).propertyName?.lowercase()
    )
}
