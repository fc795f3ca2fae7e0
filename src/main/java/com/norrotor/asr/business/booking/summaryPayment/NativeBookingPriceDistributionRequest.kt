/*
 * Request body for the price-distribution call. Each field is written to JSON by Gson under its
 * serialized name, on top of the shared booking request fields. Money amounts and the discount
 * rate are strings, while the conversion rate, dollar-per-point and minimum spend values are
 * doubles that default to 0.0.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

class NativeBookingPriceDistributionRequest : BaseBookingModelRequest() {

    @SerializedName("token")
    var token: String? = null;

    @SerializedName("currency")
    var currency: String? = null;

    @SerializedName("discountRate")
    var discountRate: String? = null;

    @SerializedName("journey")
    var journey: String? = null;

    @SerializedName("minimumPaymentAmount")
    var minimumPaymentAmount: String? = null;

    @SerializedName("totalAmountRedeemed")
    var totalAmountRedeemed: String? = null;

    @SerializedName("voucherAmount")
    var voucherAmount: String? = null;

    @SerializedName("voucherTaggedReservation")
    var voucherTaggedReservation: ArrayList<NBVoucherTaggedReservationDetails>? = null;

    @SerializedName("voucherType")
    var voucherType: String? = null;

    @SerializedName("redeemCurrencyConversionRate")
    var redeemCurrencyConversionRate: Double? = 0.0

    @SerializedName("dollarPerPoint")
    var dollarPerPoint: Double? = 0.0

    @SerializedName("voucherMinSpend")
    var voucherMinSpend: Double? = 0.0

    /**
     * Non-null and starts as an empty list, unlike the other collection field, so callers can add
     * folio entries without first creating the list.
     */
    @SerializedName("folio")
    var folio = ArrayList<Folio>()

    @SerializedName("asrParticipating")
    var asrParticipating: Boolean? = false

    @SerializedName("corporateCode")
    var corporateCode: String? = null;

}
