/*
 * Holds message and member IDs, either of which may be null, plus a required URL string.
 */
package com.norrotor.asr.business.vouchers

data class VoucherInfoInput(var messageId: String?, var memberId: String?,var url: String)
