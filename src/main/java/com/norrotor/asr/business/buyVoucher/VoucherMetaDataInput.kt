/*
 * Groups a message id, member id and programme code list as read-only values.
 */
package com.norrotor.asr.business.buyVoucher

data class VoucherMetaDataInput(
    val messageId: String,
    val memberId: String,
    val voucherProgrammeCode: List<String>,
)
