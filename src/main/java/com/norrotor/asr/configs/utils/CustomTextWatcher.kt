package com.norrotor.asr.configs.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows the given message as the EditText's error while its text is shorter than five characters,
 * and clears it once the text reaches five.
 */
internal class CustomTextWatcher(private val mEditText: EditText, val msg: String) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Checks the field's current text rather than the s argument; afterTextChanged repeats the
        // same check.
        if(mEditText.text.toString().length<5){
            mEditText.error = msg
        }else{
            mEditText.error = null
        }
    }

    override fun afterTextChanged(s: Editable) {
        if(mEditText.text.toString().length<5){
            mEditText.error = msg
        }else{
            mEditText.error = null

        }
    }
}
