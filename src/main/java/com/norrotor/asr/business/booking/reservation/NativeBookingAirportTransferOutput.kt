package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing keys keep their defaults.
 */
data class NativeBookingAirportTransferOutput (
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("confirmationNumber")
    val confirmationNumber: String = ""
)
