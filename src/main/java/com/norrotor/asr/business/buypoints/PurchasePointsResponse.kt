/*
 * Models the purchase reply that Gson maps through the SerializedName keys, including paymentURL
 * into paymentUrl. errorCode and errorMessage carry failures, while Gson skips the transient
 * success and message fields.
 */
package com.norrotor.asr.business.buypoints

import com.google.gson.annotations.SerializedName

class PurchasePointsResponse {

    /**
     * In case of any error
     */
    @SerializedName(value = "errorCode")
    lateinit var errorCode: String

    /**
     * In case of any error
     */
    @SerializedName(value = "errorMessage")
    lateinit var errorMessage: String

    @SerializedName(value = "transactionId")
    lateinit var transactionId: String

    @SerializedName(value = "orderId")
    lateinit var orderId: String
    @SerializedName(value = "messageId")
    lateinit var messageId: String
    @SerializedName(value = "memberId")
    lateinit var memberId: String

    /**
     * Unlike the lateinit fields, this starts as an empty string, so reading it does not throw
     * when no value was assigned.
     */
    @SerializedName(value = "paymentURL")
    var paymentUrl: String = ""

    /**
     * Starts true and is never read from JSON, because it is transient.
     */
    @Transient
    var success: Boolean = true

    @Transient
    var message: String? = null
}
