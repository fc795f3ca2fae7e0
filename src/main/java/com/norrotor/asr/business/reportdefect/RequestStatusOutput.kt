package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses this constructor, so a key absent from the JSON leaves its non-null field null.
 */
data class RequestStatusOutput(
        @SerializedName("messageId")
        var messageId: String,
        @SerializedName("memberId")
        var memberId: String,
        @SerializedName("currencyConversionRate")
        var currencyConversionRate: String,
        @SerializedName("requestStatus")
        var requestStatus: List<RequestStatus>
)
