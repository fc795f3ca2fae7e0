/*
 * A Gson-mapped reply to a go-green save, holding a message identifier and a status string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class SaveGoGreenResponse(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("status")
    val status: String? = ""
)
