/*
 * Gson fills this class from voucher search JSON using the SerializedName keys, while isSuccess
 * and message stay outside the JSON mapping.
 */
package com.norrotor.asr.business.buyVoucher

import com.google.gson.annotations.SerializedName

data class SearchVoucherResponse(

    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("memberId") var memberId: String? = null,
    @SerializedName("voucher") var voucher: ArrayList<Voucher> = arrayListOf(),
    @SerializedName("totalNumber") var totalNumber: Int? = null,
    @SerializedName("startNumber") var startNumber: Int? = null,
    @SerializedName("endNumber") var endNumber: Int? = null

) {
    /**
     * Gson skips transient fields by default, so this keeps its initial true until code sets it.
     */
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null
}
