/*
 * Declares a fragment that holds a view binding, a registration view model and form response, the
 * reservations it was opened with and a list of property details, and offers a factory that builds
 * a fresh instance.
 */
package com.norrotor.asr.business.reservation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.registration.RegistrationFormInput
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreViewTermsFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * The three private lateinit fields throw UninitializedPropertyAccessException if read before
     * they are assigned.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationViewModel: ReservationRegistrationViewModel
    private lateinit var registrationFromResponse: RegistrationFormResponse
    /**
     * Public and lateinit, so the caller must assign it before anything reads it.
     */
    lateinit var clickedReservationArguments: ArrayList<Reservations>
    /**
     * Starts empty rather than lateinit, so reading it never throws.
     */
    var listPropertyDetails: ArrayList<PropertyDetails> = arrayListOf()

    companion object {
        // @JvmStatic exposes newInstance to Java as a static method on the class.
        @JvmStatic
        fun newInstance() = PreArrivalCheckInFormFragment().apply {}
    }


}
