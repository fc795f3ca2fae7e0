package com.norrotor.asr.business.reservation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.SuccessRegistrationFragment

/**
 * Pre-arrival check-in form with collapsible sections; it hands the chosen reservations on to
 * either the summary screen or the success screen.
 */
class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding

    /**
     * Must be assigned before either navigation method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickedReservationArguments: ArrayList<Reservations>

    var listPropertyDetails = ArrayList<PropertyDetails>()

    private fun navigateToPaymentScreen(){
        val fragment: Fragment= ReservationSummaryFragment()
        val bundle = Bundle()
        // Every Reservations element must be Serializable too, or the bundle fails when it is
        // written out.
        bundle.putSerializable("reservationDetails", clickedReservationArguments)
        fragment.arguments = bundle
        // Pops the top back-stack entry before the next screen is added. FragmentManager runs this
        // pop asynchronously.
        activity?.supportFragmentManager?.popBackStack()
        (activity as MainActivity).addFragment(fragment)
    }

    /**
     * Only the first reservation's propertyCode picks the property. An empty list throws
     * IndexOutOfBoundsException.
     */
    private fun navigateToSuccessFragment(){
        // Throws NoSuchElementException when no property matches the reservation
        var propertyObj = listPropertyDetails.first{ i -> i.synxisCode == clickedReservationArguments[0].propertyCode  }
        activity?.supportFragmentManager?.popBackStack()
        val fragment: Fragment= SuccessRegistrationFragment()
        val bundle = Bundle()
        bundle.putSerializable("selectedReservations", clickedReservationArguments)
        bundle.putBoolean("isNonRpdProperty", getBooleanValue(propertyObj.isRedDotPaymentEnabled))
        bundle.putBoolean("isHealthEnabled", getBooleanValue(propertyObj.isHealthDeclarationEnabled))
        // A null checkInTime empties the "##time##" placeholder instead of leaving it visible,
        // e.g. "by ##time##" becomes "by ".
        val message = getString(R.string.Upcoming_reservation_list_collect_your_keys)
            .replace("##time##", propertyObj.checkInTime ?: "")
        bundle.putString("collectKeyMessage", message)

        fragment.arguments = bundle
        (activity as MainActivity).addFragment(fragment)
    }

    /**
     * Falls back to the raw code when the list is empty or has no entry for it, so the result is
     * never null.
     */
    private fun getCountryNameFromCode(code: String): String {
        val countryList = Utility.getCountryList(requireActivity())
        if (countryList.isEmpty()) return code

        return countryList.find { it.code == code }?.country_en ?: code
    }

    /**
     * Each title toggles its section between VISIBLE and GONE. INVISIBLE counts as hidden and
     * expands on tap. The end-side arrow points down when collapsed and up when expanded.
     */
    private fun setCollapsableSection() {
        binding.personaldetailsTitle.setOnClickListener {
            if (binding.personalDetailsLinearLayout.visibility == View.VISIBLE) {
                binding.personalDetailsLinearLayout.visibility = View.GONE
                binding.personaldetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.personalDetailsLinearLayout.visibility = View.VISIBLE
                binding.personaldetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
        binding.contactdetailsTitle.setOnClickListener {
            if (binding.contactInformationLayout.visibility == View.VISIBLE) {
                binding.contactInformationLayout.visibility = View.GONE
                binding.contactdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.contactInformationLayout.visibility = View.VISIBLE
                binding.contactdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }

        // The number is appended as a literal " 1", outside the localized string.
        val guestOne = StringBuilder(getString(R.string.Add_guest_page_guest_title))
        guestOne.append(" 1")
        binding.guestOneTitle.text = guestOne

        binding.passportdetailsTitle.setOnClickListener {
            if (binding.passportInformationLayout.visibility == View.VISIBLE) {
                binding.passportInformationLayout.visibility = View.GONE
                binding.passportdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.passportInformationLayout.visibility = View.VISIBLE
                binding.passportdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }

        binding.addressdetailsTitle.setOnClickListener {
            if (binding.addressLinearLayout.visibility == View.VISIBLE) {
                binding.addressLinearLayout.visibility = View.GONE
                binding.addressdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.addressLinearLayout.visibility = View.VISIBLE
                binding.addressdetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
        binding.emergencydetailsTitle.setOnClickListener {
            if (binding.emergencyDetailsLayout.visibility == View.VISIBLE) {
                binding.emergencyDetailsLayout.visibility = View.GONE
                binding.emergencydetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow), null)
            } else {
                binding.emergencyDetailsLayout.visibility = View.VISIBLE
                binding.emergencydetailsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow), null)
            }
        }
    }
}
