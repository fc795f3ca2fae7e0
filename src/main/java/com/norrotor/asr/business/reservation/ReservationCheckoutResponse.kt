/*
 * Holds a checkout reply whose fields Gson maps from same-named JSON keys, with an optional
 * charges breakdown.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * String fields default to empty strings, while charges defaults to null.
 */
data class ReservationCheckoutResponse(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
    @SerializedName("pmsId")
    val pmsId: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("charges")
    val charges: GetReservationChargesResponse? = null
)
