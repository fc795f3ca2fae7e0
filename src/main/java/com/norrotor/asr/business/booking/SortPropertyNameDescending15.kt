/*
 * Sorts listings by property name, Z to A, ignoring case, so "Alpha", null, "beta" become "beta",
 * "Alpha", null.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import java.util.Locale

class SortPropertyNameDescending15<T> : Comparator<T> {
    /**
     * Swapping b and a reverses compareValues, and lowercasing with Locale.ROOT keeps the order
     * the same under any default locale.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (b as BookingPropertyList).propertyName?.lowercase(Locale.ROOT),
        (a as BookingPropertyList).propertyName?.lowercase(Locale.ROOT)
    )
}
