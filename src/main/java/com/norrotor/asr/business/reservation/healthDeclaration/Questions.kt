/*
 * Carries the text of ten questions along with errorCode, errorMessage, memberId and messageId.
 * All fields are nullable strings that Gson fills from the matching JSON keys.
 */
package com.norrotor.asr.business.reservation.healthDeclaration

import com.google.gson.annotations.SerializedName

class Questions {
    /**
     * Any key absent from the JSON leaves its field null, so a reply carrying only error details
     * has all ten questions null.
     */
    @SerializedName("errorCode")
    var errorCode: String? = null
    @SerializedName("errorMessage")
    var errorMessage: String? = null
    @SerializedName("question1")
    var question1: String? = null
    @SerializedName("question2")
    var question2: String? = null
    @SerializedName("question3")
    var question3: String? = null
    @SerializedName("question4")
    var question4: String? = null
    @SerializedName("question5")
    var question5: String? = null
    @SerializedName("question6")
    var question6: String? = null
    @SerializedName("question7")
    var question7: String? = null
    @SerializedName("question8")
    var question8: String? = null
    @SerializedName("question9")
    var question9: String? = null
    @SerializedName("question10")
    var question10: String? = null
    @SerializedName("memberId")
    var memberId: String? = null
    @SerializedName("messageId")
    var messageId: String? = null
}
