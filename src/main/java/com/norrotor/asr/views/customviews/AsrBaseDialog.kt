package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.norrotor.asr.R

/** Untitled dialog with a transparent window, so the content layout draws its own card. */
open class AsrBaseDialog(context: Context) : Dialog(context, R.style.NewDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
