/*
 * Holds the Gson-mapped request for an airport transfer on a booking, with each property bound to
 * its same-named JSON key.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName

/**
 * The date and the action are plain strings, and nothing here checks them.
 */
data class NativeBookingAirportTransferInput (
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("confirmationNumber")
    val confirmationNumber: String,
    @SerializedName("flightNo")
    val flightNo: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("propertyCode")
    val propertyCode: String
)
