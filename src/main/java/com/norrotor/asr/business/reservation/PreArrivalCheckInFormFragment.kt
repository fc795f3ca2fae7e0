package com.norrotor.asr.business.reservation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationViewModel
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Exposed as a plain field with no getter or setter, so Java callers can assign it directly.
     */
    @JvmField
    var clickedReservationArguments: ArrayList<Reservations>? = null
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationViewModel: ReservationRegistrationViewModel

    companion object {
        const val DATEFORMAT = "yyyy-MM-dd"
        const val DATEFORMAT1 = "dd/MM/yyyy"

        @JvmStatic
        fun newInstance() =
            PreArrivalCheckInFormFragment()
    }

    var listPropertyDetails = ArrayList<PropertyDetails>()

    private lateinit var registrationFromResponse: RegistrationFormResponse

    var eventId: String = ""
    private var mView: View? = null

    // Writes the country or dial code picked on the selection screen into the form
    // and into the matching field of the primary guest.
    private val resultLauncher=
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // A missing or unrecognised TypeOfInput leaves the form unchanged.
                when(intent?.getStringExtra("TypeOfInput")){
                    "AddressCountry" -> {
                        binding.addresscountryet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        // Both lateinit and first() are preconditions here: the form response must
                        // be loaded with at least one reservation before any result arrives, or
                        // this throws. Without a primary guest, only the on-screen field changes.
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                            }
                        // The field shows the country name, but the guest record keeps the code.
                        // The value is left unchanged when no code comes back.
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "country" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }
                    }
                    "CountryCode" -> {
                        binding.mobilecode.setText(result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        // Stores the dial code and the number typed so far, joined by "|", e.g.
                        // "+44" and "7700900" give "+44|7700900". Digits typed after this point
                        // are not added here.
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "phoneNumber" }?.fieldValue = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")+"|"+binding.mobileet.text
                    }
                    "nationality" -> {
                        binding.nationalityet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "nationality" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }

                    }
                    "EmergencyCountryCode" -> {
                        binding.emergencymobilecode.setText(result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        // Same "code|number" layout as phoneNumber, built from the emergency
                        // number field.
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "emergencyPhoneNumber" }?.fieldValue = result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")+"|"+binding.emergencymobileet.text
                    }
                    "Country" -> {
                        binding.countryet.setText(result.data?.getStringExtra("SELECTEDCOUNTRYNAME"))
                        val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull {
                            it.isPrimary == true
                        }
                        primaryGuest?.fieldList?.firstOrNull { it.fieldName == "countryOfResidence" }?.let { field ->
                            result.data?.getStringExtra("SELECTEDCOUNTRYCODE")?.let { field.fieldValue = it }
                        }

                    }

                }
            }
    }

    var isFormStarted = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the name is already assigned when the base class's onCreate
        // runs.
        screenName = PreArrivalCheckInFormFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

}
