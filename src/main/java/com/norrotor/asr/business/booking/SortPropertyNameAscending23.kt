/*
 * Sorts listings by property name, A to Z, ignoring case, with null names first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import java.util.Locale

class SortPropertyNameAscending23<T> : Comparator<T> {
    /**
     * Locale.ROOT keeps the lowercasing independent of the default locale, so "Alpha" and "alpha"
     * compare equal.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as BookingPropertyList).propertyName?.lowercase(Locale.ROOT),
        (b as BookingPropertyList).propertyName?.lowercase(Locale.ROOT)
    )
}
