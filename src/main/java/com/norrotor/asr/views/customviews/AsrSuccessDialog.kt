/*
 * Shows a title and message in an AsrBaseDialog built from login_dialog_layout, with a close image
 * and one button. Each constructor creates the dialog, sets its window to full width with the
 * width argument as its height, finds the views and fills in the text; the caller then calls
 * showDialog. In the first constructor both the button and the close image dismiss the dialog. In
 * the second, the button only calls the listener's sendInput with an empty string and leaves the
 * dialog open, while the close image still dismisses it.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.norrotor.asr.R

class AsrSuccessDialog
{
    private var popupDialog: AsrBaseDialog?=null
    private lateinit var crossButtonImageView: ImageView
    private lateinit var titleText : AsrCustomTextView
    private lateinit var descriptionText : AsrCustomTextView
    private lateinit var asrCustomButton: AsrCustomButton
    // Only the second constructor assigns this, so reading it after the first constructor throws
    // UninitializedPropertyAccessException.
    lateinit var listener:OnDialogListener


    constructor(context: Context,title:String,message:String,width:Int){
        popupDialog = AsrBaseDialog(context)
        popupDialog!!.setContentView(R.layout.login_dialog_layout)
        popupDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        popupDialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,width)


        // Must run before initializeData, because the lateinit view fields stay unset until the
        // views are found.
        initializeViews()
        initializeData(title,message)
    }

    //constructor with a custom button text and listener
    constructor(context: Context,title:String,message: String,buttonText:String,width: Int,dialogListener: OnDialogListener){
        popupDialog = AsrBaseDialog(context)
        popupDialog!!.setContentView(R.layout.login_dialog_layout)
        popupDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        this.listener=dialogListener
        popupDialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,width)


        crossButtonImageView = popupDialog!!.findViewById(R.id.crossImage)
        titleText = popupDialog!!.findViewById(R.id.titletext)
        descriptionText = popupDialog!!.findViewById(R.id.meesagetext)
        asrCustomButton = popupDialog!!.findViewById(R.id.popupfailedButton)
        asrCustomButton.setText(buttonText)
        // This handler does not dismiss, so closing the dialog is left to the listener or the
        // close image.
        asrCustomButton.setOnClickListener{
            dialogListener.sendInput("")
        }
        crossButtonImageView.setOnClickListener{
            btnPopUpClick()
        }
        initializeData(title,message)

    }
    fun showDialog(){
        popupDialog?.show()
    }

    private fun initializeViews(){
        crossButtonImageView = popupDialog!!.findViewById(R.id.crossImage)
        titleText = popupDialog!!.findViewById(R.id.titletext)
        descriptionText = popupDialog!!.findViewById(R.id.meesagetext)
        asrCustomButton = popupDialog!!.findViewById(R.id.popupfailedButton)
        asrCustomButton.setOnClickListener{
            btnPopUpClick()
        }
        crossButtonImageView.setOnClickListener{
            btnPopUpClick()
        }

    }

    private fun initializeData(title:String,message:String){
        titleText.setText(title)
        descriptionText.setText(message)
    }


    private fun btnPopUpClick(){
        // Hides the dialog as well as dismissing it; both calls are skipped if popupDialog is
        // null.
        popupDialog?.dismiss()
        popupDialog?.hide()
    }

    // Call this only after construction, because descriptionText is set there; the SPANNABLE
    // buffer type keeps the builder's spans.
    fun updatePopUpDescriptionWithSpannbleText(builder:SpannableStringBuilder){
        descriptionText.setText(builder,TextView.BufferType.SPANNABLE)
    }

}
