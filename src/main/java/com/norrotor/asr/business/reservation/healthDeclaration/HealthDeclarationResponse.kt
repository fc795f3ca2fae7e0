/*
 * Gson response for a health declaration call, holding messageId, status, errorCode and
 * errorMessage. These are nullable strings that stay null when the JSON omits them.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName

class HealthDeclarationResponse {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null
}
