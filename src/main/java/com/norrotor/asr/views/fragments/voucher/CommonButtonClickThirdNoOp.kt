/*
 * Function object that does nothing when invoked, an empty no-argument callback.
 */
package com.norrotor.asr.views.fragments.voucher

internal object CommonButtonClickThirdNoOp : () -> Unit {
    override fun invoke() {
    }
}
