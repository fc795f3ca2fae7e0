/*
 * Request body for looking up the cards a property supports, keyed by message id, member id and
 * property code.
 */
package com.norrotor.asr.business.booking.summaryPayment

import com.google.gson.annotations.SerializedName

class PropertySupportedCardInput {

    @SerializedName("messageId")
    var messageId: String = ""

    @SerializedName("memberId")
    var memberId: String = ""

    @SerializedName("propertyCode")
    var propertyCode: String = ""

}
