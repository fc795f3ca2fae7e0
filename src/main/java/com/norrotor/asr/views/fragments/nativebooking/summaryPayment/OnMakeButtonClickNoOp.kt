/*
 * Supplies a shared callback with no arguments that performs no action.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

internal object OnMakeButtonClickNoOp : () -> Unit {
    override fun invoke() = Unit
}
