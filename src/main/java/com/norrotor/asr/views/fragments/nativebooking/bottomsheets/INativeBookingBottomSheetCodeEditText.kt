/*
 * Callbacks for a row tap by position, a typed code, and code entry with its error-message state.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

interface INativeBookingBottomSheetCodeEditText {
    fun adapterItemClick(pos: Int)
    fun updateUserenteredCodeValue(codeValue: String)
    fun updateEnteredCodeString(codeEntered: String, enteredCodePos: Int, isErrorMsgVisible: Boolean)
}
