/*
 * Predicate that keeps requests whose confirmation number differs from the reservation's number.
 * If the reservation or its number is null, only requests with a non-null number pass.
 */
package com.norrotor.asr.business.reservation.requestService

import com.norrotor.asr.business.reservation.Reservations

internal class OtherConfirmationNumberFilter(private val reservations: Reservations?) : (MemberServiceRequest) -> Boolean{
    override fun invoke(x: MemberServiceRequest): Boolean {
        return x.confirmationNumber !=reservations?.confirmationNumber
    }
}
