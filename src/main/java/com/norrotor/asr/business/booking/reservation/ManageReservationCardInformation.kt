/*
 * Holds card code, holder name, number and type as nullable strings mapped from JSON by Gson.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ManageReservationCardInformation : Serializable {
    @SerializedName("cardCode")
    var CardCode: String? = null
    @SerializedName("cardHolderName")
    var CardHolderName: String? = null
    @SerializedName("cardNumber")
    var CardNumber: String? = null
    /**
     * This JSON key alone is capitalized.
     */
    @SerializedName("CardType")
    var cardType: String? = null
}
