/*
 * A shared callable whose invoke does nothing, leaving go-green state unchanged.
 */
package com.norrotor.asr.views.fragments.reservation

private object GoGreenOffNoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
