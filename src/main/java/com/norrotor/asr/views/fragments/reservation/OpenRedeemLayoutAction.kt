/*
 * A callback that opens the redeem layout with the fragment's current charges response.
 */
package com.norrotor.asr.views.fragments.reservation

private class OpenRedeemLayoutAction(private val fragment: ReservationSummaryFragment) : () -> Unit {
    override fun invoke() {
        fragment.setBundleAndOpenRedeemLayout(fragment.chargesResponse)
    }
}
