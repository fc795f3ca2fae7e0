/*
 * Gson model tying a rate plan and room type to availability and amount flags, which start false
 * but accept JSON null.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class ErrorDetails {
    @SerializedName( "ratePlanCode")
    var ratePlanCode: String? = null

    @SerializedName("roomTypeCode")
    var roomTypeCode: String? = null

    @SerializedName("isAvailable")
    var isAvailable: Boolean? = false

    @SerializedName("isAmountValid")
    var isAmountValid: Boolean? = false
}
