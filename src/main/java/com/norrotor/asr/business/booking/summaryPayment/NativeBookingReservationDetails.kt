/*
 * Reservation details returned for a booking, adding confirmation, itinerary, property and
 * points-earning fields to the base reservation.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.reservation.BaseNativeBookingReservation

class NativeBookingReservationDetails : BaseNativeBookingReservation() {
    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null
    /**
     * Points earned arrive as a string rather than a number, so they must be parsed before any
     * arithmetic.
     */
    @SerializedName("earnASRpoints")
    var earnASRpoints: String? = null
    @SerializedName("itineraryNumber")
    var itineraryNumber: String? = null
    @SerializedName("propertyCode")
    var propertyCode: String? = null
    @SerializedName("propertyName")
    var propertyName: String? = null
}
