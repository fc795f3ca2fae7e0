/*
 * Gson request body that carries the property and member identifiers for an unread-messages query.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class GetUnreadMessagesRequest(
    @SerializedName("propertyId") val propertyId: String = "",
    @SerializedName("memberId") val memberId: String = ""
)
