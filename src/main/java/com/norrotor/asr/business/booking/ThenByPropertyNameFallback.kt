/*
 * Applies the wrapped comparator first and, only when it returns 0, falls back to comparing
 * lowercased property names in ascending order.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import java.util.Locale

class ThenByPropertyNameFallback<T>(private val thenBy: Comparator<T>): Comparator<T>{
    override fun compare(a: T, b: T): Int {
        var result = thenBy.compare(a, b)
        if (result == 0) {
            // Null names come before all others, and equal names leave the result at 0, so a
            // stable sort keeps those listings in their input order.
            result = compareValues((a as BookingPropertyList).propertyName?.lowercase(Locale.ROOT), (b as BookingPropertyList).propertyName?.lowercase(Locale.ROOT))
        }
        return result
    }
}
