/*
 * Gson request body naming the member, language, order, transaction and payment channel. Every
 * field starts null until the caller sets it.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class NativeBookingConfirmReservationRequest {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("transactionId")
    var transactionId: String? = null

    @SerializedName("paymentChannel")
    var paymentChannel: String? = null
}
