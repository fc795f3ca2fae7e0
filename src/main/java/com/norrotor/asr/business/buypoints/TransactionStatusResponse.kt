/*
 * Holds the parsed reply to a transaction-status query. Gson fills each annotated field from its
 * JSON key, and skips the @Transient fields, which change only when code sets them.
 */
package com.norrotor.asr.business.buypoints

import com.google.gson.annotations.SerializedName

class TransactionStatusResponse

{

    // memberId is nullable and responseCode defaults to empty, so both can be read even when the
    // JSON lacks their key.
    @SerializedName("member_id")
    var memberId: String?=null

    @SerializedName("response_code")
    var responseCode:String = ""

    // If the JSON has no key for a lateinit field, the field stays unset, and reading it from
    // Kotlin throws UninitializedPropertyAccessException.
    @SerializedName("transaction_id")
    lateinit var transactionId: String

    @SerializedName("acquirer_transaction_id")
    lateinit var  acquirerTransactionId: String
    @SerializedName("response_msg")
    lateinit var responseMsg: String


    @SerializedName("merchantId")
    lateinit var merchantId:String

    @SerializedName("exp_date")
    lateinit var expDate:String

    @SerializedName("ccType")
    lateinit var ccType:String

    @SerializedName("request_amount")
    lateinit var requestAmount:String

    @SerializedName("request_ccy")
    lateinit var requestCcy:String

    @SerializedName("authorized_amount")
    lateinit var authorizedAmount:String

    @SerializedName("authorized_ccy")
    lateinit var authorizedCcy:String

    @SerializedName("payer_name")
    lateinit var payerName:String

    @SerializedName("paymentMode")
    lateinit var paymentMode: String

    // These two properties hold the values under the keys first_6_CreditCard and
    // last_4_CreditCard.
    @SerializedName("first_6_CreditCard")
    lateinit var firstCreditCard:String

    @SerializedName("last_4_CreditCard")
    lateinit var lastCreditCard:String

    // Kotlin's @Transient marks the JVM field transient, and Gson leaves transient fields out of
    // both parsing and writing.
    @Transient
    var showCheckoutProcessPopup : Boolean = false

    @SerializedName("URL_Generated")
    lateinit var  urlGenerated: String;

    @SerializedName("errorCode")
    var errorCode : String? = null

    @SerializedName("errorMessage")
    var errorMessage : String? = null

    @SerializedName("order_id")
    lateinit var orderId :String

    @SerializedName("messageId")
    lateinit var messageId:String

    // isSuccess starts as true on every new instance, because Gson never sets it.
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
