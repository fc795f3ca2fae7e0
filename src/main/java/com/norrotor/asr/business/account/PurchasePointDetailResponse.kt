/*
 * Response read by Gson, with the balance kept as a string; transactionDetails maps to
 * lstTransactionDetails, and the list and its entries may be null.
 */
package com.norrotor.asr.business.account

import com.google.gson.annotations.SerializedName

data class PurchasePointDetailResponse(
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("pointsPurchaseBalance")
    var pointsPurchaseBalance: String? = null,
    @SerializedName("transactionDetails")
    var lstTransactionDetails: List<BPTransactionDetails?>? = null
)
