/*
 * Gson-mapped result of a tier maintenance call, carrying spend totals, error fields, tier code
 * and expiry, and per-tier details.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

class MaintainTierResponse {
    @SerializedName("currentSpend")
    var currentSpend: Double = 0.0
    @SerializedName("currentSpendPrefCurrency")
    var currentSpendPrefCurrency: Double = 0.0
    @SerializedName("messageId")
    var messageId: String = ""
    @SerializedName("memberId")
    var memberId: String = ""
    @SerializedName("errorCode")
    var errorCode: String = ""
    @SerializedName("errorMessage")
    var errorMessage: String = ""
    @SerializedName("currentTierCode")
    var currentTierCode: String = ""
    @SerializedName("tierExpiryDate")
    var tierExpiryDate: String = ""
    @SerializedName("programmeCode")
    var programmeCode: String = ""
    @SerializedName("tierInfo")
    var tierInfo: List<TierInfo> = arrayListOf()

    /**
     * Gson skips transient fields, so this flag and the message below keep their defaults after
     * parsing unless set in code.
     */
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
