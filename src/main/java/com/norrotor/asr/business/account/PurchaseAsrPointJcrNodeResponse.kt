/*
 * Gson fills termsAndConditions from the JSON key purchasePointTermAndCondition, leaving null when
 * missing.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

data class PurchaseAsrPointJcrNodeResponse(
    @SerializedName("purchasePointTermAndCondition")
    var termsAndConditions: String? = null,
)
