/*
 * Mutable counts and amounts for mySelf and gift purchases, all starting at zero.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

data class VoucherPurchaseSelectedOptions (
	var mySelfCount : Int = 0,
	var giftCount : Int = 0,
	var mySelfTotalAmount : Double = 0.0,
	var giftTotalAmount : Double = 0.0
)
