/*
 * Orders add-on entries ascending by displayTitle through compareValues.
 */
package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.AddOnList

class AddOnTitleComparator : Comparator<AddOnList> {
    override fun compare(o1: AddOnList?, o2: AddOnList?): Int {
        // A null list element throws at !!.
        return compareValues(o1!!.displayTitle, o2!!.displayTitle)
    }
}
