/*
 * Request payload for starting a native booking, adding add-ons, bonus redemption, guest counts
 * and rate totals to the base reservation fields.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.addons.Addon

import java.util.ArrayList

/**
 * All properties start null, and under Gson's default settings unset ones are left out of the
 * JSON.
 */
class NativeBookingInitiateReservation : BaseNativeBookingReservation() {
    @SerializedName("addOns")
    var addOns: ArrayList<Addon>? = null

    @SerializedName("bonusAmountRedeemed")
    var bonusAmountRedeemed: String? = null

    @SerializedName("bonusPointsRedeemed")
    var bonusPointsRedeemed: String? = null

    @SerializedName("campaignName")
    var campaignName: String? = null
    /**
     * Guest counts and money amounts are stored as text, so callers must parse them.
     */
    @SerializedName("noOfAdults")
    var noOfAdults: String? = null

    @SerializedName("noOfChildren")
    var noOfChildren: String? = null

    @SerializedName("ratePlanTemplate")
    var ratePlanTemplate: String? = null

    @SerializedName("totalStayRateBeforeTax")
    var totalStayRateBeforeTax: String? = null

    @SerializedName("totalTaxes")
    var totalTaxes: String? = null
}
