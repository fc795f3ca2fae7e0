/*
 * Shows a two-button confirmation popup from asr_two_handles_dialog with a title, a description,
 * caller-supplied button labels and a close image. The constructor stores the texts and callbacks
 * and sizes the window to full width and content height. InitializeViews then finds the views and
 * wires their clicks, and InitializeData writes the text; the caller must then call showDialog.
 * Each button runs its callback, if one is set, and then dismisses the dialog, while the close
 * image only dismisses it.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.WindowManager
import android.widget.ImageView
import com.norrotor.asr.R

class AsrTwoHandlersPopUpDialog {
    private var crossButtonImageView: ImageView? = null
    private var titleText: AsrCustomTextView? = null
    private var descriptionText: AsrCustomTextView? = null
    private var NoActionButton: AsrCustomButton? = null
    private var OkActionButton: AsrCustomButton? = null

    private var popupDialog: AsrBaseDialog? = null
    /**
     * The JvmName annotation keeps this getter's JVM name from clashing with the explicit
     * getPopUpdialog function below, which returns the same dialog.
     */
    val popUpdialog: AsrBaseDialog? @JvmName("popUpdialog") get() = popupDialog
    private lateinit var popuptitle: String
    private lateinit var notext: String
    private lateinit var oktext: String
    private lateinit var popupdesc: String
    private var okAction: (() -> Unit)? = null
    /**
     * This stays uninitialized when a null no-action is passed, which is why noActionButtonClick
     * checks isInitialized before calling it.
     */
    lateinit var noAction: () -> Unit

    constructor(context: Context,
                popuptitle1: String,
                popupdesc1: String,
                okaction1: () -> Unit, noaction1: (() -> Unit)?,
                oktext1: String,
                notext1: String
    ) {
        popupDialog = AsrBaseDialog(context)
        popupDialog!!.setContentView(R.layout.asr_two_handles_dialog)
        popupDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        popupDialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
        // Inset the transparent color by 40 on each side
        val inset = InsetDrawable(transparentDrawable, 40, 40, 40, 40)
        popupDialog!!.window?.setBackgroundDrawable(inset)
        // After this call the window background is the current_reservation_dialog_background
        // drawable.
        popupDialog!!.window?.setBackgroundDrawableResource(R.drawable.current_reservation_dialog_background)
        popuptitle= popuptitle1
        popupdesc=popupdesc1
        oktext=oktext1
        notext=notext1
        okAction = okaction1
        noaction1?.let { noAction = it }
        InitializeViews()
        InitializeData()
    }

    fun showDialog() {
        popupDialog?.show()

    }

    private fun InitializeViews() {
        NoActionButton = popupDialog?.findViewById(R.id.deactivate_button)
        // The OK label and callback go on the view with id no_thanks_button, and the no label and
        // callback go on deactivate_button.
        OkActionButton = popupDialog?.findViewById(R.id.no_thanks_button)
        titleText = popupDialog?.findViewById(R.id.titletext)
        descriptionText = popupDialog?.findViewById(R.id.meesagetext)
        crossButtonImageView = popupDialog?.findViewById(R.id.crossImage)
        crossButtonImageView?.setOnClickListener({ hideDialog() })
        OkActionButton?.setOnClickListener { okActionButtonClick() }
        NoActionButton?.setOnClickListener { noActionButtonClick() }


    }

    private fun noActionButtonClick(){
        // Without this check, calling an unset lateinit would throw when no no-action was
        // supplied.
        if (this::noAction.isInitialized)
        {
            noAction()
            hideDialog()
        }
        else
        {
            // When there is no no-action, the dialog is only dismissed, without the extra hide
            // call.
            HideDialog()
        }

    }
    private fun okActionButtonClick(){
        if (okAction!=null)
        {
            (okAction!!)()
            hideDialog()
        }
        else
        {
            hideDialog()
        }
    }
    private fun InitializeData() {
        titleText?.setText(popuptitle)
        (descriptionText)?.setText(popupdesc)
        NoActionButton?.setText(notext)
        OkActionButton?.setText(oktext)
        // Bolds the title, the no button and the description using the title's typeface, while the
        // OK button keeps its own.
        titleText?.setTypeface(titleText?.getTypeface(), Typeface.BOLD)
        NoActionButton?.setTypeface(titleText?.getTypeface(), Typeface.BOLD)
        (descriptionText)?.setTypeface(titleText?.getTypeface(), Typeface.BOLD)
    }

    private fun HideDialog()
    {
        popupDialog?.dismiss()
    }

    fun hideDialog()
    {
        popupDialog?.dismiss()
        popupDialog?.hide()
    }

    fun getPopUpdialog(): AsrBaseDialog?
    {
        return popupDialog
    }
}
