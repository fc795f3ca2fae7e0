/*
 * Holds the JSON reply that lists applicable vouchers, which Gson fills in through the
 * SerializedName keys. The outer class carries the message and member identifiers and a list of
 * nested Voucher records. Nothing here computes or checks values, so callers read the raw fields.
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that a reflective
 * parser can use, and keys missing from the JSON keep their defaults.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import java.io.Serializable

/**
 * The voucher list can still end up null if the JSON sends an explicit null for it, so callers
 * should treat null the same as an empty list.
 */
data class GetApplyVoucherListResponse(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("voucher") val voucher: List<Voucher>? = emptyList()
) {
    /**
     * One voucher exactly as the server sends it: dates, codes and amounts stay as raw strings or
     * numbers, with no parsing or range checks. Only minimumPaymentAmount and
     * ccbinsupportedCardList are var, so they can be replaced after parsing. Java serialization of
     * a Voucher also serializes CcbinsupportedCard, so that class must be serializable too, or
     * writing a Voucher fails at runtime.
     */
    data class Voucher(
        @SerializedName("voucherCode") val voucherCode: String? = "",
        @SerializedName("minimumPaymentAmount") var minimumPaymentAmount: String? = null,
        @SerializedName("promoCode") val promoCode: String? = "",
        @SerializedName("issuedDate") val issuedDate: String? = "",
        @SerializedName("expiryDate") val expiryDate: String? = "",
        @SerializedName("redemptionDate") val redemptionDate: String? = "",
        @SerializedName("voucherTitle") val voucherTitle: String? = "",
        @SerializedName("tncURL") val tncURL: String? = "",
        @SerializedName("voucherType") val voucherType: String? = "",
        @SerializedName("category") val category: String? = "",
        @SerializedName("propertyCode") val propertyCode: List<String>? = emptyList(),
        @SerializedName("status") val status: String? = null,
        @SerializedName("voucherProgrammeCode") val voucherProgrammeCode: String? = "",
        @SerializedName("transferable") val transferable: String? = "",
        @SerializedName("minNight") val minNight: Int? = 0,
        @SerializedName("stayFrom") val stayFrom: String? = "",
        @SerializedName("stayTo") val stayTo: String? = "",
        @SerializedName("bookFrom") val bookFrom: String? = "",
        @SerializedName("bookTo") val bookTo: String? = "",
        @SerializedName("voucherAmount") val voucherAmount: Double? = 0.0,
        @SerializedName("discountPercentage") val discountPercentage: Double? = 0.0,
        @SerializedName("maxDiscountedAmount") val maxDiscountedAmount: Double = 0.0,
        @SerializedName("minSpent") val minSpent: Double = 0.0,
        @SerializedName("freeNight") val freeNight: Int? = 0,
        @SerializedName("fixedNight") val fixedNight: Int? = 0,
        @SerializedName("voucherEnTitle") val voucherEnTitle: String? = "",
        @SerializedName("noOfPax") val noOfPax: Int? = 0,
        @SerializedName("amountAfterVoucherApplied") val amountAfterVoucherApplied: Double? = 0.0,
        @SerializedName("amountAfterVoucherAppliedPrefCurrency") val amountAfterVoucherAppliedPrefCurrency: Double? = 0.0,
        @SerializedName("discountedAmount") val discountedAmount: Double? = 0.0,
        @SerializedName("displayVoucher") val displayVoucher: Boolean? = false,
        @SerializedName("totalRedeemablePoints") val totalRedeemablePoints: String? = "",
        @SerializedName("exchangeRate") val exchangeRate: Double? = 0.0,
        @SerializedName("ccbinsupportedCard") var ccbinsupportedCardList: CcbinsupportedCard? = CcbinsupportedCard()
    ) : Serializable

}
