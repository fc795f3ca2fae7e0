/*
 * Holds a shared callback that takes nothing and does nothing when called.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

internal object ShowFailurePopupNoOp : () -> Unit {
    override fun invoke() = Unit
}
