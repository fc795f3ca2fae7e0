/*
 * Response listing a property's supported card details with a payment code and description,
 * alongside message and member ids.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class PropertySupportedCardOutput {

    @SerializedName("messageId")
    var messageId: String = ""

    @SerializedName("memberId")
    var memberId: String = ""

    @SerializedName("paymentCode")
    var paymentCode: String = ""

    @SerializedName("paymentDescription")
    var paymentDescription: String = ""

    /**
     * Defaults to an empty list, so callers can iterate without a null check when the field is
     * absent.
     */
    @SerializedName("cardDetails")
    var cardDetails: List<CardDetail> = arrayListOf()
}
