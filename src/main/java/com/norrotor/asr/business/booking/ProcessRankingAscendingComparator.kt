/*
 * Sorts BookingPropertyList items by ranking, lowest first, using compareValues, which places a
 * null ranking before every ranked item.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class ProcessRankingAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues((o1 as BookingPropertyList).ranking, (o2 as BookingPropertyList).ranking)
}
