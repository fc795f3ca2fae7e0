/*
 * Request body whose fields Gson writes under identical JSON keys; every field is nullable and
 * defaults to null, which Gson by default omits.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

/**
 * startNumber and endNumber are integers here, unlike the string page bounds of
 * PastReservationInput.
 */
data class PurchasePointDetailRequest(
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("startNumber")
    var startNumber: Int? = null,
    @SerializedName("endNumber")
    var endNumber: Int? = null,
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
)
