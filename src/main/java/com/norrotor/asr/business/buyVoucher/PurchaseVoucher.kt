/*
 * Gson-mapped record for one voucher purchase, carrying buyer and receiver contact details
 * alongside order figures and result fields such as an error code and a reservation id; each
 * property's JSON key is the same as its Kotlin name.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, it gets value equality, copy and toString over every property. Because every
 * parameter has a default, it can be built empty and filled through its var setters; the
 * reserved-id, purchased-quantity and cap fields are non-null Int and read 0 when absent.
 */
data class PurchaseVoucher (
    @SerializedName("voucherTitle")  var voucherTitle: String? = null,
    @SerializedName("voucherProgrammeCode") var voucherProgrammeCode: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("purchaserFirstName") var purchaserFirstName: String? = null,
    @SerializedName("purchaserLastName") var purchaserLastName: String? = null,
    @SerializedName("purchaserEmail") var purchaserEmail: String? = null,
    @SerializedName("purchaserAlternativeEmail") var purchaserAlternativeEmail: String? = null,
    @SerializedName("receiverEmail") var receiverEmail: String? = null,
    @SerializedName("receiverFirstName") var receiverFirstName: String? = null,
    @SerializedName("receiverLastName") var receiverLastName: String? = null,
    @SerializedName("receiverMemberId") var receiverMemberId: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("purchasePrice") var purchasePrice: Double? = null,
    @SerializedName("purchaseCode") var purchaseCode: String? = null,
    @SerializedName("errorCode") var errorCode: String? = null,
    @SerializedName("voucherReservedId") var voucherReservedId: Int = 0,
    @SerializedName("purchasedQuantity") var purchasedQuantity: Int = 0,
    @SerializedName("voucherCap") var voucherCap: Int = 0,
    @SerializedName("uniqueOrderId") var uniqueOrderId: String? = null
)
