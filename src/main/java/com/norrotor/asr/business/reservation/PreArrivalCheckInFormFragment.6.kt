package com.norrotor.asr.business.reservation

import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Fragment holding the pre-arrival check-in form, validated against the field list of the loaded
 * registration response.
 */
class PreArrivalCheckInFormFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationFromResponse: RegistrationFormResponse

    // Checks the mandatory fields of the primary guest and flags each empty one with an error.
    // Returns true when no mandatory field is missing.
    private fun checkAllMandatoryFields(): Boolean {
        // Runs before the initialization check, so it is called even when no registration response
        // has been loaded yet.
        addTextWatchersAfterValidation()
        // Gets one false for each empty mandatory field. Only its emptiness is read at the end, so
        // two missing fields give the same result as one.
        val isValid = mutableListOf<Boolean>()

        // When the response is not yet assigned, no field is checked and the method returns true.
        if (::registrationFromResponse.isInitialized) {
            // Only the first reservation and its first primary guest are used. An empty
            // reservationDetails makes first() throw NoSuchElementException, and no primary guest
            // makes the non-null assertion throw NullPointerException. Field names are trimmed
            // before matching, so " email " matches "email". Names not listed below fall into the
            // empty else branch and never affect the result. A name that appears twice is checked
            // twice and adds two entries when empty. Every empty mandatory field calls
            // smoothScroll, so the order of fieldList decides which of these calls runs last.
            registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull { it.isPrimary }
                ?.fieldList!!.forEach { filed ->
                    when (filed.fieldName.trim()) {
                        "firstName" -> {
                            if (filed.isMandatory) {
                                // isEmpty counts a single space as input, so text made only of
                                // whitespace passes this check.
                                if (binding.firstnameet.text.isEmpty()) {
                                    smoothScroll(binding.firstnameet)
                                    setError(binding.firstnameet, binding.firstNametv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "lastName" -> {
                            if (filed.isMandatory) {
                                if (binding.lastnameet.text.isEmpty()) {
                                    smoothScroll(binding.lastnameet)
                                    binding.scrollview.smoothScrollTo(0, binding.lastnameet.top)
                                    setError(binding.lastnameet, binding.lastNametv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "nationality" -> {
                            if (filed.isMandatory) {
                                if (binding.nationalityet.text.isEmpty()) {
                                    smoothScroll(binding.nationalityet)
                                    setError(binding.nationalityet, binding.nationalityIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "unitOrApartment" -> {
                            if (filed.isMandatory) {
                                if (binding.addressunitIdet.text.isEmpty()) {
                                    smoothScroll(binding.addressunitIdet)
                                    setError(binding.addressunitIdet, binding.addressUnitIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "streetNameAndNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.streetnameIdet.text.isEmpty()) {
                                    smoothScroll(binding.streetnameIdet)
                                    setError(binding.streetnameIdet, binding.streetnameIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "countryOfResidence" -> {
                            if (filed.isMandatory) {
                                if (binding.countryet.text.isEmpty()) {
                                    smoothScroll(binding.countryet)
                                    setError(binding.countryet, binding.countrytv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "postalCode" -> {
                            if (filed.isMandatory) {
                                if (binding.addresspostalIdet.text.isEmpty()) {
                                    smoothScroll(binding.addresspostalIdet)
                                    setError(binding.addresspostalIdet, binding.addresspostalIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "city" -> {
                            if (filed.isMandatory) {
                                if (binding.addresscityIdet.text.isEmpty()) {
                                    smoothScroll(binding.addresscityIdet)
                                    setError(binding.addresscityIdet, binding.addresscityIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "country" -> {
                            if (filed.isMandatory) {
                                if (binding.addresscountryet.text.isEmpty()) {
                                    smoothScroll(binding.addresscountryet)
                                    setError(
                                        binding.addresscountryet,
                                        binding.addresscountryIdtv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        "phoneNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.mobileet.text.isEmpty()) {
                                    smoothScroll(binding.mobileet)
                                    setError(binding.mobileet, binding.phonenumbertv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "emergencyPhoneNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencymobileet.text.isEmpty()) {
                                    smoothScroll(binding.emergencymobileet)
                                    setError(
                                        binding.emergencymobileet,
                                        binding.emergencyphonenumbertv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        "emergencyFirstName" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencyfirstnameet.text.isEmpty()) {
                                    smoothScroll(binding.emergencyfirstnameet)
                                    setError(
                                        binding.emergencyfirstnameet,
                                        binding.emergencyfirstNametv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        "emergencyLastName" -> {
                            if (filed.isMandatory) {
                                if (binding.emergencylastnameet.text.isEmpty()) {
                                    smoothScroll(binding.emergencylastnameet)
                                    setError(
                                        binding.emergencylastnameet,
                                        binding.emergencylastNametv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        "email" -> {
                            if (filed.isMandatory) {
                                if (binding.emailet.text.isEmpty()) {
                                    smoothScroll(binding.emailet)
                                    setError(binding.emailet, binding.emailIdtv)
                                    isValid.add(false)
                                }
                            }
                        }

                        "passport" -> {
                            if (filed.isMandatory) {
                                if (binding.passportnumberIdet.text.isEmpty()) {
                                    smoothScroll(binding.passportnumberIdet)
                                    setError(
                                        binding.passportnumberIdet,
                                        binding.passportnumberIdtv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        "visaNumber" -> {
                            if (filed.isMandatory) {
                                if (binding.visanumberIdet.text.isEmpty()) {
                                    smoothScroll(binding.visanumberIdet)
                                    setError(binding.visanumberIdet, binding.visanumberIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "visaExpire" -> {
                            if (filed.isMandatory) {
                                if (binding.visaexpiryet.text.isEmpty()) {
                                    smoothScroll(binding.visaexpiryet)
                                    setError(binding.visaexpiryIdtv, binding.visaexpiryet)
                                    isValid.add(false)
                                }
                            }
                        }
                        "birthDay" -> {
                            if (filed.isMandatory) {
                                if (binding.birthdayet.text.isEmpty()) {
                                    smoothScroll(binding.birthdayet)
                                    setError(binding.birthdayet, binding.birthdayIdtv)
                                    isValid.add(false)
                                }
                            }
                        }
                        "relationship" -> {
                            if (filed.isMandatory) {
                                if (binding.relationshipIdet.text.isEmpty()) {
                                    smoothScroll(binding.relationshipIdet)
                                    setError(
                                        binding.relationshipIdet,
                                        binding.relationshipIdtv
                                    )
                                    isValid.add(false)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
        }

        // True only when no mandatory field of the primary guest was empty. For example, empty
        // mandatory email and city fields leave two false entries, and the method returns false.
        return isValid.isEmpty()
    }
}
