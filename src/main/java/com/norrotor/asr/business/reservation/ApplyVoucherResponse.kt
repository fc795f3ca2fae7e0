/*
 * Gson target for a voucher-apply response: a status and the returned vouchers, empty by default.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName

class ApplyVoucherResponse {
    @SerializedName("status")
    lateinit var status: String

    @SerializedName("voucher")
    var vouchers: MutableList<GetApplyVoucherListResponse.Voucher> = mutableListOf()
}
