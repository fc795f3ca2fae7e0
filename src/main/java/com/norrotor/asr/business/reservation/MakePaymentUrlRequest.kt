/*
 * Holds the JSON body for requesting a payment URL, serialized by Gson under the SerializedName
 * keys, which mix camelCase and snake_case. It carries the amount and identifiers as strings, a
 * list of Folio charge splits, totals for loyalty points redemption and voucher details. It also
 * stamps the app platform and version when an instance is built.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility

/**
 * Every property has a default, so callers set only what a payment needs. Gson skips only nulls by
 * default, so unset strings go out as empty strings and unset voucher numbers as 0.0. platform and
 * version have no SerializedName, so they are written under their property names. Their Utility
 * defaults are evaluated each time an instance is built without them.
 */
data class MakePaymentUrlRequest(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("confirmationNumber")
    val confirmationNumber: List<String>? = listOf(),
    @SerializedName("propertyCode")
    val propertyCode: String? = "",
    @SerializedName("payment_type")
    val paymentType: String? = "",
    @SerializedName("order_id")
    val orderId: String? = "",
    @SerializedName("language")
    val language: String? = "",
    @SerializedName("payer_id")
    val payerId: String? = "",
    @SerializedName("payment_channel")
    val paymentChannel: String? = "",
    @SerializedName("payer_email")
    val payerEmail: String? = "",
    @SerializedName("merchant_reference")
    val merchantReference: List<String>? = listOf(),
    @SerializedName("folio")
    val folio: List<Folio>? = listOf(),

    @SerializedName("totalPointsRedeemed")
    val totalPointsRedeemed: String? = "",
    @SerializedName("totalAmountRedeemed")
    val totalAmountRedeemed: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
    @SerializedName("transactionType")
    val transactionType: String? = "",

    @SerializedName("voucherAmount")
    val voucherAmount: String = "",
    @SerializedName("voucherCode")
    val voucherCode: String = "",
    @SerializedName("voucherProgrammeCode")
    val voucherProgrammeCode: String = "",
    @SerializedName("voucherType")
    val voucherType: String = "",
    @SerializedName("voucherTitle")
    val voucherTitle: String = "",
    @SerializedName("redeemCurrencyConversionRate")
    val redeemCurrencyConversionRate: Double = 0.0,
    @SerializedName("dollarPerPoint")
    val dollarPerPoint: Double = 0.0,
    @SerializedName("voucherMinSpend")
    val voucherMinSpend: Double = 0.0,

    var platform: String = Utility.getPlatformName(),
    var version: String = Utility.getVersionName(),
) {


    // One folio entry ties the charge categories and any points redemption to a confirmationNumber
    // and pmsId. All values, amounts included, are nullable strings.
    data class Folio(
        @SerializedName("accomm")
        val accomm: String? = "",
        @SerializedName("extras")
        val extras: String? = "",
        @SerializedName("gas")
        val gas: String? = "",
        @SerializedName("pabx")
        val pabx: String? = "",
        @SerializedName("electricity")
        val electricity: String? = "",
        @SerializedName("water")
        val water: String? = "",
        @SerializedName("confirmationNumber")
        val confirmationNumber: String? = "",
        @SerializedName("pmsId")
        val pmsId: String? = "",

        @SerializedName("pointsRedeemed")
        val pointsRedeemed: String? = "",
        @SerializedName("amountRedeemed")
        val amountRedeemed: String? = "",
    )
}
