/*
 * Holds the Gson-mapped request for modifying a reservation, with each property bound to its
 * same-named JSON key.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Gson can leave an absent key null despite the non-null types.
 */
data class ModifyReservationInput (
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("propertyCode")
    val propertyCode: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("confirmationNumber")
    val confirmationNumber: String,
)
