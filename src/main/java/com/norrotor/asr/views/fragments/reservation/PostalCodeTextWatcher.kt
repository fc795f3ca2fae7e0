/*
 * Keeps the postal code of the shared LocationVisited in step with its edit text and revalidates
 * the fragment's form after every text change.
 */
package com.norrotor.asr.views.fragments.reservation

import android.text.Editable
import android.text.TextWatcher
import com.norrotor.asr.business.reservation.healthDeclaration.LocationVisited
import com.norrotor.asr.views.customviews.AsrCustomEditText

class PostalCodeTextWatcher(
    private val selectedLocationVisit: LocationVisited,
    private val postalcodeEditText: AsrCustomEditText,
    private val fragment: HealthDeclarationBaseFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        selectedLocationVisit.postalCode = postalcodeEditText.text.toString()
        // Runs after the assignment, so validation checks the updated postal code; the before and
        // after callbacks stay empty because the whole field is reread here.
        fragment.validateInput()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
