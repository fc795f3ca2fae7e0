/*
 * Callback that hands an add-on entry, its index and an occupancy count string to the screen.
 */
package com.norrotor.asr.adapters.nativebooking

import com.norrotor.asr.business.booking.propertylisting.AddOnList

interface INativeBookingAddOnsAdapter {

    fun callAddOnsDetailsFromScreen(addOnList: AddOnList, index: Int, maxOccupancyCount: String)
}
