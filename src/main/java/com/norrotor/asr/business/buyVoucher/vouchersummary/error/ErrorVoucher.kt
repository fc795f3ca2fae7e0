/*
 * Gson model for one entry of an error payload's vouchers array.
 */
package com.norrotor.asr.business.buyVoucher.vouchersummary.error

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and fields missing from
 * the JSON keep these values; title and customErrorMessage have no annotation, so Gson maps them
 * by their own names.
 */
data class ErrorVoucher(
    @SerializedName("errorCode") var errorCode: String = "",
    @SerializedName("voucherProgrammeCode") var voucherProgrammeCode: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("purchaserEmail") var purchaserEmail: String? = null,
    @SerializedName("voucherReservedId") var voucherReservedId: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("purchasedQuantity") var purchasedQuantity: Int? = null,
    @SerializedName("voucherCap") var voucherCap: Int? = null,
    var title: String = "",
    var customErrorMessage: String = ""
)
