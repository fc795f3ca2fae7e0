/*
 * Holds a Gson request body with only a message ID and member ID, each defaulting to an empty
 * string.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GetMemberCardRequest(
    @SerializedName("messageId")
    val messageId: String? = "",
    @SerializedName("memberId")
    val memberId: String? = "",
)
