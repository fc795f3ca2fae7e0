package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

/**
 * Callback asking the implementer to delete the room at a position.
 */
interface INativeBookingRoomSelectionBottomSheet {
    fun deleteRoom(position: Int)
}
