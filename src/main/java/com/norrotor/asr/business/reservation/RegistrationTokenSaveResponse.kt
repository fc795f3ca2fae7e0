/*
 * Holds a messageId and status, which Gson reads from the matching JSON keys.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class RegistrationTokenSaveResponse(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("status")
    val status: String? = ""
)
