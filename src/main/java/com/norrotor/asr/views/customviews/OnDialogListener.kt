/*
 * Callback contract for passing a single string input back from a dialog.
 */
package com.norrotor.asr.views.customviews

interface OnDialogListener {
    fun sendInput(input: String)
}
