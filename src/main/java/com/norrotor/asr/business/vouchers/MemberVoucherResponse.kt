package com.norrotor.asr.business.vouchers

class MemberVoucherResponse(var messageId: String, var memberId: String, var voucher: List<VoucherModal>, var isRWDEnabled: Boolean)
