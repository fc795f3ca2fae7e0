/*
 * No-argument callback that asks the implementer to refresh its add-on selection data.
 */
package com.norrotor.asr.views.fragments.nativebooking

interface INativeBookingRoomAddonsFragment {
  fun refreshAddOnsSelectionData()
}
