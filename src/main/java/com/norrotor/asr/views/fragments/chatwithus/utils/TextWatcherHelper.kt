/*
 * Keeps a view, such as a send button, enabled only while an EditText holds text.
 */
package com.norrotor.asr.views.fragments.chatwithus.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

object TextWatcherHelper {
    fun enableOnTextChange(editText: EditText, targetView: View) {
        // The view is disabled at once, even if the field already has text; only the next edit
        // that leaves the text non-empty enables it again.
        targetView.isEnabled = false
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enable or disable the target view based on the length of the text
                targetView.isEnabled = s?.isNotEmpty() == true
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
