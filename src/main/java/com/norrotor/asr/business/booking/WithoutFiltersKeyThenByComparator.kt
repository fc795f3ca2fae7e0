/*
 * Breaks ties left by previous by comparing BookingPropertyListKeyValue keys ascending; any
 * nonzero result from previous stands. Wrapped around the FEATURED comparator, it would give that
 * entry first, then the rest by key.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue

class WithoutFiltersKeyThenByComparator<T>(private val previous: java.util.Comparator<Any?>?): java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        var result = previous!!.compare(o1, o2)
        if (result == 0) {
            result = compareValues(
                (o1 as BookingPropertyListKeyValue).key, (o2 as BookingPropertyListKeyValue).key
            )
        }
        return result;
    }
}
