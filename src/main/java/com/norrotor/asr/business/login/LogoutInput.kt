/*
 * Logout request body; SerializedName fixes each JSON key, and an omitted field defaults to an
 * empty string.
 */
package com.norrotor.asr.business.login

import com.google.gson.annotations.SerializedName

data class LogoutInput (
    @SerializedName("action")
    val action: String? = "",
    @SerializedName("token")
    val token: String? = "",
    @SerializedName("memberId")
    val memberId: String? = ""
)
