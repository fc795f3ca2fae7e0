/*
 * Orders BookingPropertyList items by lowercased propertyName, descending, via swapped arguments,
 * so "Zeta" precedes "alpha" and null names come last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class GroupedNameDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).propertyName?.lowercase(),
        (o1 as BookingPropertyList).propertyName?.lowercase()
    )
}
