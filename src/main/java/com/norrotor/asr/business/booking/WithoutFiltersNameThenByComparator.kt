/*
 * Uses previous as the primary order and falls back to lowercased propertyName only when previous
 * returns 0, with null names first; a null previous throws at the !! on every call.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class WithoutFiltersNameThenByComparator<T>(private val previous: java.util.Comparator<Any?>?): java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        var result = previous!!.compare(o1, o2)
        if (result == 0) {
            result = compareValues(
                (o1 as BookingPropertyList).propertyName?.lowercase(),
                (o2 as BookingPropertyList).propertyName?.lowercase()
            )
        }
        return result;
    }
}
