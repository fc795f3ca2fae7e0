/*
 * Receives a voucher detail reply parsed by Gson, including content, error details and echoed
 * message and member IDs.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

/**
 * If a JSON key is absent, Gson leaves the matching lateinit field unset, and reading it then
 * throws.
 */
class VoucherInfoResponse {
    @SerializedName("content")
    lateinit var content: VoucherDetailContent

    @SerializedName("errorCode")
    lateinit var errorCode: String

    @SerializedName("errorMessage")
    lateinit var errorMessage: String

    @SerializedName("memberId")
    lateinit var memberId: String

    @SerializedName("message")
    lateinit var message: String

    @SerializedName("messageId")
    lateinit var messageId: String

    /**
     * Transient, so Gson neither reads nor writes it; it stays true unless set after parsing.
     */
    @Transient
    var isSuccess: Boolean = true
}
