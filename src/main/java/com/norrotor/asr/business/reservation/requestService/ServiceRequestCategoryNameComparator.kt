/*
 * Sorts service requests by categoryName in ascending, case-sensitive String order, with null
 * names first.
 */
package com.norrotor.asr.business.reservation.requestService

class ServiceRequestCategoryNameComparator : Comparator<ServiceRequest> {
    override fun compare(o1: ServiceRequest,
                         o2: ServiceRequest): Int {
        return compareValues(o1.categoryName, o2.categoryName)
    }
}
