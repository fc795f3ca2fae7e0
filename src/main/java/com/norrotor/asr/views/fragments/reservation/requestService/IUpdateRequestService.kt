/*
 * Declares updateRequestServiceStatus, which RequestServiceListFragment implements by forwarding
 * to the root screen.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

interface IUpdateRequestService {
    fun updateRequestServiceStatus()
}
