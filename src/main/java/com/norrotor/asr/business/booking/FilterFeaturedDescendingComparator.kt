/*
 * Orders BookingPropertyList items by isFeatured, descending via swapped compareValues arguments;
 * nulls, treated as smallest, end up last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class FilterFeaturedDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).isFeatured, (o1 as BookingPropertyList).isFeatured
    )
}
