/*
 * Holds the body of a card-removal request. SerializedName fixes the JSON keys, which mix
 * camelCase and snake_case. Every field is nullable and defaults to null, and the caller fills it
 * in through the var setters before serializing.
 */
package com.norrotor.asr.business.account.paymentMethod

import com.google.gson.annotations.SerializedName

data class RemoveCardInput(
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("payer_email")
    var payerEmail: String? = null,
    @SerializedName("payer_id")
    var payerId: String? = null,
    @SerializedName("ccId")
    var ccId: String? = null,
    @SerializedName("transaction_type")
    var transactionType: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null
)
