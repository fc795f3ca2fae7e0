/*
 * Builds a confirmation dialog for making a saved credit card the default or removing it, with the
 * texts chosen by listenerActionText being "Delete" or "Default". The constructor sets the layout,
 * styles the window, looks up the views and fills in the texts, so showDialog can be called right
 * after construction. The close icon and the decline button only dismiss the dialog. The confirm
 * button dismisses it and then calls the listener's matching YesClick method with the card. Any
 * other action text leaves the layout's own texts in place, and confirm then does nothing.
 */
package com.norrotor.asr.views.fragments.account.paymentMethod

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.WindowManager
import android.widget.ImageView

import com.norrotor.asr.R
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.views.customviews.AsrBaseDialog
import com.norrotor.asr.views.customviews.AsrCustomTextView

class PaymentMethodDialog(
    private val context: Context,
    private val listener: IPaymentMethodFragment,
    private val listenerActionText: String,
    private val creditCard: CreditCard
) {

    /**
     * These lateinit views are assigned in initializeViews, which init runs before anything reads
     * them.
     */
    private lateinit var noActionButton: AsrCustomTextView
    private lateinit var paymentMethodActionButton: AsrCustomTextView
    private lateinit var titleText: AsrCustomTextView
    private lateinit var descriptionText: AsrCustomTextView
    private lateinit var crossButtonImageView: ImageView


    private val popupDialog: AsrBaseDialog = AsrBaseDialog(context)

    init {
        popupDialog.setContentView(R.layout.payment_method_dialog)
        // Lets the window resize when the soft keyboard opens.
        popupDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20)
        popupDialog.window?.setBackgroundDrawable(inset)
        // This call sets the drawable resource as the window's background.
        popupDialog.window?.setBackgroundDrawableResource(R.drawable.current_reservation_dialog_background)
        // Views must be looked up first, because initializeData writes to them and a lateinit read
        // before assignment throws.
        initializeViews()
        initializeData()
    }

    fun showDialog() {
        popupDialog.show()
    }

    private fun initializeViews() {

        // The layout's btnPositive serves as the decline button and btnNegative as the confirm
        // button; each !! throws if the layout lacks that id.
        noActionButton = popupDialog.findViewById<AsrCustomTextView>(R.id.btnPositive)!!
        paymentMethodActionButton = popupDialog.findViewById<AsrCustomTextView>(R.id.btnNegative)!!
        titleText = popupDialog.findViewById<AsrCustomTextView>(R.id.titletext)!!
        descriptionText = popupDialog.findViewById<AsrCustomTextView>(R.id.txtMessage)!!
        crossButtonImageView = popupDialog.findViewById<ImageView>(R.id.imgClose)!!
        crossButtonImageView.isClickable = true
        crossButtonImageView.setOnClickListener {
            hideDialog()
        }
        noActionButton.setOnClickListener {
            hideDialog()
        }
        paymentMethodActionButton.setOnClickListener {
            paymentMethodActionButtonClick()
        }
    }

    /**
     * The match is exact and case-sensitive, and the dialog closes before the listener runs.
     */
    private fun paymentMethodActionButtonClick() {
        if(listenerActionText=="Default") {
            popupDialog.dismiss()
            popupDialog.hide()
            listener.onSelectionDefaultCardYesClick(creditCard)
        } else if(listenerActionText=="Delete") {
            popupDialog.dismiss()
            popupDialog.hide()
            listener.onSelectionDeleteCardYesClick(creditCard)
        }
    }


    private fun initializeData() {
        // Both buttons take the title's typeface in bold.
        titleText.setTypeface(titleText.typeface, Typeface.BOLD)
        noActionButton.setTypeface(titleText.typeface, Typeface.BOLD)
        paymentMethodActionButton.setTypeface(titleText.typeface, Typeface.BOLD)

        when {
            // A card with isDefault true replaces the generic removal title and text with the ones
            // for removing the default card.
            listenerActionText == "Delete" -> {
                titleText.text = context.getString(R.string.Modal_remove_payment_method_title)
                descriptionText.text =
                    context.getString(R.string.Modal_remove_payment_method_description)
                if (creditCard.isDefault) {
                    titleText.text =
                        context.getString(R.string.Modal_remove_default_payment_method_title)
                    descriptionText.text =
                        context.getString(R.string.Modal_remove_default_payment_method_description)
                }
                noActionButton.text =
                    context.getString(R.string.Modal_remove_default_payment_method_no_thanks)
                paymentMethodActionButton.text =
                    context.getString(R.string.Modal_remove_default_payment_method_yes)
            }
            // Uses the same four string resources as removing the default card.
            listenerActionText == "Default" -> {
                titleText.text =
                    context.getString(R.string.Modal_remove_default_payment_method_title)
                descriptionText.text =
                    context.getString(R.string.Modal_remove_default_payment_method_description)
                noActionButton.text =
                    context.getString(R.string.Modal_remove_default_payment_method_no_thanks)
                paymentMethodActionButton.text =
                    context.getString(R.string.Modal_remove_default_payment_method_yes)
            }
        }
    }

    /**
     * Shared by the close icon and the decline button, and callable from outside.
     */
    fun hideDialog() {
        popupDialog.dismiss()
        popupDialog.hide()
    }
}
