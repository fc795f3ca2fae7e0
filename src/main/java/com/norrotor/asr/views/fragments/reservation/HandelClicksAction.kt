/*
 * A shared callable whose invoke does nothing when a click arrives.
 */
package com.norrotor.asr.views.fragments.reservation

private object HandelClicksAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
