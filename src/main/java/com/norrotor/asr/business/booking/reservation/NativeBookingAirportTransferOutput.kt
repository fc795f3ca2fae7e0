package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor, so missing keys yield null despite non-null types.
 */
data class NativeBookingAirportTransferOutput (
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("confirmationNumber")
    val confirmationNumber: String
)
