/*
 * Shows a plain dialog with action buttons chosen by name and runs the click handler at the same
 * list index. Names map to view ids through getButtonId. onCreate then finds each view, sets its
 * label and attaches a handler. Every tap dismisses the dialog afterwards.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.norrotor.asr.R

class WhileLabelActionDailog(context: Context,private val buttonNames: List<String>,  private val buttonClickListeners: List<() -> Any>) : Dialog(
    context
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.white_label_action_dialog)

        // Edit, refresh and similar-items names all resolve to txtEdit, so if several are passed
        // they share one view. The last of them sets its text and listener. An unrecognised name
        // throws from getButtonId.
        val buttons = buttonNames.map { findViewById<TextView>(getButtonId(it)) }
        buttons.forEachIndexed { index, button ->
            button.text =     if (buttonNames[index] == context.getString(R.string.Buy_vouchers_similar_items))
                context.getString(R.string.Buy_vouchers_similar_items)
            else if (buttonNames[index] == context.getString(R.string.Buy_vouchers_refresh))
                context.getString(R.string.Buy_vouchers_refresh)
            else if (buttonNames[index] == context.getString(R.string.Buy_vouchers_remove))
                context.getString(R.string.Buy_vouchers_remove)
            else if (buttonNames[index] == context.getString(R.string.Buy_vouchers_cancel))
                context.getString(R.string.Buy_vouchers_cancel)
            else
                context.getString(R.string.Buy_vouchers_edit)
            button.setOnClickListener {
                // A button without a matching listener only dismisses the dialog
                buttonClickListeners.getOrNull(index)?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Names are compared against strings loaded from the context, so callers must pass the same
     * localized strings.
     */
    private fun getButtonId(buttonName: String): Int {
        return when (buttonName) {
            context.getString(R.string.Buy_vouchers_edit) -> R.id.txtEdit
            context.getString(R.string.Buy_vouchers_refresh) -> R.id.txtEdit
            context.getString(R.string.Buy_vouchers_similar_items) -> R.id.txtEdit
            context.getString(R.string.Buy_vouchers_remove) -> R.id.txtRemove
            context.getString(R.string.Buy_vouchers_cancel) -> R.id.txtCancel
            else -> throw IllegalArgumentException("Unknown button name: $buttonName")
        }
    }

}
