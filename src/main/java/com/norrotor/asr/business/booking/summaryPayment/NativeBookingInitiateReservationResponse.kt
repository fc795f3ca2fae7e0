/*
 * Gson model for a started reservation, holding order and transaction ids, a payment URL and a
 * reservations list.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class NativeBookingInitiateReservationResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("paymentURL")
    var paymentURL: String? = null

    @SerializedName("reservations")
    var reservations: ArrayList<NativeBookingReservationDetails>? = null

    /**
     * Both the list and its entries are nullable, so a JSON array containing null yields null
     * elements.
     */
    @SerializedName("errorDetail")
    var errorDetail: ArrayList<ErrorDetails?>? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null
}
