/*
 * Open Gson base class, so subclasses inherit the messageId, errorCode and errorMessage keys.
 */
package com.norrotor.asr.business.booking.filter

import com.google.gson.annotations.SerializedName

open class BaseBookingModelResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null
}
