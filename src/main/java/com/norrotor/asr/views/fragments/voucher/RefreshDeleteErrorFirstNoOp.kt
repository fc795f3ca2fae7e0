/*
 * Empty no-argument callback. Invoking it has no effect at all.
 */
package com.norrotor.asr.views.fragments.voucher

internal object RefreshDeleteErrorFirstNoOp : () -> Unit {
    override fun invoke() {
    }
}
