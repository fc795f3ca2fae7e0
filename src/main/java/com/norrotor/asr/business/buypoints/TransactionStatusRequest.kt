/*
 * Holds the fields of a transaction-status query, and Gson writes each one under the JSON key
 * given by its @SerializedName.
 */
package com.norrotor.asr.business.buypoints

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility

class TransactionStatusRequest

{

    // Reading a lateinit property from Kotlin before it is assigned throws
    // UninitializedPropertyAccessException, so every one of these must be set first.
    @SerializedName("messageId")
    lateinit var messageId: String

    @SerializedName("transaction_id")
    lateinit var transactionId: String

    @SerializedName("payment_channel")
    lateinit var paymentChannel: String

    @SerializedName("transactionType")
    lateinit var transactionType: String

    @SerializedName("currency")
    lateinit var currency: String

    @SerializedName("process")
    lateinit var process: String

    @SerializedName("memberId")
    lateinit var memberId: String

    @SerializedName("propertyCode")
    lateinit var propertyCode: String

    @SerializedName("order_id")
    lateinit var orderId: String

    // These two fields have no @SerializedName, so Gson writes them as "version" and "platform".
    // Both are filled from Utility when the object is constructed.
    var version = Utility.getVersionName()

    var platform = Utility.getPlatformName()

}
