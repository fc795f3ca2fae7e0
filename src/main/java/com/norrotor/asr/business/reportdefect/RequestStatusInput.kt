/*
 * Bundles message, member, room, reservation, property and currency fields with a list of request
 * ids for Gson to serialize under the annotated keys.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

/**
 * Elements of registeredRequestIds may be null, unlike the other properties.
 */
data class RequestStatusInput(
    @SerializedName("messageId")
    var messageId: String,
    @SerializedName("memberId")
    var memberId: String,
    @SerializedName("channel")
    var channel: String,
    @SerializedName("roomNumber")
    var roomNumber: String,
    @SerializedName("confirmationNumber")
    var confirmationNumber: String,
    @SerializedName("pmsId")
    var pmsId: String,
    @SerializedName("operation")
    var operation: String,
    @SerializedName("propertyCode")
    var propertyCode: String,
    @SerializedName("registeredRequestIds")
    var registeredRequestIds: List<String?>,
    @SerializedName("currency")
    var currency: String
)
