package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import android.widget.TextView
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.databinding.PaymentMethodDialogBinding

/**
 * Builder for Dialog with two buttons, a positive one and a negative one. Each of them has callback
 */
class DialogPositiveNegative(
    context: Context,
) : Dialog(context, R.style.NewDialog) {
    /**
     * The title, message and positive button text must be set before the first show(); onCreate
     * reads them, and an unset one throws. The message is read only when no spannable builder was
     * given.
     */
    private lateinit var binding: PaymentMethodDialogBinding
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var positiveButtonText: String
    private var negativeButtonText: String? = null
    /**
     * Holds View.VISIBLE, View.INVISIBLE or View.GONE. It is applied to the close icon in
     * onCreate.
     */
    private var closeButtonDrawableVisibility: Int = View.VISIBLE
    private var positiveCallback: (() -> Unit)? = null
    private var negativeCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var negativeButtonVisibility: Int = View.VISIBLE
    private var builder: SpannableStringBuilder? = null

    var dialog: Dialog? = null
    private var isContinueCancelBold = false

    init {
        dialog = Dialog(context)
        // Back press and outside taps do not close the dialog. Only the buttons and the close icon
        // dismiss it.
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding =
            PaymentMethodDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titletext.text = title
        // A spannable builder takes precedence, and the plain message is then ignored.
        if (builder != null) {
            binding.txtMessage.setText(
                builder,
                TextView.BufferType.SPANNABLE,
            )
        } else {
            binding.txtMessage.text = message
        }
        binding.imgClose.visibility = closeButtonDrawableVisibility
        binding.btnNegative.visibility = negativeButtonVisibility
        binding.btnPositive.text = positiveButtonText
        // Without a set text, the negative button keeps the text from the layout.
        if (negativeButtonText != null) {
            binding.btnNegative.text = negativeButtonText
        }
        // The callback runs before dismiss(), so it still sees the dialog as showing.
        binding.btnPositive.setOnClickListener {
            if (positiveCallback != null) positiveCallback?.invoke()
            dismiss()
        }
        binding.btnNegative.setOnClickListener {
            if (negativeCallback != null) negativeCallback?.invoke()
            dismiss()
        }

        //Applies bold fonts to the continue and cancel buttons
        if (isContinueCancelBold) {
            // Both buttons get the same bold font, loaded through the application context rather
            // than the dialog's.
            binding.btnNegative.typeface = ASRApplication.applicationContext().resources.getFont(R.font.text_bold_font)
            binding.btnPositive.typeface = ASRApplication.applicationContext().resources.getFont(R.font.text_bold_font)
        }

        // The close icon runs only its own callback. The negative callback is not invoked.
        binding.imgClose.setOnClickListener {
            closeCallback?.invoke()
            dismiss()
        }
    }

    /*
    * Sets the title of the dialog
    */
    fun setTitle(title: String): DialogPositiveNegative {
        // All setters only store values. They take effect only if called before onCreate, because
        // later calls do not update views that already exist.
        this.title = title
        return this
    }

    /*
    * Sets the message of the dialog
    */
    fun setMessage(message: String): DialogPositiveNegative {
        this.message = message
        return this
    }

    /**
     * sets a spannable string builder to set message
     * use this instead of setMessage(message : String)
     * if you want to implement spannable builder
     *
     */
    fun setSpannableBuilder(builder: SpannableStringBuilder): DialogPositiveNegative {
        // Once set, this replaces the plain message on display.
        this.builder = builder
        return this
    }

    /*
    * Sets the text of the positive button
    */
    fun setPositiveButtonText(text: String): DialogPositiveNegative {
        positiveButtonText = text
        return this
    }

    //makes fonts bold once true is passed
    fun makeFontsBold(isContinueCancelBold: Boolean): DialogPositiveNegative {
        this.isContinueCancelBold = isContinueCancelBold
        return this
    }

    /*
    * Sets the text of the negative button
    */
    fun setNegativeButtonText(text: String): DialogPositiveNegative {
        negativeButtonText = text
        return this
    }

    /*
    * Sets whether the close(x) button should be visible or not
    */
    fun setCloseButtonVisibility(visibility: Int): DialogPositiveNegative {
        // Pass View.GONE to remove the icon from the layout, or View.INVISIBLE to keep its space.
        closeButtonDrawableVisibility = visibility
        return this
    }

    /*
    * Sets whether the negative button of the dialog should be visible or not
    */
    fun setNegativeButtonVisibility(visibility: Int): DialogPositiveNegative {
        negativeButtonVisibility = visibility
        return this
    }

    /**
     *  call this method to perform click operation for positive button
     */

    fun addPositiveCallback(callback: (() -> Unit)): DialogPositiveNegative {
        // Only one callback is held, so a later call replaces the earlier one.
        positiveCallback = callback
        return this
    }

    /**
     *  call this method to perform click operation for negative button
     */
    fun addNegativeCallback(callback: (() -> Unit)): DialogPositiveNegative {
        negativeCallback = callback
        return this
    }

    /**
     *  call this method to perform click operation for close button(x) of the dialog
     */
    fun addCloseButtonCallback(callback: (() -> Unit)): DialogPositiveNegative {
        closeCallback = callback
        return this
    }
}
