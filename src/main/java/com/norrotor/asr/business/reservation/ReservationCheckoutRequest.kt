/*
 * Carries the identifiers for a reservation checkout request, each field mapped by Gson to the
 * JSON key of the same name.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable but defaults to an empty string, so omitted constructor arguments become
 * empty strings rather than null.
 */
data class ReservationCheckoutRequest(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("pmsId")
    val pmsId: String? = "",
    @SerializedName("confirmationNumber")
    val confirmationNumber: String? = "",
    @SerializedName("propertyCode")
    val propertyCode: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("memberId")
    val memberId: String? = ""
)
