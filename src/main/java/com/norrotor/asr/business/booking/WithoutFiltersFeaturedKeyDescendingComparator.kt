/*
 * Puts the entry whose key equals NativeBookingPropertyInfoViewModel.FEATURED first: the swapped
 * Boolean comparison ranks true over false, and all other keys tie at 0.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue

class WithoutFiltersFeaturedKeyDescendingComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues(
        (o2 as BookingPropertyListKeyValue).key == NativeBookingPropertyInfoViewModel.FEATURED,
        (o1 as BookingPropertyListKeyValue).key == NativeBookingPropertyInfoViewModel.FEATURED
    )
}
