/*
 * Request payload for modifying a native booking. It repeats the initiate payload's fields and
 * adds the existing confirmation number, the previous rate plan channel and a list of
 * voucher-tagged reservations.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.addons.Addon

import java.util.ArrayList

class NativeBookingModifyReservation : BaseNativeBookingReservation() {
    @SerializedName("addOns")
    var addOns: ArrayList<Addon>? = null

    @SerializedName("bonusAmountRedeemed")
    var bonusAmountRedeemed: String? = null

    @SerializedName("bonusPointsRedeemed")
    var bonusPointsRedeemed: String? = null

    @SerializedName("campaignName")
    var campaignName: String? = null

    /**
     * Identifies the reservation being changed, which the initiate payload has no field for.
     */
    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("noOfAdults")
    var noOfAdults: String? = null

    @SerializedName("noOfChildren")
    var noOfChildren: String? = null

    @SerializedName("oldRatePlanChannel")
    var oldRatePlanChannel: String? = null

    @SerializedName("ratePlanTemplate")
    var ratePlanTemplate: String? = null

    @SerializedName("totalStayRateBeforeTax")
    var totalStayRateBeforeTax: String? = null

    @SerializedName("totalTaxes")
    var totalTaxes: String? = null

    /**
     * Each entry carries only a confirmation number, and a null list leaves the key out under
     * Gson's defaults.
     */
    @SerializedName("voucherTaggedReservation")
    var voucherTaggedReservation: ArrayList<VoucherTaggedReservation>? = null

}
