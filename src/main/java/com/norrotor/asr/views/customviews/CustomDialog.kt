/*
 * Wraps a Dialog in the NewDialog style around any view binding. setView puts the binding's root
 * into a window without a title, 80% of the screen width, using the DialogAnimation transitions.
 * show, dismiss and setCancelable pass straight through to the dialog.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.norrotor.asr.R

class CustomDialog(private val context: Context) {
    private val dialog: Dialog = Dialog(context, R.style.NewDialog)

    fun <T : ViewBinding> setView(binding: T): T {
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        // Set dialog width to 80% of screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return binding
    }

    fun show() = dialog.show()
    fun dismiss() = dialog.dismiss()
    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)
}
