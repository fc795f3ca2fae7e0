/*
 * Gson request input for fetching health declaration questions, keyed by messageId, memberId,
 * language and propertyCode. All four are nullable strings that start null.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName

class GetHealthDeclationQuestionsInput {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("propertyCode")
    var propertyCode: String? = null
}
