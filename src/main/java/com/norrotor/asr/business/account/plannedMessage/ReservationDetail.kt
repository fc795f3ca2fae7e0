/*
 * Gson data class whose serialized keys match the property names, carrying property, reservation
 * and status identifiers as strings.
 */
package com.norrotor.asr.business.account.plannedMessage

import com.google.gson.annotations.SerializedName

data class ReservationDetail(@SerializedName("propertyId") val propertyId: String,
                             @SerializedName("reservationId") val reservationId: String,
                             @SerializedName("reservationStatus") val reservationStatus: String
)
