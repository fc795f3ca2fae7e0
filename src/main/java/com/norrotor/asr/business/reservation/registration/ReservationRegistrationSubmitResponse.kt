/*
 * Holds a registration submit reply as two nullable, mutable strings that default to null.
 */
package com.norrotor.asr.business.reservation.registration

import com.google.gson.annotations.SerializedName

data class ReservationRegistrationSubmitResponse(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("status") var status: String? = null
)
