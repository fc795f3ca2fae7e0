/*
 * Sorts BookingPropertyList items by lowercased propertyName, A to Z, so letter case is ignored; a
 * null name sorts before any name.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class FilterNameAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o1 as BookingPropertyList).propertyName?.lowercase(),
        (o2 as BookingPropertyList).propertyName?.lowercase()
    )
}
