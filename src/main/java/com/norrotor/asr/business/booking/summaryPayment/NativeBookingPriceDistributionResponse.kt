/*
 * Response of the price-distribution call, with bonus amounts and redeemable points as strings
 * plus a folio list.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

class NativeBookingPriceDistributionResponse : BaseBookingModelResponse() {

    @SerializedName("originalBonusMinSpentAmount")
    var originalBonusMinSpentAmount: String? = null;

    @SerializedName("originalBonusRedeemAmount")
    var originalBonusRedeemAmount: String? = null;

    @SerializedName("totalRedeemablePoints")
    var totalRedeemablePoints: String? = null;

    /**
     * Starts as an empty list but is nullable, so an explicit JSON null can still replace it;
     * check for null before iterating.
     */
    @SerializedName("folio")
    var folio: ArrayList<Folio>? = arrayListOf()

}
