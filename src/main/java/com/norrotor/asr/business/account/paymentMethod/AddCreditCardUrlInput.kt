/*
 * Gson request body whose fields are all nullable and default to null. The keys mix camelCase and
 * snake_case, and language has no annotation, so it is serialized under its property name.
 */
package com.norrotor.asr.business.account.paymentMethod

import com.google.gson.annotations.SerializedName

data class AddCreditCardUrlInput(
    @SerializedName("messageId")
    var messageId : String? = null ,
    @SerializedName("memberId")
    var memberId : String? = null,
    @SerializedName("payer_email")
    var payerEmail : String? = null,
    @SerializedName("transaction_type")
    var transactionType : String? = null,
    @SerializedName("order_id")
    var orderId : String? = null,
    var language : String? = null
)
