package com.norrotor.asr.business.booking.search

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

/**
 * isValid defaults to false, so Gson reads a missing "isValid" as false.
 */
data class NativeBookingCheckCodePrefixResponse(
    @SerializedName("isValid")
    val isValid: Boolean = false
) : BaseBookingModelResponse() {
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
