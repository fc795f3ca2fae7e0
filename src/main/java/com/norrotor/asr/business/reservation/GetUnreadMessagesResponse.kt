/*
 * Gson response for the unread-messages query. It holds a nullable boolean content flag, an
 * errorCode and a message, and each field has a default used when it is omitted.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GetUnreadMessagesResponse(
    @SerializedName("errorCode") val errorCode: Int? = 0,
    @SerializedName("message") val message: String? = "",
    @SerializedName("content") val content: Boolean? = false
)
