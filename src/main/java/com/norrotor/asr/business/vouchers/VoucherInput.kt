/*
 * Carries message, member, language and voucher code strings, all required and mutable.
 */
package com.norrotor.asr.business.vouchers

data class VoucherInput(var messageId: String, var memberId: String, var language: String, var voucherCode : String)
