/*
 * Carries a request to save a go-green setting: message, member, property and PMS identifiers plus
 * the enabled flag, mapped by Gson names.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class SaveGoGreenInput(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
    @SerializedName("propertyCode")
    val propertyCode: String? = "",
    @SerializedName("goGreenEnabled")
    val goGreenEnabled: Boolean? = false,
    @SerializedName("pmsId")
    val pmsId: String? = ""
)
