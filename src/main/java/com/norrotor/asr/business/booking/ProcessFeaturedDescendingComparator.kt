/*
 * Puts BookingPropertyList items with the greater isFeatured value first by reversing
 * compareValues arguments; nulls go last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class ProcessFeaturedDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyList).isFeatured, (o1 as BookingPropertyList).isFeatured
    )
}
