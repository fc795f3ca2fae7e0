/*
 * Defines a fragment holding a pre-arrival check-in form binding and a registration form response,
 * both assigned later, with a factory that builds it without arguments.
 */
package com.norrotor.asr.business.reservation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationFromResponse: RegistrationFormResponse

    companion object {
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment {
            return PreArrivalCheckInFormFragment()
        }
    }
}
