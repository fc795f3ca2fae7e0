/*
 * Gson model for a confirmation result: status, response code and message, the reservations list,
 * and errorCode with errorMessage. All fields are nullable and stay null when their key is absent,
 * so callers must check them before use.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class NativeBookingConfirmReservationResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("responseCode")
    var responseCode: String? = null

    @SerializedName("reservations")
    var reservations: ArrayList<NativeBookingReservationDetails>? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @SerializedName("responseMessage")
    var responseMessage: String? = null

    @SerializedName("orderId")
    var orderId: String? = null
}
