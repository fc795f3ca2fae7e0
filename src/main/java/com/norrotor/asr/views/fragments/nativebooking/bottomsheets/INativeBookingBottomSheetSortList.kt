package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

/**
 * Callbacks reporting a tapped apartment item or adapter item by position.
 */
interface INativeBookingBottomSheetSortList {
    fun apartmentItemClick(pos: Int)
    fun adapterItemClick(pos: Int)
}
