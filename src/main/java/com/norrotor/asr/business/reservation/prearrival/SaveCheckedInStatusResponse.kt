/*
 * Gson-mapped reply to the save request, carrying a message identifier and a status string.
 */
package com.norrotor.asr.business.reservation.prearrival

import com.google.gson.annotations.SerializedName

data class SaveCheckedInStatusResponse(
    @SerializedName("messageId")
    var messageId : String? = null,
    @SerializedName("status")
    var status : String? = null,
)
