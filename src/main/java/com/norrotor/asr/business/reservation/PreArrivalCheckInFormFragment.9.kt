/*
 * Declares a fragment, built on ASRBaseFragment, whose state is a view binding, a registration
 * view model with its form response, property details, an event id and reservation arguments.
 */
package com.norrotor.asr.business.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding

    private lateinit var registrationViewModel: ReservationRegistrationViewModel
    private lateinit var registrationFromResponse: RegistrationFormResponse

    /**
     * Starts as an empty list and is public, so callers may replace it.
     */
    var listPropertyDetails: ArrayList<PropertyDetails> = arrayListOf()
    var eventId: String = ""

    /**
     * Public and lateinit, so it must be set before it is first read.
     */
    lateinit var clickedReservationArguments: ArrayList<Reservations>

}
