/*
 * Describes a reservation cancellation request for a member's order at one property; Gson maps
 * confirmationNumberList to the key confirmationNumber, while the other keys match their property
 * names.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class NativeBookingCancelReservationInput(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("propertyCode")
    val propertyCode: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("confirmationNumber")
    var confirmationNumberList: ArrayList<String>,
)
