/*
 * Declares a fragment, built on ASRBaseFragment, that holds the view, binding, property details,
 * event id, reservation list and registration view model used by the pre-arrival check-in form.
 */
package com.norrotor.asr.business.reservation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    private var mView: View? = null
    /**
     * Declared lateinit, so any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding

    /**
     * Public and mutable, so other classes can replace or fill it; it starts as an empty list.
     */
    var listPropertyDetails = ArrayList<PropertyDetails>()
    var eventId = ""
    /**
     * No default value: it must be set before its first read, or that read throws.
     */
    lateinit var clickedReservationArguments: ArrayList<Reservations>

    private lateinit var registrationViewModel: ReservationRegistrationViewModel

}
