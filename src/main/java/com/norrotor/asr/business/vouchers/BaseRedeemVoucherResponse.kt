/*
 * Open, Serializable base that Gson fills for voucher responses; errorCode and memberId stay null
 * when the payload lacks them.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class BaseRedeemVoucherResponse : Serializable {
    @SerializedName("errorCode")
    var errorCode: String? = null

    @SerializedName("errorMessage")
    lateinit var errorMessage: String

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("messageId")
    lateinit var messageId: String
}
