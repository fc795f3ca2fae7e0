/*
 * Wraps previous as the primary order and, only where it returns 0, breaks the tie by lowercased
 * propertyName, so tied "b" and "A" end as "A", "b"; previous must be non-null.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class GroupedNameThenByComparator<T>(private val previous: java.util.Comparator<Any?>?): java.util.Comparator<Any?> {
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
