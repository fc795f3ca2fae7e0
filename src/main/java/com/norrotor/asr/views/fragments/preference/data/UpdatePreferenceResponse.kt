/*
 * Holds the reply to a preference update, mapped from JSON by Gson; every field is nullable and
 * mutable, so keys absent from the reply stay null, including the three error fields.
 */
package com.norrotor.asr.views.fragments.preference.data

import com.google.gson.annotations.SerializedName

data class UpdatePreferenceResponse(
    @SerializedName("messageId")
    var messageId: String ?= null,
    @SerializedName("memberId")
    var memberId : String ?= null,
    @SerializedName("status")
    var status: String ?= null,
    @SerializedName("errorCode")
    var errorCode: String? = null,
    @SerializedName("errorDetail")
    var errorDetail: String? = null,
    @SerializedName("errorDescription")
    var errorDescription : String ?= null
)
