/*
 * Holds the reply to a point-purchase check. canGoToForm returns true only when the available SGD
 * amount parses to a number above zero.
 */
package com.norrotor.asr.business.buypoints

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.ASRLoger

class VerifyPointPurchaseResponse

{

    @SerializedName("messageId")
    lateinit var messageId: String

    @SerializedName("availablePurchaseAmountSGD")
    lateinit var availablePurchaseAmountSGD: String

    @SerializedName("preferredCurrencyAmount")
    lateinit var preferredCurrencyAmount: String

    @SerializedName("errorCode")
    lateinit var errorCode: String

    @SerializedName("errorMessage")
    lateinit var errorMessage: String

    fun canGoToForm() : Boolean {
        return try {
            // For example, "150.00" gives true, and "0" gives false. Text such as "abc", or an
            // unset field, throws, and the catch logs the error and returns false.
            availablePurchaseAmountSGD.toDouble() > 0
        } catch (e: Exception) {
            ASRLoger.writeError(e.message.toString())
            return false
        }
    }
}
