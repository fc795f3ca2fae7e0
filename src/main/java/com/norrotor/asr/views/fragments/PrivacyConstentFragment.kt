/*
 * Lets the user switch Google analytics and ad consent on or off. The switch starts from the
 * stored "GoogleConsent" preference, which is true when unset. A change takes effect only through
 * the save button, which writes the value back under the same key, applies it to all four Firebase
 * consent types, and then navigates back. The back arrow leaves without saving.
 */
package com.norrotor.asr.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.databinding.FragmentPrivacyConstentBinding
import com.norrotor.asr.helpers.SharedPreferencesHelper

class PrivacyConstentFragment : ASRBaseFragment() {
    /**
     * This is updated only from real presses on the switch, not from the initial restore, so save
     * uses the last pressed value.
     */
    private var isToggleOn = false  // Keeps track of the toggle state
    private lateinit var binding: FragmentPrivacyConstentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyConstentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI setup
        binding.flTopbar.titleText.text =
            getString(R.string.Privacy_Consent_title)
        // The stored value is restored before the listener below is registered, so this assignment
        // does not enable the save button.
        binding.enableButton.isChecked =
            SharedPreferencesHelper.getInstance(requireContext())
                .getBoolean("GoogleConsent", true)

        binding.enableButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.savebtn.isEnabled = true
                isToggleOn = isChecked
            }
        }


        binding.savebtn.setOnClickListener {
            if (isToggleOn) {
                // Save the state of the toggle to SharedPreferences
                SharedPreferencesHelper.getInstance(requireContext()).saveBoolean(
                    "GoogleConsent",
                    isToggleOn
                )
                // When the toggle is ON, enable Google consent
                setGoogleConsent(FirebaseAnalytics.ConsentStatus.GRANTED)
            } else {
                // Save the state of the toggle to SharedPreferences
                SharedPreferencesHelper.getInstance(requireContext()).saveBoolean(
                    "GoogleConsent",
                    isToggleOn
                )
                // When the toggle is OFF, disable Google consent
                setGoogleConsent(FirebaseAnalytics.ConsentStatus.DENIED)
            }
            // Navigation happens in both branches, after the preference write and the consent
            // call.
            onBackPress()
        }
        binding.flTopbar.imageView1.setOnClickListener {
            onBackPress()
        }
    }

    private fun setGoogleConsent(consentStatus: FirebaseAnalytics.ConsentStatus) {
        ASRApplication().initializeFirebaseGoogleAnalytics()
        // One status is applied to all four consent types. For example, switching off sends DENIED
        // for analytics storage, ad storage, ad personalization and ad user data together.
        val consentSettings = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus
        )
        FirebaseAnalytics.getInstance(requireContext()).setConsent(consentSettings)
    }

    private fun onBackPress() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        // The bottom navigation is hidden on every resume, not just when the view is first
        // created.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
}
