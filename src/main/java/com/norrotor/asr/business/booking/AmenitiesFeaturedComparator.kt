/*
 * Orders amenities ascending by featuredAmenities, using compareValues on that field.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Amenities

class AmenitiesFeaturedComparator :
    Comparator<Amenities> {
    override fun compare(hl1: Amenities?, hl2: Amenities?): Int {
        // A null argument throws NullPointerException at !!.
        return compareValues(hl1!!.featuredAmenities, hl2!!.featuredAmenities)
    }
}
