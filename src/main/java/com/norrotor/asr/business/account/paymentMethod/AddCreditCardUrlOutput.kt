/*
 * Gson response model using snake_case keys, unlike the camelCase messageId and memberId of the
 * request. Any key missing from the JSON leaves its field null.
 */
package com.norrotor.asr.business.account.paymentMethod

import com.google.gson.annotations.SerializedName

data class AddCreditCardUrlOutput(
    @SerializedName("message_id")
    var messageId : String? = null ,
    @SerializedName("member_id")
    var memberId : String? = null,
    @SerializedName("order_id")
    var orderId : String? = null,
    @SerializedName("payment_url")
    var paymentUrl : String? = null,
)
