/*
 * A single callback with no arguments, so implementers receive the event but no data.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface INativeBookingGuestFlowInterface {
  fun guestSuccessFullSignIn()
}
