/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package com.norrotor.asr.views.fragments.reservation

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
