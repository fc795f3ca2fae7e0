package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a key absent from the JSON keeps its default.
 */
data class RequestStatusOutput(
        @SerializedName("messageId")
        var messageId: String = "",
        @SerializedName("memberId")
        var memberId: String = "",
        @SerializedName("currencyConversionRate")
        var currencyConversionRate: String = "",
        @SerializedName("requestStatus")
        var requestStatus: List<RequestStatus> = listOf()
)
