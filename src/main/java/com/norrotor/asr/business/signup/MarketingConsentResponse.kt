/*
 * Gson envelope for the consent reply; the error code and message default to empty, while content
 * has no default.
 */
package com.norrotor.asr.business.signup

import com.google.gson.annotations.SerializedName

data class MarketingConsentResponse(
    @SerializedName("errorCode")
    var errorCode:String="",
    @SerializedName("message")
    var message:String="",
    @SerializedName("content")
    var content:MarketingConsentContent
)
