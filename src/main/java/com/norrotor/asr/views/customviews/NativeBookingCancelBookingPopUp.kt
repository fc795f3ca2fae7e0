/*
 * Builds a booking-cancellation confirmation dialog from caller-supplied strings and a confirm
 * callback. The constructor loads the layout into an AsrBaseDialog and sizes its window to full
 * width and wrapped height. It stores the texts and the callback, then runs initializeViews before
 * initializeData, because initializeData writes into the lateinit views that initializeViews
 * assigns. Nothing is visible until showDialog is called. The cancel-reservation button runs the
 * callback and then closes the dialog; the No button and the cross image only close it.
 */
package com.norrotor.asr.views.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import com.norrotor.asr.R

class NativeBookingCancelBookingPopUp(
    context: Context,
    title: String,
    confirmationNoTitle: String,
    confirmationNoValue: String,
    cancellationPolicyTitle: String,
    cancellationPolicyDescription: String,
    okaction1: () -> Unit,
    width: Int
) {
    private var mContext: Context? = null
    private var popupDialog: AsrBaseDialog? = null
    private lateinit var confirmationNoTV: AsrCustomTextView
    private lateinit var cancellationPolicyLL: LinearLayout
    private lateinit var cancellationPolicyTV: AsrCustomTextView
    private var asrCustomButton: AsrCustomButton? = null
    private lateinit var cancelActionButton: AsrCustomButton
    private var crossButtonImageView: ImageView? = null
    private lateinit var noActionButton: AsrCustomButton
    private lateinit var titleText: AsrCustomTextView
    private lateinit var confirmationValueTV: AsrCustomTextView
    private lateinit var cancellationPolicyLabelTV: AsrCustomTextView

    lateinit var listener  : OnDialogListener
    lateinit var okAction : () -> Unit

    private var popupTitle: String? = null
    private var confirmationNoTitles: String? = null
    private var confirmationNoValues: String? = null
    private var cancellationPolicyTitles: String? = null
    private var cancellationPolicyDescriptions: String? = null

    init {
        mContext = context
        popupDialog = AsrBaseDialog(context)
        // The content view has to be set here, before initializeViews, because the findViewById
        // lookups search inside this layout.
        popupDialog!!.setContentView(R.layout.native_booking_cancel_booking_popup)
        // With ADJUST_RESIZE, the window resizes instead of being covered when a soft keyboard
        // opens.
        popupDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        popupDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(colorDrawable, 40, 40, 40, 40)
        popupDialog?.window?.setBackgroundDrawable(inset)
        popupDialog?.window?.setBackgroundDrawableResource(R.drawable.current_reservation_dialog_background)
        popupTitle = title
        confirmationNoTitles = confirmationNoTitle
        confirmationNoValues = confirmationNoValue
        cancellationPolicyTitles = cancellationPolicyTitle
        cancellationPolicyDescriptions = cancellationPolicyDescription
        okAction = okaction1
        // The order matters: the views must be bound before initializeData assigns their text, or
        // reading a lateinit view throws UninitializedPropertyAccessException.
        initializeViews()
        initializeData(title)
    }

    fun showDialog() {
        popupDialog?.show()
    }

    private fun initializeViews() {
        // Every lookup is asserted non-null with !!, so a layout missing any of these ids makes
        // construction throw NullPointerException.
        titleText = popupDialog?.findViewById<AsrCustomTextView>(R.id.titletext)!!
        confirmationNoTV = popupDialog?.findViewById<AsrCustomTextView>(R.id.confirmationlabel)!!
        confirmationValueTV = popupDialog?.findViewById<AsrCustomTextView>(R.id.confirmationvalue)!!
        cancellationPolicyLL = popupDialog?.findViewById<LinearLayout>(R.id.cancellationpolicyLL)!!
        cancellationPolicyLabelTV = popupDialog?.findViewById<AsrCustomTextView>(R.id.cancellationpolicylabel)!!
        cancellationPolicyTV = popupDialog?.findViewById<AsrCustomTextView>(R.id.cancellationpolicytext)!!
        cancelActionButton = popupDialog?.findViewById<AsrCustomButton>(R.id.cancelThisReservationBtn)!!
        noActionButton = popupDialog?.findViewById<AsrCustomButton>(R.id.NoBtn)!!
        val crossImage = popupDialog?.findViewById<ImageView>(R.id.crossImage)!!
        crossImage.isClickable =true
        // The cross image only closes the dialog and never runs okAction.
        crossImage.setOnClickListener { hideDialog() }
        noActionButton.setOnClickListener { noActionButtonClick() }
        cancelActionButton.setOnClickListener { cancelActionButtonClick() }
    }

    private fun initializeData(title: String) {
        titleText.text = title
        confirmationNoTV.text = confirmationNoTitles
        confirmationValueTV.text = confirmationNoValues
        cancellationPolicyLabelTV.text = cancellationPolicyTitles
        cancellationPolicyTV.text = cancellationPolicyDescriptions
        // The button labels come from string resources, not from the constructor arguments, so
        // every caller gets the same wording.
        cancelActionButton.text =mContext?.resources?.getString(R.string.NB_Cancel_Reservtaion_popup_cancel_this_reservation)
        noActionButton.text =mContext?.resources?.getString(R.string.NB_Cancel_Reservtaion_popup_no)

        // Passing the current typeface together with BOLD keeps the existing font family and only
        // adds bold style.
        titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        noActionButton.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        cancelActionButton.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        // The description set a few lines above is replaced by a spannable copy with the same
        // characters; no spans are added here.
        val spandabledesc = SpannableStringBuilder()
        val stringdesc = SpannableString(cancellationPolicyDescriptions)
        spandabledesc.append(stringdesc)
        cancellationPolicyTV.text=spandabledesc
     }

    /**
     * Every close path goes through here: the cross image, the No button and the confirm button.
     */
    fun hideDialog() {
        popupDialog?.dismiss()
        popupDialog?.hide()
    }

    /**
     * Gives callers direct access to the dialog created in init, for example to attach their own
     * listeners.
     */
    fun getPopUpDialog(): AsrBaseDialog? {
        return popupDialog
    }

    private fun noActionButtonClick() {
        hideDialog()
    }

    /**
     * The action runs before the dialog is dismissed, so if okAction throws, hideDialog is not
     * reached and the dialog stays open.
     */
    private fun cancelActionButtonClick() {
        if (::okAction.isInitialized) {
            okAction()
            hideDialog()
        } else {
            hideDialog()
        }
    }
}
