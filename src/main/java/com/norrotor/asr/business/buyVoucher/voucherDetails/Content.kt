/*
 * Holds the voucher-detail payload that Gson fills from JSON: its setup, terms, tabs and
 * participating properties.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.offer.ParticipatingProperty
import java.util.ArrayList
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON leave empty objects or lists
 * instead of nulls.
 */
data class Content(

    @SerializedName("voucherSetup")
    var voucherSetup: VoucherSetup? = VoucherSetup(),
    @SerializedName("termsAndConditions")
    var termsAndConditions: TermsAndConditions? = TermsAndConditions(),
    @SerializedName("voucherTabs")
    var voucherTabs: ArrayList<VoucherTabs> = ArrayList(),
    @SerializedName("participatingProperties")
    var participatingProperties: ArrayList<ParticipatingProperty> = arrayListOf()
) : Serializable
