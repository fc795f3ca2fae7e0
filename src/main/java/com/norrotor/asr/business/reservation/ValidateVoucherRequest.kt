/*
 * Holds the body of a voucher validation request as an immutable value that Gson maps to JSON, one
 * key per property with the same name; nothing here checks or computes amounts.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its empty string, false or
 * zero, but an explicit JSON null still sets the field to null.
 */
data class ValidateVoucherRequest(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("voucherCode") val voucherCode: String? = "",
    @SerializedName("redeemJourney") val redeemJourney: Boolean? = false,
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("prefCurrency") val prefCurrency: String? = "",
    @SerializedName("propertyCode") val propertyCode: String? = "",
    @SerializedName("totalReservationAmount") val totalReservationAmount: Double? = 0.0,
    @SerializedName("amountDue") val amountDue: Double? = 0.0,
    @SerializedName("noOfReservations") val noOfReservations: Int? = 0
)
