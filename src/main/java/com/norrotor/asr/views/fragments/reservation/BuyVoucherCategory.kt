/*
 * String constants naming voucher categories, held in a companion object so callers can read them
 * through the class name without creating an instance.
 */
package com.norrotor.asr.views.fragments.reservation

class BuyVoucherCategory {
    companion object {
        const val All = ""
        const val Birthday = "birthday"
        const val Cash = "cash"
        const val Discount = "discount"
        const val DiscountRate = "discount_rate"
        const val DiscountRoom = "discount_room"
        const val DiscountTotal = "discount_total"
        const val FreeStay = "free-stay"
        const val Package = "package"
        const val Property = "property"
        const val Rate = "rate"
    }
}
