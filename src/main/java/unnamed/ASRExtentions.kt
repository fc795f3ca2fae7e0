/*
 * Adds two EditText extensions that each replace the field's whole filter array with one
 * InputFilter. The filter rebuilds the text as it would read after the edit and refuses the edit
 * unless that full result matches the allowed pattern.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * restrict special character or emojis
 */
fun EditText.restrictEmojisAndSpecialChars() {
    this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null) {
            // Prefix before the edited range, the new text, then the suffix after it give the
            // complete would-be content, so the check sees the whole field and not only the typed
            // characters.
            val result = StringBuilder()
                .append(dest?.subSequence(0, dstart))  //prefix
                .append(source.subSequence(start, end)) //insert
                .append(dest?.subSequence(dend, dest.length)) //suffix
            // Returning an empty string drops the inserted text, and null keeps it as typed. For
            // example, "ab" plus a typed "!" gives "ab!", which fails, so the "!" is discarded.
            if (!result.matches("[a-zA-Z0-9\\-\\s]+".toRegex())) ""
            else null
        } else {
            null
        }
    })
}

/**
 * restrict special character or emojis and number
 */
fun EditText.restrictEmojisAndSpecialCharsAndNumber() {
    this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null) {
            val result = StringBuilder()
                .append(dest?.subSequence(0, dstart))  //prefix
                .append(source.subSequence(start, end)) //insert
                .append(dest?.subSequence(dend, dest.length)) //suffix
            // Only ASCII letters pass here, so digits, spaces and hyphens are refused as well.
            if (!result.matches("[a-zA-Z]+".toRegex())) ""
            else null
        } else {
            null
        }
    })
}
