/*
 * Builds a dialog where the user types a voucher code and hands it to an IAddVoucherDialog
 * listener. The constructor inflates the layout and sets the window to full width and content
 * height, resizing when the keyboard opens. It then wires the views. The add button stays disabled
 * while the field is empty, and a press passes the field's text to addVoucherOkClick. The caller
 * reports a rejected code with updateErrorText and can clear it with hideErrorField; typing
 * non-empty text also clears it, since all three read the shared errorText, searchCouponCode and
 * context fields.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.norrotor.asr.R

class AddVoucherPopup(
    context1: Context, title: String, message: String, mListener: IAddVoucherDialog
) {
    var context: Context? = null
    var listener: IAddVoucherDialog? = null
    private var popupDialog: AsrBaseDialog? = null
    private var errorText: TextView? = null
    private var searchCouponCode: EditText? = null
    /**
     * Returns the dialog typed as a plain Dialog, so callers can use it without depending on
     * AsrBaseDialog.
     */
    fun getPopupDialog(): Dialog? {
        return popupDialog
    }

    fun hideDialog() {
        popupDialog?.dismiss()
        popupDialog?.hide()
    }

    fun showDialog() {
        popupDialog?.show()
    }

    /**
     * setContentView must run before initializeViews, because findViewById searches the layout
     * inflated here.
     */
    init {
        context = context1
        popupDialog = AsrBaseDialog(context1)
        popupDialog!!.setContentView(R.layout.add_voucher_popup)
        if (popupDialog != null && popupDialog!!.window != null) popupDialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        if (popupDialog != null && popupDialog!!.window != null) popupDialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        listener = mListener
        initializeViews()
    }

    private fun initializeViews() {
        // The error label starts hidden and only appears through updateErrorText.
        errorText = popupDialog?.findViewById(R.id.wrongfrmtxt)
        errorText?.visibility = View.GONE
        searchCouponCode = popupDialog?.findViewById(R.id.search_coupon_code)
        val addVoucher = popupDialog?.findViewById<AsrCustomButton>(R.id.addVoucher)
        val cross = popupDialog?.findViewById<ImageView>(R.id.crossImage)
        cross?.isClickable = true
        cross?.setOnClickListener { hideDialog() }
        // The text is read at click time, and the button is disabled while the field is empty.
        addVoucher?.setOnClickListener {
            listener?.addVoucherOkClick(searchCouponCode?.text.toString())
        }
        // Starts disabled because the field starts empty; onTextChanged turns it back on.
        addVoucher?.isEnabled = false
        searchCouponCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // For example, typing "A" enables the button, hides the error and restores the normal
            // background, while deleting back to "" disables the button but leaves any shown error
            // untouched.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (searchCouponCode?.text.toString().isEmpty()) {
                    addVoucher?.isEnabled = false
                } else {
                    addVoucher?.isEnabled = true
                    errorText?.visibility = View.GONE
                    searchCouponCode?.background = AppCompatResources.getDrawable(
                        context!!,
                        R.drawable.account_edittext_background
                    )
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Shows the message and switches the field to the red background until the next non-empty edit
     * or hideErrorField.
     */
    fun updateErrorText(data: String) {
        errorText?.visibility = View.VISIBLE
        errorText?.text = data
        searchCouponCode?.background =
            AppCompatResources.getDrawable(
                context!!,
                R.drawable.account_red_edit_text_background
            )
    }

    /**
     * Resets the label and background but leaves the add button's enabled state as it is.
     */
    fun hideErrorField() {
        errorText?.visibility = View.GONE
        searchCouponCode?.background =
            AppCompatResources.getDrawable(context!!, R.drawable.account_edittext_background)
    }
}
