/*
 * Models the JSON body of a voucher validation reply for Gson to read. Each property is bound to a
 * JSON key by @SerializedName, and two nested card types describe supported card entries. Every
 * field is nullable and has a default, so a reply with missing keys still builds an object.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class ValidateVoucherResponse(

    @SerializedName("messageId")
    val messageId: String? = "",

    @SerializedName("maxDiscountedAmount")
    val maxDiscountedAmount: Double? =0.0,

    @SerializedName("bookFrom")
    val bookFrom: String? = "",

    @SerializedName("transferable")
    val transferable: String? = "",

    @SerializedName("stayFrom")
    val stayFrom: String? = "",

    @SerializedName("complimentary")
    val complimentary: String? = "",

    @SerializedName("bookTo")
    val bookTo: String? = "",

    @SerializedName("noOfPax")
    val noOfPax: Int? = 0,

    @SerializedName("discountPercentage")
    val discountPercentage: Double? = 0.0,

    @SerializedName("propertyCode")
    val propertyCode: List<String>? = emptyList(),

    @SerializedName("stayTo")
    val stayTo: String? = "",

    @SerializedName("freeNight")
    val freeNight: Int? = 0,

    @SerializedName("minNight")
    val minNight: Int? = 0,

    @SerializedName("fixedNight")
    val fixedNight: Int? = 0,

    @SerializedName("voucherEnTitle")
    val voucherEnTitle: String? = "",

    @SerializedName("memberId")
    val memberId: String? = "",

    @SerializedName("voucherAmount")
    val voucherAmount: Double? = 0.0,

    @SerializedName("amountAfterVoucherApplied")
    val amountAfterVoucherApplied: Double? = 0.0,

    @SerializedName("amountAfterVoucherAppliedPrefCurrency")
    val amountAfterVoucherAppliedPrefCurrency: Double? = 0.0,

    @SerializedName("discountedAmount")
    val discountedAmount: Double? = 0.0,

    @SerializedName("displayVoucher")
    val displayVoucher: Boolean? = false,

    @SerializedName("totalRedeemablePoints")
    val totalRedeemablePoints: String? = "",

    @SerializedName("minSpent")
    val minSpent: Double? = 0.0,

    // Uses the vouchers package card type, not the nested class below
    @SerializedName("ccbinsupportedCard")
    val ccbinsupportedCard: com.norrotor.asr.business.vouchers.CcbinsupportedCard? = com.norrotor.asr.business.vouchers.CcbinsupportedCard(),

    @SerializedName("multiCCBinSupportedCard")
    val multiCCBinSupportedCard: List<MultiCCBinSupportedCard>? = emptyList(),

    @SerializedName("minimumPaymentAmount")
    val minimumPaymentAmount: String? = "",

    @SerializedName("category")
    val category: String? = "",

    @SerializedName("promoCode")
    val promoCode: String? = ""
) {
    // Inside this class an unqualified CcbinsupportedCard resolves to this nested type, which is
    // why the ccbinsupportedCard field spells out the vouchers package name.
    data class CcbinsupportedCard(
        @SerializedName("cardType")
        val cardType: String? = "",
        @SerializedName("cardCode")
        val cardCode: String? = ""
    )

    // Element type of the multiCCBinSupportedCard list; Gson builds one instance per JSON array
    // element from its cardType and cardCode keys.
    data class MultiCCBinSupportedCard(
        @SerializedName("cardType")
        val cardType: String? = "",
        @SerializedName("cardCode")
        val cardCode: String? = ""
    )
}
