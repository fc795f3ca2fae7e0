/*
 * Holds the pre-arrival check-in form screen and writes the country, nationality or dialing-code
 * choices from a launched activity back into its fields. The result launcher is created as the
 * fragment is built and routes each result to one pair of fields according to its input-type
 * extra. The callback writes through the shared view binding, so the binding must be set before
 * any result comes back.
 */
package com.norrotor.asr.business.reservation

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.business.reservation.registration.SubmitRegistrationFromInput
import com.norrotor.asr.configs.utils.ASRConstants
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    /**
     * The result callback writes through this, so it must be assigned before a result arrives;
     * otherwise reading it throws.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationFromResponse: RegistrationFormResponse
    private lateinit var registrationViewModel: ReservationRegistrationViewModel

    companion object {
        /**
         * Lets Java callers use PreArrivalCheckInFormFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment {
            return PreArrivalCheckInFormFragment()
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, which
     * AndroidX requires before the fragment is created.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // These are null when the result has no data intent or lacks the extra.
                val countryCode = data?.getStringExtra(ASRConstants.SELECTED_COUNTRY_CODE)
                val countryDisplayName = data?.getStringExtra(ASRConstants.SELECTED_COUNTRY_DISPLAY_NAME)
                // Falls back to "+65" when the extra or the data intent is missing, so the
                // dialing-code field always gets a value.
                val selectedDialingCode = data?.getStringExtra(ASRConstants.SELECTED_DIALING_CODE) ?: "+65"
                val dialingCodeHint = data?.getStringExtra(ASRConstants.SELECTED_DIALING_CODE_HINT)

                // A missing or unknown input type matches no branch, so nothing is written.
                when (data?.getStringExtra(ASRConstants.TYPE_OF_INPUT)) {
                    ASRConstants.COUNTRY_INPUT -> {
                        binding.countrydropdown.setText(countryCode)
                        binding.countryet.setText(countryDisplayName)
                    }

                    ASRConstants.NATIONALITY_INPUT -> {
                        binding.nationalitydropdown.setText(countryCode)
                        binding.nationalityet.setText(countryDisplayName)
                    }

                    ASRConstants.DIALING_CODE_INPUT -> {
                        binding.dialingcodedropdown.setText(selectedDialingCode)
                        // Unlike the dialing code, the hint has no fallback and may be null.
                        binding.dialingCodeHintet.text = dialingCodeHint
                    }
                }
            }
        }

}
