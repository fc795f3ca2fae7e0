/*
 * Orders member service requests from the highest requestedDate to the lowest, and places requests
 * with a null date after the rest.
 */
package com.norrotor.asr.business.reservation.requestService

class MemberServiceRequestDateDescendingComparator2 : Comparator<MemberServiceRequest> {
    override fun compare(o1: MemberServiceRequest,
                         o2: MemberServiceRequest): Int {
        return compareValues(o2.requestedDate, o1.requestedDate)
    }
}
