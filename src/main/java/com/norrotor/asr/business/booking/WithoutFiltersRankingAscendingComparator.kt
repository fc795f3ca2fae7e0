/*
 * Ascending ranking order for BookingPropertyList items via compareValues; a null ranking is
 * treated as smaller than any value.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class WithoutFiltersRankingAscendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues((o1 as BookingPropertyList).ranking, (o2 as BookingPropertyList).ranking)
}
