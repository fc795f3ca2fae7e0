/*
 * Declares a fragment, built on ASRBaseFragment, that keeps a
 * FragmentPreArrivalCheckinFormBinding.
 */
package com.norrotor.asr.business.reservation

import android.widget.TextView
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentPreArrivalCheckinFormBinding
}
