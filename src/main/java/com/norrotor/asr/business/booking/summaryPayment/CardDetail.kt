/*
 * Gson model pairing a card type with a card code; both fields default to empty strings.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class CardDetail {

    @SerializedName("cardType")
    var cardType: String = ""

    @SerializedName("cardCode")
    var cardCode: String = ""
}
