/*
 * Sorts BookingPropertyList items by totalStayRatePrefCurr as a Double, largest total first;
 * swapped compareValues arguments put items lacking a rate last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class GroupedTotalStayRateDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).totalStayRatePrefCurr?.toDouble(),
        (o1 as BookingPropertyList).totalStayRatePrefCurr?.toDouble()
    )
}
