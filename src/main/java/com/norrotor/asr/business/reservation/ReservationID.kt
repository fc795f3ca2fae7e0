/*
 * Identifies a reservation; as a data class, equality and hashing compare all five fields.
 */
package com.norrotor.asr.business.reservation

public data class ReservationID(
    val pmsId: String,
    val propertyCode: String,
    val pmsMemberId: String,
    val isRetrievedReservation: Boolean,
    val confirmationNumber: String
)
