/*
 * A single shared zero-argument function object that returns Unit and has no effect.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

internal object InitDataSecondNoOp : () -> Unit {
    override fun invoke() = Unit
}
