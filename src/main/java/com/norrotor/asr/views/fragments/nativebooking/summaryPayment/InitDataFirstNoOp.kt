/*
 * Provides one shared no-argument callback whose invoke does nothing.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

internal object InitDataFirstNoOp : () -> Unit {
    override fun invoke() = Unit
}
