/*
 * Callback that does nothing when invoked, for use where a no-argument action is required.
 */
package com.norrotor.asr.views.fragments.dashboard

internal object BuyPointsErrorAction : Function0<Unit> {

    override fun invoke() {
    }
}
