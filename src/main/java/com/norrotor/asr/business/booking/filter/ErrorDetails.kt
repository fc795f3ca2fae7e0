/*
 * Gson model of the availability and amount check for one rate plan and room type; both flags
 * default to false, and reading either lateinit code before it is set throws.
 */
package com.norrotor.asr.business.booking.filter

import com.google.gson.annotations.SerializedName

class ErrorDetails {
    @SerializedName("ratePlanCode")
    lateinit var ratePlanCode: String

    @SerializedName("isAvailable")
    var isAvailable = false

    @SerializedName("isAmountValid")
    var isAmountValid = false

    @SerializedName("roomTypeCode")
    lateinit var roomTypeCode: String
}
