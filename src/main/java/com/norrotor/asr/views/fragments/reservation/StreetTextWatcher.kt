/*
 * Keeps the street name of the shared LocationVisited in step with its edit text and revalidates
 * the fragment's form after every text change.
 */
package com.norrotor.asr.views.fragments.reservation

import android.text.Editable
import android.text.TextWatcher
import com.norrotor.asr.business.reservation.healthDeclaration.LocationVisited
import com.norrotor.asr.views.customviews.AsrCustomEditText

class StreetTextWatcher(
    private val selectedLocationVisit: LocationVisited,
    private val streetEditText: AsrCustomEditText,
    private val fragment: HealthDeclarationBaseFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the full field instead of the s argument, so the stored street is the complete
        // text after this edit.
        selectedLocationVisit.streetName = streetEditText.text.toString()
        fragment.validateInput()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
