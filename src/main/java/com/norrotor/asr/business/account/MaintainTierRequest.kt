/*
 * Request body for a tier maintenance call; Gson serializes each field under a key identical to
 * its name.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

class MaintainTierRequest {
    @SerializedName("token")
    var token: String = ""
    @SerializedName("messageId")
    var messageId: String = ""
    @SerializedName("memberId")
    var memberId: String = ""
    @SerializedName("currency")
    var currency: String = ""
}
