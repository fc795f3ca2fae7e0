/*
 * Gson request body that sends a list of guest entries for one reservation given by pmsResId. Each
 * entry carries first and last name, an action, a pmsMemberId and an email.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GuestUpdateRequest(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("pmsResId") val pmsResId: String? = "",
    @SerializedName("guests") val guests: List<Guest>? = listOf(),
    @SerializedName("memberId") val memberId: String? = ""
) {
    data class Guest(
        @SerializedName("firstName") val firstName: String? = "",
        @SerializedName("lastName") val lastName: String? = "",
        @SerializedName("action") val action: String? = "",
        @SerializedName("pmsMemberId") val pmsMemberId: String? = "",
        @SerializedName("email") val emailAddress: String? = ""
    )
}
