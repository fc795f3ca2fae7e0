/*
 * Adds a case-insensitive name comparison after another comparator; wrapping
 * SortPerNightRateDescending26, for example, lists listings with equal rates alphabetically.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import java.util.Locale

// Breaks ties of the preceding comparator by case-insensitive property name.
class ThenByPropertyName<T>(private val thenBy: Comparator<T>): Comparator<T>{
    override fun compare(a: T, b: T): Int {
        // A nonzero result from the wrapped comparator decides the order, and the name comparison
        // is then skipped.
        var result = thenBy.compare(a, b)
        if (result == 0) {
            val a1 = a as BookingPropertyList
            val b1 = b as BookingPropertyList
            // Lowercasing with Locale.ROOT makes "Zeta" and "zeta" compare equal and return 0, and
            // null names sort first.
            result = compareValues(a1.propertyName?.lowercase(Locale.ROOT), b1.propertyName?.lowercase(Locale.ROOT))
        }
        return result
    }
}
