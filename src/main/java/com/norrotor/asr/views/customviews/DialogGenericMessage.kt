/*
 * Builds a non-cancelable message dialog through chained setters that store the title, message,
 * button text, OK visibility and callbacks. onCreate copies these into the inflated layout when
 * the dialog is first shown, so the setters must be called before show(). Both the OK button and
 * the close icon run their optional callback first and then dismiss.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import com.norrotor.asr.R
import com.norrotor.asr.databinding.DialogGenericMessageBinding

class DialogGenericMessage(context: Context) : Dialog(context, R.style.NewDialog) {
    private lateinit var binding: DialogGenericMessageBinding

    private var callback: (() -> Unit)? = null
    private var closeButtonCallback: (() -> Unit)? = null
    /**
     * True shows the OK button. showOkButton passes its flag straight here, so showOkButton(false)
     * hides the button.
     */
    private var okButtonVisibilityFlag = true

    /**
     * onCreate reads all three lateinit strings, so setTitle, setMessage and setButtonMessage are
     * required before show(); any unset one throws.
     */
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var buttonText: String

    var dialog: Dialog? = Dialog(context)

    init {
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogGenericMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtTitle.text = title
        binding.txtMessage.text = message
        binding.txtOk.text = buttonText

        if (okButtonVisibilityFlag) {
            binding.txtOk.visibility = View.VISIBLE
        } else {
            binding.txtOk.visibility = View.GONE
        }

        binding.txtOk.setOnClickListener {
            callback?.let { it() }
            dismiss()
        }

        binding.imgClose.setOnClickListener {
            closeButtonCallback?.let { it() }
            dismiss()
        }
    }

    /**
     * Takes a String, so Kotlin picks this over Dialog.setTitle(CharSequence); it only stores the
     * value for onCreate and leaves the window title alone.
     */
    fun setTitle(title: String): DialogGenericMessage {
        this.title = title
        return this
    }

    fun setMessage(message: String): DialogGenericMessage {
        this.message = message
        return this
    }

    fun showOkButton(flag: Boolean): DialogGenericMessage {
        okButtonVisibilityFlag = flag
        return this
    }

    fun setButtonMessage(message: String): DialogGenericMessage {
        this.buttonText = message
        return this
    }

    fun addPositiveCallback(f: () -> Unit): DialogGenericMessage {
        callback = f
        return this
    }

    fun addCloseButtonCallback(f: () -> Unit): DialogGenericMessage {
        closeButtonCallback = f
        return this
    }

    /**
     * Writes to the bound view directly, so it only works after onCreate has inflated binding,
     * that is after show(). It replaces the plain text that setMessage supplied.
     */
    fun updatePopUpDescriptionWithSpannableText(description: SpannableStringBuilder): DialogGenericMessage {
        binding.txtMessage.setText(description)
        return this
    }

}
