/*
 * Member voucher result whose constructor arguments all have defaults; myVouchers has no backing
 * field and only reads and writes voucher.
 */
package com.norrotor.asr.business.vouchers

class MemberVoucherResponse(var messageId: String = "", var memberId: String = "", var voucher: List<VoucherModal> = listOf(), var isRWDEnabled: Boolean = false) {
    @Transient
    var isSuccess: Boolean = true

    @Transient
    var message: String? = null

    var myVouchers: List<VoucherModal>
        get() = voucher
        set(value) { voucher = value }
}
