package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

/**
 * No default or no-arg constructor, so Gson reads a missing "isValid" as false.
 */
data class NativeBookingCheckCodePrefixResponse(
    @SerializedName("isValid")
    val isValid: Boolean
) : BaseBookingModelResponse()
