/*
 * Gson request body where the Kotlin pmsResId property is written under the JSON key pmsId. Every
 * field defaults to empty.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

data class EmailInvoiceInput(
    @SerializedName("messageId") val messageId: String? = "",
    @SerializedName("memberId") val memberId: String? = "",
    @SerializedName("pmsId") val pmsResId: String? = "",
    @SerializedName("propertyCode") val propertyCode: String? = ""
)
