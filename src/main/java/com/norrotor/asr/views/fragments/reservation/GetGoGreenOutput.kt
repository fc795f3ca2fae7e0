/*
 * Models a Gson-parsed response whose counts and flags all arrive as strings.
 */
package com.norrotor.asr.views.fragments.reservation

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON keys leave empty strings; isReadOnly, the only
 * var, has no SerializedName.
 */
data class GetGoGreenOutput(
    @SerializedName("messageId") val messageId: String = "",
    @SerializedName("memberId") val memberId: String = "",
    @SerializedName("minimumNights") val minimumNights: String = "",
    @SerializedName("skipHousekeeping") val skipHousekeeping: String = "",
    @SerializedName("goGreenPoints") val goGreenPoints: String = "",
    @SerializedName("totalNightsSkipped") val totalNightsSkipped: String = "",
    var isReadOnly: Boolean = false
)
