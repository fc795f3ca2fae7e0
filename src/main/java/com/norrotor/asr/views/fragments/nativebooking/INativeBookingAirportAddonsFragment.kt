/*
 * Callback that hands the implementer an airport add-on total as a nullable string.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface INativeBookingAirportAddonsFragment {
  fun updateAirportAddons(totalAmount: String?)
}
