/*
 * Holds a planned message request body that Gson serializes under the given JSON keys, with every
 * field declared read-only and non-null.
 */
package com.norrotor.asr.business.account.plannedMessage

import com.google.gson.annotations.SerializedName

data class PlannedMessageRequest(
        @SerializedName("memberId") val memberId: String,
        @SerializedName("messageId") val messageId: String,
        @SerializedName("language") val language: String,
        @SerializedName("reservations") val reservations: List<ReservationDetail>,
        @SerializedName("deviceTimeZone") val deviceTimeZone: String)
