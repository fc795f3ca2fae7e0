/*
 * Splits the travel-dates text on " - " and stores the first two parts as travelFrom and travelTo
 * on the shared LocationVisited. Unlike the address watchers, it holds no fragment and triggers no
 * validation.
 */
package com.norrotor.asr.views.fragments.reservation

import android.text.Editable
import android.text.TextWatcher
import com.norrotor.asr.business.reservation.healthDeclaration.LocationVisited
import com.norrotor.asr.views.customviews.AsrCustomTextView

class TravelDatesTextWatcher(
    private val travelDatesEditText: AsrCustomTextView,
    private val selectedLocationVisit: LocationVisited
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val travel = travelDatesEditText.getText()?.split(" - ")
        // Both the start and the end date are needed
        if (travel != null && travel.size >= 2) {
            // For example, "a - b" gives travelFrom "a" and travelTo "b", and any parts after the
            // second are dropped. Text without the separator gives one part, so both fields keep
            // their old values.
            selectedLocationVisit.travelFrom = travel[0]
            selectedLocationVisit.travelTo = travel[1]
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
