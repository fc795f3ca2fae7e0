/*
 * Mirrors the country text view into the shared LocationVisited on each text change and then has
 * the fragment revalidate the form.
 */
package com.norrotor.asr.views.fragments.reservation

import android.text.Editable
import android.text.TextWatcher
import com.norrotor.asr.business.reservation.healthDeclaration.LocationVisited
import com.norrotor.asr.views.customviews.AsrCustomTextView

class CountryTextWatcher(
    private val selectedLocationVisit: LocationVisited,
    private val countryTextView: AsrCustomTextView,
    private val fragment: HealthDeclarationBaseFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads getText() on the custom view instead of using s, so the stored country matches
        // whatever that view currently shows.
        selectedLocationVisit.country = countryTextView.getText().toString()
        // Runs after the assignment, so validation sees the new country value.
        fragment.validateInput()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
