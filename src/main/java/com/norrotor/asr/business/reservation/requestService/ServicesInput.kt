/*
 * Gson request input for a services query carrying messageId, memberId, language, propertyCode and
 * currency. Each is a mutable nullable string that starts null.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName

class ServicesInput {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("propertyCode")
    var propertyCode: String? = null

    @SerializedName("currency")
    var currency: String? = null
}
