/*
 * Mutable request body for looking up a reservation by name. Reading any lateinit property before
 * it is assigned throws UninitializedPropertyAccessException.
 */
package com.norrotor.asr.business.reservation

class ReservationRequestByName {
    lateinit var confirmationNumber: String
    lateinit var memberId: String
    lateinit var messageId: String
    lateinit var propertyCode: String
    lateinit var memberFirstName: String
    lateinit var memberLastName: String
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var email: String
    lateinit var checkinDate: String
    lateinit var checkoutDate: String
    lateinit var reservationStatus: List<String>
    lateinit var language: String
    /**
     * This is the only property with a default (false), so it may be left unset.
     */
    var calculateCharges = false
    lateinit var pmsId: String
    lateinit var pmsMemberId: String
    lateinit var currency: String
}
