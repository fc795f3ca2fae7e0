/*
 * Declares a fragment based on ASRBaseFragment that is built through a no-argument factory and
 * holds a view binding and a registration form response, both assigned after construction.
 */
package com.norrotor.asr.business.reservation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.SubmitRegistrationFromInput
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlin.jvm.JvmStatic

class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    companion object {
        /**
         * JvmStatic lets Java callers write PreArrivalCheckInFormFragment.newInstance() without
         * going through Companion.
         */
        @JvmStatic
        fun newInstance() = PreArrivalCheckInFormFragment()
    }

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    /**
     * The same lateinit rule holds here.
     */
    private lateinit var registrationFromResponse:RegistrationFormResponse
}
