/*
 * Gson result of an invoice email request: status, or error code and message, each defaulting to
 * an empty string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class EmailInvoiceOutput(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("status") val status: String? = "",
    @SerializedName("errorCode") val errorCode: String? = "",
    @SerializedName("errorMessage") val errorMessage: String? = ""
)
