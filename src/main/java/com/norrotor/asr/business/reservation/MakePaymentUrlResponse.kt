/*
 * Holds a payment URL reply; Gson maps snake_case keys to camelCase properties, and absent keys
 * keep empty-string defaults while explicit nulls become null.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class MakePaymentUrlResponse(
    @SerializedName("message_id")
    val messageId: String? = "",
    @SerializedName("member_id")
    val memberId: String? = "",
    @SerializedName("order_id")
    val orderId: String? = "",
    @SerializedName("transaction_id")
    val transactionId: String? = "",
    @SerializedName("payment_url")
    val paymentUrl: String? = ""
)
