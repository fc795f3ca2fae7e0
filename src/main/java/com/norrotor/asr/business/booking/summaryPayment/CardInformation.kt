/*
 * Gson model for one payment card's data, with every string defaulting to empty and both flags to
 * false.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class CardInformation {
    @SerializedName("cardNumber")
    var cardNumber: String = ""

    @SerializedName("expireDate")
    var expireDate: String = ""

    @SerializedName("seriesCode")
    var seriesCode: String = ""

    @SerializedName("cardHolderName")
    var cardHolderName: String = ""

    @SerializedName("cardCode")
    var cardCode: String = ""

    /**
     * Unannotated fields map to JSON keys spelled exactly as the property names, such as oPGToken.
     */
    var creditCardDisplayName: String = ""

    var isDefault: Boolean = false

    var otherPaymentOption: Boolean = false

    var oPGToken: String = ""

    var merchantID: String = ""
}
