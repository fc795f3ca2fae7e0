/*
 * Sorts listings by property name, ignoring case, so "beta", null, "Alpha" become null, "Alpha",
 * "beta".
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import java.util.Locale

class SortPropertyNameAscending12<T> : Comparator<T> {
    /**
     * Locale.ROOT keeps the lowercasing the same under any default locale, and compareValues
     * places a null name before any name.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as BookingPropertyList).propertyName?.lowercase(Locale.ROOT),
        (b as BookingPropertyList).propertyName?.lowercase(Locale.ROOT)
    )
}
