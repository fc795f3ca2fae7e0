/*
 * Holds a member's reservations reply; reservations defaults to an empty list, so an absent key
 * leaves it non-null.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class MemberReservationResponse(
    @SerializedName("messageId")	var messageId	: String? = null,
    @SerializedName("memberId")	var memberId	: String? = null,
    @SerializedName("reservations")	var reservations	: ArrayList<Reservations> = arrayListOf()
)
