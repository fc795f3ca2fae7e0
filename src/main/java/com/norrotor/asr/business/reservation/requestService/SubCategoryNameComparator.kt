/*
 * Sorts sub-categories by subCategoryName in ascending order, with null names placed first.
 */
package com.norrotor.asr.business.reservation.requestService

class SubCategoryNameComparator : Comparator<SubCategory> {
    override fun compare(o1: SubCategory,
                         o2: SubCategory): Int {
        return compareValues(o1.subCategoryName, o2.subCategoryName)
    }
}
