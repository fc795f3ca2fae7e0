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
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding

    var listPropertyDetails = ArrayList<PropertyDetails>()
    var eventId = ""
    lateinit var clickedReservationArguments: ArrayList<Reservations>

    private lateinit var registrationViewModel: ReservationRegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view and everything wired below are built once per fragment instance; later calls
        // return the cached view unchanged.
        if (mView == null) {
            binding = FragmentPreArrivalCheckinFormBinding.inflate(
                inflater, container,
                false
            )
            mView = binding.root
            initToolbar()
            registrationViewModel =
                ViewModelProvider(this)[ReservationRegistrationViewModel::class.java]
            this.setErrorObserver(registrationViewModel)
            doDatabaseCall()

            // The list must hold at least one reservation, because the first entry is read
            // directly further down and when adding guests.
            clickedReservationArguments =
                arguments?.getSerializable("reservationDetails") as ArrayList<Reservations>
            setCollapsableSection()

            // One serial number is shared by every "loaded" analytics event sent below.
            eventId = Utility.generateSerialNumber()


            // Sends one "loaded" event per reservation. The property stays null when no synxisCode
            // matches the reservation's propertyCode.
            clickedReservationArguments.forEach {
                val propertyDetail = listPropertyDetails.find { property ->
                    property.synxisCode == it.propertyCode
                }
                GuestAnalyticsHelper.trackCTAForm(
                    formStatus = "loaded",
                    pageName = "registration",
                    pageType = "health declaration",
                    item = -1,
                    model = it,
                    property = propertyDetail,
                    screenType = 0,
                    guestId = "",
                    eventId = eventId,
                    sEmail = "",
                )
            }

            binding.registrationPageTitle.text = String.format(
                getString(R.string.Registration_form_step_closure_title),
                UserInfoSingleTon.info.profile.firstName
            )

            registrationViewModel.reservationVMResponse
                .observe(viewLifecycleOwner) { it ->
                    it?.let {
                        parseAPIResponse(it)
                    }
                }

            // The first reservation drives the form data, the spinner title and the occupancy
            // limit.
            val clickedReservation = clickedReservationArguments[0]
            callRegistrationFormData(clickedReservation)

            var currentPropertyParsed =
                if (clickedReservation.roomNumber == null || clickedReservation.roomNumber.equals("")) {
                    getString(R.string.Current_reservation_not_assigned_room) + "  " + "1"
                } else {
                    clickedReservation.roomNumber.toString()
                }
            binding.spinnerTitle.text = getString(
                R.string.PACI_apartment_concat,
                currentPropertyParsed,
                clickedReservation.apartmentTypeParsed
            )

            binding.createButton.setOnClickListener {
                val isMainGuestValid = checkAllMandatoryFields()
                val isSecondaryGuestValid = secondaryGuestValidations().first

                if (isMainGuestValid && isSecondaryGuestValid) {
                    binding.errorContainer.visibility = View.GONE
                    submitRegistrationForm(clickedReservationArguments)
                } else {
                    val bothErrors = secondaryGuestValidations().second
                    // Label for the main guest, built as the guest title plus " 1".
                    val guestTitleWithIndex =
                        StringBuilder(getString(R.string.Add_guest_page_guest_title)).append(" ")
                            .append(1).toString()
                    if (!isMainGuestValid) {
                        // The main guest's label is put first so it leads the error sentence.
                        bothErrors.add(0, guestTitleWithIndex)
                    }
                    // Duplicate labels are collapsed so each guest is named once.
                    val uniqueErrorList = bothErrors.distinct().toMutableList()
                    // With two or more labels, the last one becomes " and <label>.". For example,
                    // ["Guest 1", "Guest 2", "Guest 3"] joins to "Guest 1, Guest 2,  and Guest
                    // 3.", and the replace below turns this into "Guest 1, Guest 2 and Guest 3.".
                    // A single label gets no "and" and no full stop.
                    if (uniqueErrorList.size > 1) {
                        val andWithLastElement =
                            uniqueErrorList[uniqueErrorList.size - 1].let {
                                " " + getString(R.string.PACI_and) + " " + it + "."
                            }
                        uniqueErrorList[uniqueErrorList.size - 1] = andWithLastElement
                    }

                    binding.errorContainer.visibility = View.VISIBLE
                    // Drops the comma that the join leaves before the final "and"
                    binding.guestError.text =
                        StringBuilder(getString(R.string.PACI_error_message))
                            .append(" ")
                            .append(
                                uniqueErrorList.joinToString(", ").replace(
                                    ", " + " " + getString(R.string.PACI_and),
                                    " " + getString(R.string.PACI_and)
                                )
                            )
                            .toString()
                }
            }

            binding.guestOneTitle.setOnClickListener {
                guestOneClickListner()
            }

            // Selects guest one at start-up, so only the first guest form is visible.
            binding.guestOneTitle.performClick()

            binding.addGuestButton.setOnClickListener {
                // Throws if apartmentMaxOccupants is not an integer string.
                val maxRoomOccupancy = clickedReservationArguments[0].apartmentMaxOccupants.toInt()
                // The limit is checked against the number of guest forms already present.
                if (maxRoomOccupancy <= binding.addGuestParentLayout.childCount) {
                    DialogPositiveNegative(requireActivity())
                        .setTitle(getString(R.string.Unexpected_error_popup_title))
                        .setMessage(getString(R.string.PACI_Max_room_occupancy_reached))
                        .setPositiveButtonText(getString(R.string.agree))
                        .setNegativeButtonVisibility(View.GONE)
                        .setCloseButtonVisibility(View.GONE)
                        .addPositiveCallback { }
                        .show()
                } else {
                    val newGuestDetail = getFieldLists().let {
                        RegistrationFormResponse.ReservationDetail.GuestDetail(
                            fields = it,
                            isMainGuest = true,
                            isGuestAdded = false,
                            ""
                        )
                    }
                    addGuest(newGuestDetail)
                }
            }
        }
        return mView
    }

    private fun guestOneClickListner() {
        // Shows only the first guest form and hides all the others.
        binding.addGuestParentLayout.children.forEachIndexed { i, view ->
            if (i == 0)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }
        // Resets every guest tab to the hollow style and the address_street colour before guest
        // one is highlighted.
        binding.guestTitleLinear.children.forEachIndexed { i, view ->
            (view.findViewById(R.id.linearLayoutContainer) as? LinearLayout)?.background =
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.pre_arrival_hollow_button
                    )
                }
            activity?.let {
                view.findViewById<TextView>(R.id.guestTitle)?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.address_street
                    )
                )
                // This is set again on every pass, but the filled background assigned after the
                // loop overrides it.
                binding.guestOneTitle.background =
                    activity?.let { currentActivity ->
                        ContextCompat.getDrawable(
                            currentActivity,
                            R.drawable.pre_arrival_hollow_button
                        )
                    }
                binding.guestOneTitle.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white
                    )
                )
                (view.findViewById(R.id.crossButtonImage) as? ImageView)?.setColorFilter(
                    ContextCompat.getColor(
                        it,
                        R.color.address_street
                    )
                )
            }
        }
        // Guest one ends up with the filled background and white text, marking it as the selected
        // tab.
        binding.guestOneTitle.background =
            activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.pre_arrival_button
                )
            }
        activity?.let {
            binding.guestOneTitle.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            )
        }
    }

}
