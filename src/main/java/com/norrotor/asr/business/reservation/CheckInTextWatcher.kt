/*
 * Styles a required check-in form field red while it is empty and normal once it has text, and
 * sends analytics on the first edit. afterTextChanged does the styling, and onTextChanged reads
 * and sets the fragment's isFormStarted flag. Any watcher built on the same fragment shares that
 * flag, so tracking fires once per form.
 */
package com.norrotor.asr.business.reservation

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrotor.asr.R
import com.norrotor.asr.helpers.GuestAnalyticsHelper

internal class CheckInTextWatcher(private val editText: TextView,
    private val fragment: PreArrivalCheckInFormFragment,
    private val titleText: TextView) :
    TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    // Checks the field's current text rather than s, and the styling is skipped if the fragment
    // has no activity.
    if (editText.text.isEmpty()) fragment.activity?.let { activity ->
      titleText.setTextColor(ContextCompat.getColor(activity, R.color.red))
      editText.background = ContextCompat.getDrawable(activity,
          R.drawable.account_red_edit_text_background)
    }
    else {
      fragment.activity?.let {activity ->
        titleText.setTextColor(ContextCompat.getColor(activity, R.color.accountTextColor))
        editText.background = ContextCompat.getDrawable(activity,
            R.drawable.account_edittext_background)
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    // Track the form start only once, on the first edit
    if(!fragment.isFormStarted) {
      for (reservation in fragment.clickedReservationArguments) {
        // Sends one event per clicked reservation, and propertyDetails is null when no entry's
        // synxisCode matches its propertyCode.
        val propertyDetails = fragment.listPropertyDetails.find { myPropertyDetails ->
          myPropertyDetails.synxisCode == reservation.propertyCode
        }
        GuestAnalyticsHelper.trackCTAForm(
            "started",
            "registration",
            "check in registration",
            -1,
            reservation,
            propertyDetails,
            0,
            "",
            fragment.eventId,
            "")
      }
      fragment.isFormStarted = true
    }
  }
}
