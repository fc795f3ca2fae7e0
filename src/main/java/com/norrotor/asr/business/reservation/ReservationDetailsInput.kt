/*
 * Collects the parameters of a reservation details lookup in mutable properties that callers
 * assign one by one.
 */
package com.norrotor.asr.business.reservation

class ReservationDetailsInput {

    /**
     * Only calculateCharges has a default, false; every other property must be assigned before it
     * is read.
     */
    var calculateCharges = false
    /**
     * Reading any lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var language: String
    lateinit var messageId: String
    lateinit var memberId: String
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var memberFirstName: String
    lateinit var memberLastName: String
    lateinit var checkinDate: String
    lateinit var checkoutDate: String
    lateinit var pmsMemberId: String
    lateinit var propertyCode: String
    lateinit var confirmationNumber: String
    lateinit var currency: String
    lateinit var email: String
    lateinit var reservationStatus: List<String>
    lateinit var pmsId: String
}
