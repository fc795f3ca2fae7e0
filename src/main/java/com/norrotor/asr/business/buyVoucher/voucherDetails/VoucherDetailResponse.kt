/*
 * Models a voucher-detail reply whose fields Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherDetailResponse(
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("content")
    var content: Content? = Content()
) : Serializable {
    /**
     * Transient, so Gson and Java serialization both skip it; declared outside the constructor, so
     * equals and hashCode ignore it.
     */
    @Transient
    var isSuccess: Boolean = true
}
