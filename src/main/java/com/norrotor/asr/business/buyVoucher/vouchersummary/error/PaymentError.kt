/*
 * Gson model of a payment error response, nesting an ErrorPayload that defaults to an empty one.
 */
package com.norrotor.asr.business.buyVoucher.vouchersummary.error

import com.google.gson.annotations.SerializedName

data class PaymentError(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("errorDescription") var errorDescription: String? = null,
    @SerializedName("errorPayload") var errorPayload: ErrorPayload? = ErrorPayload()
)
