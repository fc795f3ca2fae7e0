/*
 * Holds four required, non-null strings naming the message, member, language and voucher
 * programme.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

data class VoucherDetailRequest(
    val messageId: String,
    val memberId: String,
    val language: String,
    val voucherProgrammeCode: String
)
