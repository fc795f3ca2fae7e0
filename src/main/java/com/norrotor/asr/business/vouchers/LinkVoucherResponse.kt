/*
 * Adds a status and a voucher list to the base response; Gson and Java serialization both skip the
 * @Transient isSuccess and message.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class LinkVoucherResponse : BaseRedeemVoucherResponse() {
    @SerializedName("status")
    lateinit var status: String

    @SerializedName("voucher")
    lateinit var vouchers: List<RedeemVoucher>

    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
