/*
 * Empty no-argument action. Its invoke has no body and no effect.
 */
package com.norrotor.asr.views.fragments.voucher

internal object SimilarDeleteErrorThirdNoOp : () -> Unit {
    override fun invoke() {
    }
}
