/*
 * Gson-mapped reply carrying a status string and an error description, added to whatever
 * BaseBookingModelResponse declares; both stay null when absent.
 */
package com.norrotor.asr.business.payment

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.booking.filter.BaseBookingModelResponse

data class NativeBookingPromotionCodeCCBinResponse(

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("errorDescription")
    var errorDescription: String? = null
):BaseBookingModelResponse()
