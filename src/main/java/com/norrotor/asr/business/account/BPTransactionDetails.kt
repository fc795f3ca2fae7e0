/*
 * Gson model for one points transaction. SerializedName maps JSON keys to properties, and every
 * field is nullable with a null default, so any key missing from the response stays null.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

data class BPTransactionDetails(
    @SerializedName("date")
    var transactionDateTime: String? = null,
    @SerializedName("pointsType")
    var pointsType: String? = null,
    @SerializedName("sequence")
    var sequence: Int? = null,
    @SerializedName("pointsEarned")
    var pointsEarned: Double? = null,
    @SerializedName("pointsPurchasedAmount")
    var pointsPurchaseAmount: Double? = null,
    @SerializedName("expiry")
    var expiry: String? = null,
    @SerializedName("tierCode")
    var tierCode: Int? = null,
    @SerializedName("tierName")
    var tierName: String? = null,
    @SerializedName("totalNumber")
    var totalNumber: Int? = null,
    @SerializedName("startNumber")
    var startNumber: Int? = null,
    @SerializedName("endNumber")
    var endNumber: Int? = null
)
