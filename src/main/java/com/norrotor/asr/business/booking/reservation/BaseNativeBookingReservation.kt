/*
 * Open base class holding the rate plan and room type codes Gson maps for a reservation; each
 * field starts as an empty string rather than null.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

open class BaseNativeBookingReservation {
    @SerializedName("ratePlanCode")
    var ratePlanCode: String = ""
    @SerializedName("roomTypeCode")
    var roomTypeCode: String = ""
    @SerializedName("ratePlanPaymentType")
    var ratePlanPaymentType: String = ""
    @SerializedName("ratePlanChannel")
    var ratePlanChannel: String = ""
    @SerializedName("ratePlanIdentifier")
    var ratePlanIdentifier: String = ""
}
