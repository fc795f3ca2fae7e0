package com.norrotor.asr.views.fragments.nativebooking.apartments

/**
 * Shared callback that does nothing when invoked.
 */
internal object VoucherFlowResponseNoOp : (() -> Unit) {
    /**
     * Empty callback for the voucher flow response.
     *
     */
    override fun invoke() {
        // No Call Back
    }
}
