/*
 * Plain holder of message id, member id, language and voucher code.
 */
package com.norrotor.asr.business.vouchers

class MemberVoucherrequest(var messageId: String,
                           var memberId: String,
                           var language: String,
                           var voucherCode: String)
