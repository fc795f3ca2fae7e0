/*
 * Orders apartments by ranking, lowest first; compareValues puts any null ranking first.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.Apartments

class ApartmentRankingComparator : Comparator<Apartments> {
    override fun compare(o1: Apartments, o2: Apartments): Int {
        return compareValues(o1.ranking, o2.ranking)
    }
}
