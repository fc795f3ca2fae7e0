/*
 * Keeps one app-wide progress dialog. Each show dismisses the previous dialog, builds a fresh
 * untitled one with a transparent background, and shows it.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.norrotor.asr.databinding.AsrProgressDialogBinding

object AsrProgressIndicator {
    /**
     * Holds only the latest dialog. Each show first dismisses the previous one, then replaces it.
     */
    lateinit var dialog: Dialog

    fun showProgressIndicator(context: Context , showTimerFlag : Boolean) {

        dialogDismiss()
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val binding = AsrProgressDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Overrides the earlier false, so showTimerFlag alone decides whether the user can cancel
        // the dialog.
        dialog.setCancelable(showTimerFlag)
        dialog.show()

    }


    fun dialogDismiss() {

        if(::dialog.isInitialized){
            dialog.dismiss()
        }
    }

    /**
     * Needs a prior show: before the first one the lateinit dialog is unset, and reading it
     * throws.
     */
    fun isDismissed() : Boolean{
        return !dialog.isShowing
    }


}
