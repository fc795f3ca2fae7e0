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
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationViewModel: ReservationRegistrationViewModel
    private lateinit var registrationFromResponse: RegistrationFormResponse
    lateinit var clickedReservationArguments: ArrayList<Reservations>
    var listPropertyDetails: ArrayList<PropertyDetails> = arrayListOf()

    companion object {
        @JvmStatic
        fun newInstance() = PreArrivalCheckInFormFragment().apply {}
    }

    private fun updateGuestViews(
        fragment: PreArrivalCheckInFormFragment,
        addButtonLayout: LinearLayout,
        guestTitleLayout: View,
        addButtonText: TextView,
        addButtonIcon: ImageView,
        clickedView: View
    ) {
        // Show only the guest form matching the selected title
        fragment.binding.addGuestParentLayout.children.forEachIndexed { index, child ->
            child.visibility =
                if (fragment.binding.guestTitleLinear.indexOfChild(guestTitleLayout) == index) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Reset every guest title to the unselected style
        fragment.binding.guestTitleLinear.children.forEachIndexed { index, child ->
            child.findViewById<LinearLayout>(R.id.linearLayoutContainer)
                ?.run { background = fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_hollow_button) } }

            fragment.activity?.let { activity ->
                child.findViewById<TextView>(R.id.guestTitle)
                    ?.run { setTextColor(ContextCompat.getColor(activity, R.color.address_street)) }
                // guestOneTitle is styled through the binding rather than the per-child lookups,
                // so it is reset to the hollow style here along with the other titles.
                fragment.binding.guestOneTitle.background = fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_hollow_button) }
                fragment.binding.guestOneTitle.setTextColor(ContextCompat.getColor(activity, R.color.address_street))
                child.findViewById<ImageView>(R.id.crossButtonImage)
                    ?.run { setColorFilter(ContextCompat.getColor(activity, R.color.address_street)) }
            }
        }

        // Highlight the selected guest title
        addButtonLayout.background =
            fragment.activity?.let { ContextCompat.getDrawable(it, R.drawable.pre_arrival_button) }
        // When detached, the text and icon keep their old colours.
        fragment.activity?.let {
            addButtonText.setTextColor(ContextCompat.getColor(it, R.color.white))
            addButtonIcon.setColorFilter(ContextCompat.getColor(it, R.color.white))
        }
    }

    private fun doDatabaseCall() {
        // If no LiveData is returned, nothing is observed and listPropertyDetails stays empty.
        registrationViewModel.getPropertyDetailsFromDB(requireActivity())?.observe(
            viewLifecycleOwner,
            Observer {
                // Each emission is appended to the list. Observing through viewLifecycleOwner
                // stops delivery once the view is destroyed.
                listPropertyDetails.addAll(it)
            })
    }

    private fun callRegistrationFormData(clickedReservation: Reservations) {

        val randomString = Utility.createRandomString()
        val profile = UserInfoSingleTon.info.profile.memberId.toString()
        val pmsMemberID = clickedReservation.pmsMemberID
        val code = clickedReservation.propertyCode
        // The reservation id is read from the first stored argument, not from clickedReservation.
        // clickedReservationArguments must be set and non-empty, or this throws.
        val reservationList = listOf(clickedReservationArguments[0].pmsResId)
        val registerFormInput =
            RegistrationFormInput(profile, randomString, reservationList, pmsMemberID, code)
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        registrationViewModel.callRegistrationForm(registerFormInput)
    }

    private fun openTermsAndCondition() {
        binding.viewtermstext.setOnClickListener {
            // Taps before a registration form response has arrived do nothing.
            if (::registrationFromResponse.isInitialized) {
                (requireActivity() as MainActivity).addFragment(
                    LearnMoreViewTermsFragment.newInstance(
                        registrationFromResponse.englishTnC +
                        registrationFromResponse.localTnC,
                        0
                )
                )
            }
        }
    }

    private fun initToolbar() {
        binding.topbarlayout.titleText.text = getString(R.string.Upcoming_multiple_reservation_registration_form_title)
        // Going through the dispatcher runs any registered back callbacks, just as the system back
        // gesture would.
        binding.topbarlayout.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }


}
