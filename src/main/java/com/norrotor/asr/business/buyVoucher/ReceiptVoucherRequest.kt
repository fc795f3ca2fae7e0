/*
 * Gson-mapped request holding a subset of the purchase fields: voucher title, quantity, purchaser
 * name and email, and receiver email.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so instances compare by identity; every property is
 * nullable and defaults to null.
 */
class ReceiptVoucherRequest(
    @SerializedName("voucherTitle") var voucherTitle: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("purchaserFirstName") var purchaserFirstName: String? = null,
    @SerializedName("purchaserLastName") var purchaserLastName: String? = null,
    @SerializedName("purchaserEmail") var purchaserEmail: String? = null,
    @SerializedName("receiverEmail") var receiverEmail: String? = null,
)
