/*
 * Sorts listings by asrParticipating, highest first, with null values last.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList

class SortAsrParticipatingDescending23<T> : Comparator<T> {
    /**
     * Swapping b and a reverses compareValues, and any element that is not a BookingPropertyList
     * makes the cast throw.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (b as BookingPropertyList).asrParticipating,
        (a as BookingPropertyList).asrParticipating
    )
}
