/*
 * Exposes a shared no-op callback, invoked with no arguments, that returns Unit.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

internal object RemoveVoucherNoOp : () -> Unit {
    override fun invoke() = Unit
}
