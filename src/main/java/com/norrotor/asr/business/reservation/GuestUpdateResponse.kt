/*
 * Gson response for a guest update, holding messageId, status, pmsMemberId and error details as
 * nullable strings.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

class GuestUpdateResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("pmsMemberId")
    var pmsMemberId: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null

    /**
     * action has no SerializedName, so Gson reads and writes it under its field name, action.
     */
    var action: String? = null
}
