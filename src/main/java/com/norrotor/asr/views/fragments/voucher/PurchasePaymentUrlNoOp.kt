/*
 * Function object whose invoke does nothing, an empty no-argument action.
 */
package com.norrotor.asr.views.fragments.voucher

internal object PurchasePaymentUrlNoOp : () -> Unit {
    override fun invoke() {
    }
}
