package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * cancellationNo and confirmationNo map to renamed properties; Gson may leave absent fields null
 * despite non-null types.
 */
data class NativeBookingCancelReservationOutput(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("cancellationNo")
    val cancellationNumber: List<String>,
    @SerializedName("confirmationNo")
    val confirmationNumberList: List<String>,
    @SerializedName("errorMessage")
    val errorMessage: String,
)
