package com.norrotor.asr.business.reservation

import android.widget.TextView
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so every
     * method that reads the binding must run only after it has been set.
     */
    private lateinit var binding:FragmentPreArrivalCheckinFormBinding

    /**
     * Pairs each input with the view whose name matches it. addTextChangedListener adds to the
     * existing listeners rather than replacing them, so a second call attaches a second watcher to
     * every field.
     */
    private fun addTextWatchersAfterValidation() {
        binding.firstnameet.addTextChangedListener(addTextWatcher(binding.firstnameet as TextView, binding.firstNametv))
        binding.lastnameet.addTextChangedListener(addTextWatcher(binding.lastnameet as TextView, binding.lastNametv))
        binding.countryet.addTextChangedListener(addTextWatcher(binding.countryet, binding.countrytv))
        binding.birthdayet.addTextChangedListener(addTextWatcher(binding.birthdayet, binding.birthdayIdtv))
        binding.mobileet.addTextChangedListener(addTextWatcher(binding.mobileet as TextView, binding.phonenumbertv))
        binding.emailet.addTextChangedListener(addTextWatcher(binding.emailet as TextView, binding.emailIdtv))
        binding.streetnameIdet.addTextChangedListener(addTextWatcher(binding.streetnameIdet as TextView, binding.streetnameIdtv))
        binding.addressunitIdet.addTextChangedListener(addTextWatcher(binding.addressunitIdet as TextView, binding.addressUnitIdtv))
        binding.addresscityIdet.addTextChangedListener(addTextWatcher(binding.addresscityIdet as TextView, binding.addresscityIdtv))
        binding.addresspostalIdet.addTextChangedListener(addTextWatcher(binding.addresspostalIdet as TextView, binding.addresspostalIdtv))
        binding.addresscountryet.addTextChangedListener(addTextWatcher(binding.addresscountryet, binding.addresscountryIdtv))
        binding.emergencyfirstnameet.addTextChangedListener(addTextWatcher(binding.emergencyfirstnameet as TextView, binding.emergencyfirstNametv))
        binding.emergencylastnameet.addTextChangedListener(addTextWatcher(binding.emergencylastnameet as TextView, binding.emergencylastNametv))
        binding.emergencymobileet.addTextChangedListener(addTextWatcher(binding.emergencymobileet as TextView, binding.emergencyphonenumbertv))
        binding.relationshipIdet.addTextChangedListener(addTextWatcher(binding.relationshipIdet as TextView,binding.relationshipIdtv))
        binding.passportnumberIdet.addTextChangedListener(addTextWatcher(binding.passportnumberIdet as TextView, binding.passportnumberIdtv))
        binding.nationalityet.addTextChangedListener(addTextWatcher(binding.nationalityet, binding.nationalityIdtv))
        binding.visanumberIdet.addTextChangedListener(addTextWatcher(binding.visanumberIdet as TextView, binding.visanumberIdtv))
        binding.visaexpiryet.addTextChangedListener(addTextWatcher(binding.visaexpiryIdtv, binding.visaexpiryet))
    }

    /**
     * Builds a new mutable list on each call, so a caller can change it without affecting later
     * calls. Order is fixed: firstName, lastName, email, passport, each with an empty second
     * argument.
     */
    private fun getFieldLists(): List<RegistrationFormResponse.ReservationDetail.GuestDetail.Field> {
        val list = mutableListOf<RegistrationFormResponse.ReservationDetail.GuestDetail.Field>()
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "firstName",
                "",
                true,
                true
            )
        )
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "lastName",
                "",
                true,
                true
            )
        )
        // Email and passport differ from the name fields only in the third argument, which is
        // false here.
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "email",
                "",
                false,
                true
            )
        )
        list.add(
            RegistrationFormResponse.ReservationDetail.GuestDetail.Field(
                "passport",
                "",
                false,
                true
            )
        )
        return list
    }
}
