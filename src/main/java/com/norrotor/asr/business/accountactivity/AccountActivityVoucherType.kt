/*
 * Two kinds of voucher activity: purchase and gifting.
 */
package com.norrotor.asr.business.accountactivity

enum class AccountActivityVoucherType {
    VoucherPurchase,
    VoucherGifting
}
