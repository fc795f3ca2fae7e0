/*
 * Runs as a no-argument callback that hides a pop-up dialog held in a shared reference; the
 * reference must be filled before this runs, or it throws UninitializedPropertyAccessException.
 */
package com.norrotor.asr.views.fragments.nativebooking.apartments

import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import kotlin.jvm.internal.Ref

internal class RatePlanDeleteDismissAction(private val asrTwoHandlersPopUpDialog: Ref.ObjectRef<AsrTwoHandlersPopUpDialog>) : (() -> Unit) {

    /**
     * Dismiss Rate Plan pop up
     *
     */
    override fun invoke() {
        val dialog: AsrTwoHandlersPopUpDialog = asrTwoHandlersPopUpDialog.element
            ?: throw UninitializedPropertyAccessException("lateinit property asrTwoHandlersPopUpDialog has not been initialized")
        dialog.hideDialog()
    }
}
