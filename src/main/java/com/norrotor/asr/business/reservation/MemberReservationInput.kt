/*
 * Bundles a member's identity, locale and currency with their reservation IDs.
 */
package com.norrotor.asr.business.reservation

data class MemberReservationInput(
    val messageId:String,
    val email:String,
    val language:String,
    val currency:String,
    val memberId:String,
    val ReservationIDs : List<ReservationID>


)
