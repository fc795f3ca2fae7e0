package com.norrotor.asr.business.account.paymentMethod

import com.google.gson.annotations.SerializedName

/**
 * Request body for updating a user's credit card.
 */
data class UpdateCreditCardInput (
    @SerializedName("messageId") var messageId : String? = null,
    @SerializedName("memberId") var memberId : String? = null,
    @SerializedName("ccId") var ccId : String? = null,
    @SerializedName("isDefault") var isDefault: Boolean? = null)
