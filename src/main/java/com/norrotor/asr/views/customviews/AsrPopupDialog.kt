/*
 * Builds a fixed-size message popup on a base dialog. The constructor inflates the layout, sizes
 * the window, binds the views and fills in the title and message, so showDialog can be called
 * right away. Both the close icon and the button dismiss it.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import com.norrotor.asr.R

class AsrPopupDialog(
    context: Context,
    title: String,
    message: String,
    width: Int,
    height: Int
) {
    private lateinit var crossButtonImageView: ImageView
    private lateinit var titleText: AsrCustomTextView
    private lateinit var descriptionText: AsrCustomTextView
    private lateinit var asrCustomButton: AsrCustomButton
    private var popupDialog: AsrBaseDialog? = null


    /**
     * Order matters: the content view must be set before initializeViews looks up its children,
     * and those lateinit views must be bound before initializeData writes to them.
     */
    init {
        popupDialog = AsrBaseDialog(context)
        popupDialog?.setContentView(R.layout.login_dialog_layout)
        popupDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The width and height arguments go straight to the window's layout.
        popupDialog?.window?.setLayout(width, height)
        initializeViews()
        initializeData(title , message)
    }



    fun showDialog(){
        popupDialog?.show()
    }


    private fun initializeViews(){

        crossButtonImageView = popupDialog!!.findViewById(R.id.crossImage)
        titleText = popupDialog!!.findViewById(R.id.titletext)
        descriptionText = popupDialog!!.findViewById(R.id.meesagetext)
        asrCustomButton = popupDialog!!.findViewById(R.id.popupfailedButton)


        asrCustomButton.setOnClickListener { btnPopUpClick() }
        crossButtonImageView.setOnClickListener{ btnPopUpClick() }

    }

    private fun initializeData(title : String , message : String){
        titleText.text = title
        descriptionText.text = message
    }

    private fun btnPopUpClick(){
        popupDialog?.dismiss()
        popupDialog?.hide()
    }

}
