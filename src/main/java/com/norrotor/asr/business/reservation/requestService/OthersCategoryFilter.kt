/*
 * Predicate matching service requests whose categoryId is exactly "OTHERS", case-sensitive; a null
 * id never matches.
 */
package com.norrotor.asr.business.reservation.requestService

internal object OthersCategoryFilter : (ServiceRequest) -> Boolean {
    override fun invoke(it: ServiceRequest): Boolean {
        return it.categoryId == "OTHERS"
    }
}
