/*
 * Function object that does nothing when called, an empty callback.
 */
package com.norrotor.asr.views.fragments.voucher

internal object RemoveVoucherNoOp : () -> Unit {
    override fun invoke() {
    }
}
