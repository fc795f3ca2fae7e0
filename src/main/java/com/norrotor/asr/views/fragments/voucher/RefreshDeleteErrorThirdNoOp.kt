/*
 * No-argument function object whose body is empty, so invoking it does nothing.
 */
package com.norrotor.asr.views.fragments.voucher

internal object RefreshDeleteErrorThirdNoOp : () -> Unit {
    override fun invoke() {
    }
}
