package com.norrotor.asr.business.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding

    private lateinit var registrationViewModel: ReservationRegistrationViewModel
    private lateinit var registrationFromResponse: RegistrationFormResponse

    var listPropertyDetails: ArrayList<PropertyDetails> = arrayListOf()
    var eventId: String = ""

    lateinit var clickedReservationArguments: ArrayList<Reservations>

    /**
     * Handles three response types in turn; any other result is ignored.
     */
    private fun parseAPIResponse(result: Any?) {
        when {
            result is RegistrationFormResponse -> {
                registrationFromResponse = result

                // Only non-primary guests are added here; the primary guest's fields drive the
                // form below.
                for (guest in result.reservationDetails.first().guestDetails.filter { !it.isPrimary }) {
                    addGuest(guest)
                }

                val primaryGuestDetail =
                    result.reservationDetails.first().guestDetails.find { it.isPrimary }
                // The form is skipped only when the primary guest has an empty field list
                if (primaryGuestDetail?.fieldList?.isEmpty() != true) {
                    // A missing primary guest or a null field list also reaches this branch, since
                    // only an explicit empty list yields true.
                    processRegisterForm()
                    openTermsAndCondition()
                }

                AsrProgressIndicator.dialogDismiss()

                // Runs after the progress dialog is dismissed, so the first guest's click handler
                // acts on the loaded data.
                binding.guestOneTitle.performClick()
            }

            result is MemberReservationResponse -> {
                // Delete runs before insert so the local store holds only the freshly returned
                // reservations.
                registrationViewModel.deleteReservationsNotPastOrCancelled()
                registrationViewModel.insertReservationIntoLocalDB(result.reservations)

                val resultData = Bundle()
                resultData.putString(
                    "registrationFormSubmittedId",
                    clickedReservationArguments.first().confirmationNumber
                )
                // Stores null when no returned reservation matches the first clicked confirmation
                // number.
                resultData.putSerializable(
                    "reservation",
                    result.reservations.find { it.confirmationNumber == clickedReservationArguments.first().confirmationNumber })
                // The same bundle is delivered under both request keys.
                setFragmentResult(
                    "requestKey",
                    resultData
                )
                //Sending registration form submitted response
                setFragmentResult(
                    "requestKeyRegistrationSubmitted", resultData
                )

                //Registration CTA Submitted Event
                clickedReservationArguments.forEach {
                    // Null when no property has a matching code.
                    val selectedProperty =
                        listPropertyDetails.find { property -> property.synxisCode == it.propertyCode }
                    GuestAnalyticsHelper.trackCTAForm(
                        "submitted",
                        "registration",
                        "check in registration",
                        -1,
                        it,
                        selectedProperty,
                        0,
                        "",
                        eventId,
                        ""
                    )
                }
                // One ID per clicked reservation, while the property code comes from the first one
                // only.
                val reservationIDs: ArrayList<GetReservationChargesRequest.ReservationID> =
                    clickedReservationArguments.map { reservation ->
                        GetReservationChargesRequest.ReservationID(
                            pmsResId = reservation.pmsResId,
                            confirmationNo = reservation.confirmationNumber
                        )
                    } as ArrayList<GetReservationChargesRequest.ReservationID>
                registrationViewModel.getReservationCharges(
                    reservations = reservationIDs,
                    propertyCode = clickedReservationArguments.first().propertyCode
                )
            }

            result is GetReservationChargesResponse -> {
                AsrProgressIndicator.dialogDismiss()
                if (result.reservations.isNotEmpty()) {
                    val selectedProperty =
                        listPropertyDetails.first { it.synxisCode == result.reservations[0].propertyCode }
                    val isRedDotPaymentOptionEnable: Boolean =
                        getBooleanValue(selectedProperty.isRedDotPaymentEnabled())
                    // Amount due counts as nothing to pay when null, empty, "0" or "0.00"; "12.50"
                    // goes to the payment check.
                    if (!result.amountDue.isNullOrEmpty() && result.amountDue != "0" && result.amountDue != "0.00") {
                        // Any one of Red Dot, voucher or points redemption is enough to open
                        // payment.
                        if (isRedDotPaymentOptionEnable || result.voucherRedeemable || result.reservations[0].isPointsRedeemable) {
                            navigateToPaymentScreen()
                        } else {
                            // Navigation waits for the save result and runs on each value the
                            // observer receives.
                            registrationViewModel.saveCheckedInStatus(reservations = clickedReservationArguments)
                                .observe(viewLifecycleOwner) {
                                    navigateToSuccessFragment()
                                }
                        }
                    } else {
                        registrationViewModel.saveCheckedInStatus(reservations = clickedReservationArguments)
                            .observe(viewLifecycleOwner) {
                                navigateToSuccessFragment()
                            }
                    }
                } else {
                    // An empty reservation list only shows this dialog, with no navigation.
                    DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Registration_submitted_info_received))
                        .setMessage(getString(R.string.Registration_submitted_thank_you))
                        .setPositiveButtonText(getString(R.string.agree))
                        .setNegativeButtonVisibility(View.GONE).show()
                }
            }


        }
    }

}
