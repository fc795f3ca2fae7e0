/*
 * Callbacks for taps on rows of a price breakdown, each identified by its list position.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

interface INativeBookingPriceBreakDownFragment {
    fun chargesPerItemClick(position :Int)
    fun reedemedAsrPointsClick(position: Int)
}
