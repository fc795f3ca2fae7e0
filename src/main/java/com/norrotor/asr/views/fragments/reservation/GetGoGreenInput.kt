/*
 * Holds the four identifiers for a Gson-serialized request, each under a JSON key of the same
 * name.
 */
package com.norrotor.asr.views.fragments.reservation

import com.google.gson.annotations.SerializedName

data class GetGoGreenInput (
    @SerializedName("propertyCode")
    val propertyCode: String,
    @SerializedName("pmsId")
    val pmsId: String,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("memberId")
    val memberId: String
)
