/*
 * Gson request body of nullable fields, all null by default. messageId and memberId use camelCase
 * keys, the rest snake_case or plain words, and default Gson settings omit null fields from the
 * output.
 */
package com.norrotor.asr.business.account.paymentMethod

import com.google.gson.annotations.SerializedName

data class AddMemberCardInput(
    @SerializedName("messageId")
    var messageId : String? = null ,
    @SerializedName("memberId")
    var memberId : String? = null,
    @SerializedName("order_id")
    var orderId : String? = null,
    @SerializedName("payer_email")
    var payerEmail : String? = null,
    @SerializedName("transaction_id")
    var transactionId : String? = null,
    @SerializedName("process")
    var process : String? = null
)
