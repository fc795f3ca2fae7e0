/*
 * Gson model for a stay's charge breakdown, where charge categories such as accommodation,
 * utilities, extras and add-ons each pair with a matching tax field, alongside redemption,
 * rate-plan and confirmation details. Every amount is carried as a nullable string, so a missing
 * key stays null and any numeric parsing falls to the caller.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class Folio {
    /**
     * Kept as text exactly as received; no conversion or validation happens here.
     */
    @SerializedName("accomm")
    var accomm: String? = null

    @SerializedName("accommTax")
    var accommTax: String? = null

    @SerializedName("addons")
    var addons: String? = null

    @SerializedName("addonsTax")
    var addonsTax: String? = null

    @SerializedName("amountRedeemed")
    var amountRedeemed: String? = null

    @SerializedName("bonusPointsRedeemed")
    var bonusPointsRedeemed: String? = null

    @SerializedName("bonusAmountRedeemed")
    var bonusAmountRedeemed: String? = null

    @SerializedName("campaignName")
    var campaignName: String? = null

    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("electricity")
    var electricity: String? = null

    @SerializedName("electricityTax")
    var electricityTax: String? = null

    @SerializedName("extras")
    var extras: String? = null

    @SerializedName("extrasTax")
    var extrasTax: String? = null

    @SerializedName("gas")
    var gas: String? = null

    @SerializedName("gasTax")
    var gasTax: String? = null

    @SerializedName("pabx")
    var pabx: String? = null

    @SerializedName("pabxTax")
    var pabxTax: String? = null

    @SerializedName("pmsId")
    var pmsId: String? = null

    @SerializedName("pointsRedeemed")
    var pointsRedeemed: String? = null

    @SerializedName("ratePlanIdentifier")
    var ratePlanIdentifier: String? = null

    @SerializedName("ratePlanTemplate")
    var ratePlanTemplate: String? = null

    @SerializedName("voucherRedeemed")
    var voucherRedeemed: String? = null

    @SerializedName("water")
    var water: String? = null

    @SerializedName("waterTax")
    var waterTax: String? = null

    /**
     * Unlike the string fields, the two flags below start false rather than null, though a JSON
     * null still overwrites them.
     */
    @SerializedName("voucherUsed")
    var voucherUsed: Boolean? = false

    @SerializedName("subsidyAmount")
    var subsidyAmount: Boolean? = false
}
