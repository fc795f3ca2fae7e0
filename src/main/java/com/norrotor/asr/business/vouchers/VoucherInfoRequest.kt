/*
 * Describes a voucher detail request whose five string fields are bound by Gson to JSON keys of
 * the same names.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

/**
 * All fields are lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class VoucherInfoRequest {
    @SerializedName("language")
    lateinit var language: String

    @SerializedName("memberId")
    lateinit var memberId: String

    @SerializedName("messageId")
    lateinit var messageId: String

    @SerializedName("token")
    lateinit var token: String

    @SerializedName("voucherProgrammeCode")
    lateinit var voucherProgrammeCode: String
}
