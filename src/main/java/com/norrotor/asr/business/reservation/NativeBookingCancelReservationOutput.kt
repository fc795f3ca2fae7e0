package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * cancellationNo and confirmationNo map to renamed properties; absent fields keep their defaults.
 */
data class NativeBookingCancelReservationOutput(
    @SerializedName("messageId")
    val messageId: String = "",
    @SerializedName("memberId")
    val memberId: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("cancellationNo")
    val cancellationNumber: List<String> = listOf(),
    @SerializedName("confirmationNo")
    val confirmationNumberList: List<String> = listOf(),
    @SerializedName("errorMessage")
    val errorMessage: String = "",
)
