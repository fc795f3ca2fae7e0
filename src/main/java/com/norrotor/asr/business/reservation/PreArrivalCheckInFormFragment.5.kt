package com.norrotor.asr.business.reservation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentPreArrivalCheckinFormBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment

class PreArrivalCheckInFormFragment : ASRBaseFragment() {
    /**
     * Assigned outside this code; processRegisterForm dereferences it without a check, so it must
     * be set before the form is processed.
     */
    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    /**
     * processRegisterForm checks isInitialized for this field, so processing before it is assigned
     * is allowed and leaves the form hidden.
     */
    private lateinit var registrationFromResponse: RegistrationFormResponse

    private fun processRegisterForm() {
        // Each flag stays false unless its field appears in fieldList with isVisible true. The
        // section-title checks below therefore treat an absent field as hidden, even though its
        // own views are left untouched.
        var isFirstNameVisible = false
        var isLastNameVisible = false
        var isPhoneNumberVisible = false
        var isEmailVisible = false
        var isStreetNameNumberVisible = false
        var isNationalityVisible = false

        var isBirthdayVisible = false
        var isPassportNumberVisible = false
        var isCountryOfResidenceVisible = false
        var isAddressLine1Visible = false
        var isCityVisible = false

        var isAddressCountryVisible = false

        var isAddressPostalVisible = false
        var isEmergencyContactFirstNameVisible = false
        var isEmergencyContactLastNameVisible = false
        var isEmergencyContactNumberVisible = false
        var isEmergencyContactRelationshipVisible = false

        var isVisaNumberVisible = false
        var isVisaExpireVisible = false

        // If the response was never set, no field views are changed and every flag stays false, so
        // all section titles and the English-characters note are hidden.
        if (this::registrationFromResponse.isInitialized) {
            val primaryGuest = registrationFromResponse.reservationDetails.first().guestDetails.firstOrNull { it.isPrimary == true }
            // Requires at least one reservation detail and a guest flagged primary: first() throws
            // on an empty list, and the !! throws when no guest has isPrimary == true.
            for (field in primaryGuest?.fieldList!!) {
                // Hidden fields use GONE rather than INVISIBLE, so they take no space and the rows
                // below close up.
                var visibility: Int = View.VISIBLE
                if (field.isVisible) visibility = View.VISIBLE else visibility = View.GONE

                // Names are trimmed before matching, so stray surrounding spaces still hit a
                // branch. Names with no branch are ignored and their views keep their layout
                // defaults.
                when (field.fieldName.trim()) {
                    "firstName" -> {
                        isFirstNameVisible = field.isVisible
                        binding.firstNametv.visibility = visibility
                        binding.firstnameet.visibility = visibility
                        binding.firstnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            // The "*" is added to the plain label, and the helper then formats the
                            // starred text into the title view. The non-mandatory branch sets
                            // plain text, so a label left over from an earlier pass is
                            // overwritten.
                            val fName = getString(R.string.Reg_form_frist_name) + "*"
                            Utility.formatTextWithRedAsterisk(fName, binding.firstNametv)
                        } else {
                            binding.firstNametv.text =
                                getString(R.string.Reg_form_frist_name)
                        }
                    }

                    "lastName" -> {
                        isLastNameVisible = field.isVisible
                        binding.lastNametv.visibility = visibility
                        binding.lastnameet.visibility = visibility
                        binding.lastnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val lName = getString(R.string.Reg_form_last_name) + "*"
                            Utility.formatTextWithRedAsterisk(lName, binding.lastNametv)
                        } else {
                            binding.lastNametv.text =
                                getString(R.string.Reg_form_last_name)
                        }
                    }

                    "phoneNumber" -> {
                        isPhoneNumberVisible = field.isVisible
                        binding.phonenumbertv.visibility = visibility
                        binding.contactnumberLayout.visibility = visibility
                        binding.mobilecode.visibility = visibility
                        binding.mobileet.visibility = visibility

                        // The lambda reads field.fieldValue when tapped, so it passes the raw
                        // value from the response (possibly "code|number"), not what the user has
                        // typed.
                        binding.mobilecode.setOnClickListener { openCountryListActivity("CountryCode", field.fieldValue) }
                        if (field.isMandatory) {
                            val pn = getString(R.string.Reg_form_phone) + "*"
                            Utility.formatTextWithRedAsterisk(pn, binding.phonenumbertv)
                        } else {
                            binding.phonenumbertv.text =
                                getString(R.string.Reg_form_phone)
                        }
                        // The split is only applied when the field is shown; a hidden phone field
                        // leaves mobileet and mobilecode unset.
                        if (field.isVisible) {
                            if (field.fieldValue.isNotEmpty()) {
                                if (field.fieldValue.contains("|")) {
                                    // Kotlin's split(String) treats "|" literally, not as a regex.
                                    // For example "+1|5551234" gives code "+1" and number
                                    // "5551234". Index 1 always exists because of the contains
                                    // check, and anything after a second "|" is dropped.
                                    val ccAndPn = field.fieldValue.split("|")
                                    binding.mobilecode.text =
                                        ccAndPn[0]
                                    binding.mobileet.setText(ccAndPn[1])
                                } else {
                                    // A value with no "|" is taken as the bare number, and
                                    // mobilecode keeps its layout default.
                                    binding.mobileet.setText(field.fieldValue)
                                }
                            }
                        }
                    }

                    "email" -> {
                        isEmailVisible = field.isVisible
                        binding.emailIdtv.visibility = visibility
                        binding.emailet.visibility = visibility
                        binding.emailet.setText(field.fieldValue)
                        // The email editor is only ever enabled and restyled here, never disabled.
                        // When isEmailEditable is false, it keeps whatever enabled state and
                        // styling the layout gives it.
                        primaryGuest?.apply {
                            if (this.isEmailEditable) {
                                binding.emailet.isEnabled = true
                                // activity is null when the fragment is detached; the styling is
                                // then skipped, but isEnabled has already been set.
                                activity?.let {
                                    binding.emailet.background =
                                        ContextCompat.getDrawable(
                                            it,
                                            R.drawable.account_edittext_background
                                        )
                                    binding.emailet.setTextColor(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.asr_black
                                        )
                                    )
                                }
                            }
                        }

                        if (field.isMandatory) {
                            val email = getString(R.string.Reg_form_email) + "*"
                            Utility.formatTextWithRedAsterisk(email, binding.emailIdtv)
                        } else {
                            binding.emailIdtv.text = getString(R.string.Reg_form_email)
                        }
                    }

                    "streetNameAndNumber" -> {
                        isStreetNameNumberVisible = field.isVisible
                        binding.streetnameIdtv.visibility = visibility
                        binding.streetnameIdet.visibility = visibility
                        binding.streetnameIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val sn = getString(R.string.Reg_form_street) + "*"
                            Utility.formatTextWithRedAsterisk(sn, binding.streetnameIdtv)
                        } else {
                            binding.streetnameIdtv.text =
                                getString(R.string.Reg_form_street)
                        }
                    }

                    "nationality" -> {
                        isNationalityVisible = field.isVisible
                        binding.nationalityIdtv.visibility = visibility
                        binding.nationalityet.visibility = visibility
                        // The response stores a country code while the editor shows the name; the
                        // click handler still passes the code.
                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.nationalityet.setText(cntryName)
                        // The label for nationality uses the travel-document string, and
                        // nationality counts toward the passport section title, not the personal
                        // one.
                        binding.nationalityet.setOnClickListener { openCountryListActivity("nationality", field.fieldValue) }
                        if (field.isMandatory) {
                            val nn = getString(R.string.Reg_form_travel_document) + "*"
                            Utility.formatTextWithRedAsterisk(nn, binding.nationalityIdtv)
                        } else {
                            binding.nationalityIdtv.text =
                                getString(R.string.Reg_form_travel_document)
                        }
                    }

                    "birthDay" -> {
                        if (field.isVisible) {
                            if (field.fieldValue.isNotBlank()) {
                                // Convert from yyyy-MM-dd to dd/MM/yyyy
                                field.fieldValue =
                                    DateConversionUtil.getFormattedDateFromFormattedString(
                                        field.fieldValue,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                            }
                        }

                        isBirthdayVisible = field.isVisible
                        binding.birthdayIdtv.visibility = visibility
                        binding.birthdayet.visibility = visibility
                        binding.birthdayet.setText(field.fieldValue)

                        // The picker is seeded from the editor's current text (dd/MM/yyyy), so a
                        // date picked earlier is kept rather than the one from the response.
                        binding.birthdayet.setOnClickListener {
                            showBirthDatePicker(
                                currentSelectedDate = binding.birthdayet.text.toString()
                            )
                        }
                        if (field.isMandatory) {
                            val bd = getString(R.string.Reg_form_birthday) + "*"
                            Utility.formatTextWithRedAsterisk(bd, binding.birthdayIdtv)
                        } else {
                            binding.birthdayIdtv.text =
                                getString(R.string.Reg_form_birthday)
                        }
                    }

                    "passport" -> {
                        isPassportNumberVisible = field.isVisible
                        binding.passportnumberIdtv.visibility = visibility
                        binding.passportnumberIdet.visibility = visibility
                        binding.passportnumberIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val passp = getString(R.string.Reg_form_passport) + "*"
                            Utility.formatTextWithRedAsterisk(passp, binding.passportnumberIdtv)
                        } else {
                            binding.passportnumberIdtv.text =
                                getString(R.string.Reg_form_passport)
                        }
                    }

                    "countryOfResidence" -> {
                        isCountryOfResidenceVisible = field.isVisible
                        binding.countryet.visibility = visibility
                        binding.countrytv.visibility = visibility
                        // Three fields use the country picker with different keys ("Country",
                        // "AddressCountry", "nationality"), which lets the picker result be routed
                        // to the right editor.
                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.countryet.setText(cntryName)
                        binding.countryet.setOnClickListener { openCountryListActivity("Country", field.fieldValue) }
                        if (field.isMandatory) {
                            val country = getString(R.string.Reg_form_country) + "*"
                            Utility.formatTextWithRedAsterisk(country, binding.countrytv)
                        } else {
                            binding.countrytv.text =
                                getString(R.string.Reg_form_country)
                        }
                    }

                    "unitOrApartment" -> {
                        isAddressLine1Visible = field.isVisible
                        binding.addressUnitIdtv.visibility = visibility
                        binding.addressunitIdet.visibility = visibility
                        binding.addressunitIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val adress = getString(R.string.Reg_form_apartment) + "*"
                            Utility.formatTextWithRedAsterisk(adress, binding.addressUnitIdtv)
                        } else {
                            binding.addressUnitIdtv.text =
                                getString(R.string.Reg_form_apartment)
                        }
                    }

                    "city" -> {
                        isCityVisible = field.isVisible
                        binding.addresscityIdtv.visibility = visibility
                        binding.addresscityIdet.visibility = visibility
                        binding.addresscityIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val city = getString(R.string.Reg_form_city) + "*"
                            Utility.formatTextWithRedAsterisk(city, binding.addresscityIdtv)
                        } else {
                            binding.addresscityIdtv.text =
                                getString(R.string.Reg_form_city)
                        }
                    }

                    "postalCode" -> {
                        isAddressPostalVisible = field.isVisible
                        binding.addresspostalIdtv.visibility = visibility
                        binding.addresspostalIdet.visibility = visibility
                        binding.addresspostalIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val postal = getString(R.string.Reg_form_postal) + "*"
                            Utility.formatTextWithRedAsterisk(postal, binding.addresspostalIdtv)
                        } else {
                            binding.addresspostalIdtv.text =
                                getString(R.string.Reg_form_postal)
                        }
                    }

                    "country" -> {
                        isAddressCountryVisible = field.isVisible
                        binding.addresscountryIdtv.visibility = visibility
                        binding.addresscountryet.visibility = visibility

                        val cntryName = getCountryNameFromCode(field.fieldValue)
                        binding.addresscountryet.setText(cntryName)

                        binding.addresscountryet.setOnClickListener { openCountryListActivity("AddressCountry", field.fieldValue) }
                        if (field.isMandatory) {
                            val addrCntry = getString(R.string.Reg_form_country) + "*"
                            Utility.formatTextWithRedAsterisk(addrCntry, binding.addresscountryIdtv)
                        } else {
                            binding.addresscountryIdtv.text =
                                getString(R.string.Reg_form_country)
                        }
                    }

                    "emergencyFirstName" -> {
                        isEmergencyContactFirstNameVisible = field.isVisible
                        binding.emergencyfirstNametv.visibility = visibility
                        binding.emergencyfirstnameet.visibility = visibility
                        binding.emergencyfirstnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val emergencyCntcFirstName = getString(R.string.Reg_form_frist_name) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyCntcFirstName,
                                binding.emergencyfirstNametv
                            )
                        } else {
                            binding.emergencyfirstNametv.text =
                                getString(R.string.Reg_form_frist_name)
                        }
                    }

                    "emergencyLastName" -> {
                        isEmergencyContactLastNameVisible = field.isVisible
                        // This default label is always replaced by one of the two branches below.
                        binding.emergencylastNametv.text =
                            getString(R.string.Reg_form_last_name)
                        binding.emergencylastNametv.visibility = visibility
                        binding.emergencylastnameet.visibility = visibility
                        binding.emergencylastnameet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val emergencyLastName = getString(R.string.Reg_form_last_name) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyLastName,
                                binding.emergencylastNametv
                            )
                        } else {
                            binding.emergencylastNametv.text =
                                getString(R.string.Reg_form_last_name)
                        }
                    }

                    "emergencyPhoneNumber" -> {
                        isEmergencyContactNumberVisible = field.isVisible
                        binding.emergencyphonenumbertv.visibility = visibility
                        binding.emergencycontactnumberLayout.visibility = visibility

                        binding.emergencymobilecode.visibility = visibility
                        binding.emergencymobileet.visibility = visibility

                        // Like phoneNumber, this passes the raw stored value, which may be in
                        // "code|number" form, to the picker.
                        binding.emergencymobilecode.setOnClickListener { openCountryListActivity("EmergencyCountryCode", field.fieldValue) }

                        if (field.isMandatory) {
                            val emergencyPhoneNumber = getString(R.string.Reg_form_phone) + "*"
                            Utility.formatTextWithRedAsterisk(
                                emergencyPhoneNumber,
                                binding.emergencyphonenumbertv
                            )
                        } else {
                            binding.emergencyphonenumbertv.text =
                                getString(R.string.Reg_form_phone)
                        }

                        if (field.isVisible) {
                            if (field.fieldValue.isNotEmpty()) {
                                if (field.fieldValue.contains("|")) {
                                    val ccAndPn = field.fieldValue.split("|")
                                    binding.emergencymobilecode.text =
                                        ccAndPn[0]
                                    binding.emergencymobileet.setText(ccAndPn[1])
                                } else {
                                    binding.emergencymobileet.setText(field.fieldValue)
                                }
                            }
                        }
                    }

                    "relationship" -> {
                        isEmergencyContactRelationshipVisible = field.isVisible

                        binding.relationshipIdtv.visibility = visibility
                        binding.relationshipIdet.visibility = visibility
                        binding.relationshipIdet.setText(field.fieldValue)

                        if (field.isMandatory) {
                            val relationship = getString(R.string.Reg_form_relationship) + "*"
                            Utility.formatTextWithRedAsterisk(relationship, binding.relationshipIdtv)
                        } else {
                            binding.relationshipIdtv.text =
                                getString(R.string.Reg_form_relationship)
                        }
                    }
                    "visaNumber" -> {
                        isVisaNumberVisible = field.isVisible
                        binding.visanumberIdtv.visibility = visibility
                        binding.visanumberIdet.visibility = visibility
                        binding.visanumberIdet.setText(field.fieldValue)
                        if (field.isMandatory) {
                            val visaNumber = getString(R.string.Reg_form_visa_number) + "*"
                            Utility.formatTextWithRedAsterisk(visaNumber, binding.visanumberIdtv)
                        } else {
                            binding.visanumberIdtv.text =
                                getString(R.string.Reg_form_visa_number)
                        }
                    }
                    "visaExpire" -> {
                        if (field.isVisible) {
                            if (field.fieldValue.isNotBlank()) {
                                // Convert from yyyy-MM-dd to dd/MM/yyyy
                                field.fieldValue =
                                    DateConversionUtil.getFormattedDateFromFormattedString(
                                        field.fieldValue,
                                        "yyyy-MM-dd",
                                        "dd/MM/yyyy"
                                    )
                            }
                        }

                        isVisaExpireVisible = field.isVisible
                        binding.visaexpiryIdtv.visibility = visibility
                        binding.visaexpiryet.visibility = visibility
                        binding.visaexpiryet.setText(field.fieldValue)

                        binding.visaexpiryet.setOnClickListener {
                            showVisaExpireDatePicker()
                        }
                        if (field.isMandatory) {
                            val visaExpire = getString(R.string.Reg_form_visa_expiry) + "*"
                            Utility.formatTextWithRedAsterisk(visaExpire, binding.visaexpiryIdtv)
                        } else {
                            binding.visaexpiryIdtv.text =
                                getString(R.string.Reg_form_visa_expiry)
                        }
                    }
                }
            }
        }

        // Check for english char info show/hide
        if (isFirstNameVisible || isLastNameVisible) {
            binding.englishcharInfo.visibility = View.VISIBLE
        } else {
            binding.englishcharInfo.visibility = View.GONE
        }

        // Check for personal details title show/hide
        if (isFirstNameVisible || isLastNameVisible || isBirthdayVisible || isCountryOfResidenceVisible) {
            binding.personaldetailsTitle.visibility = View.VISIBLE
        } else {
            binding.personaldetailsTitle.visibility = View.GONE
        }

        // Check for contact details title show/hide
        if (isEmailVisible || isPhoneNumberVisible) {
            binding.contactdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.contactdetailsTitle.visibility = View.GONE
        }

        // Check for passport details title show/hide
        if (isPassportNumberVisible || isNationalityVisible || isVisaExpireVisible || isVisaNumberVisible) {
            binding.passportdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.passportdetailsTitle.visibility = View.GONE
        }

        // Check for address details title show/hide
        if (isStreetNameNumberVisible || isAddressLine1Visible || isCityVisible || isAddressPostalVisible || isAddressCountryVisible) {
            binding.addressdetailsTitle.visibility = View.VISIBLE
        } else {
            binding.addressdetailsTitle.visibility = View.GONE
        }

        // Check for emergency contact details title show/hide
        if (isEmergencyContactFirstNameVisible || isEmergencyContactLastNameVisible ||
            isEmergencyContactNumberVisible || isEmergencyContactRelationshipVisible
        ) {
            binding.emergencydetailsTitle.visibility = View.VISIBLE
        } else {
            binding.emergencydetailsTitle.visibility = View.GONE
        }
    }

    /**
     * This only builds the watcher; the caller has to attach it to editText. It takes a TextView
     * so it can serve any editor whose text is read back here.
     */
    private fun addTextWatcher(
        editText: TextView,
        titleText: TextView
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Restore the title colour once the field has content
                if (editText.text.isNotBlank()) {
                    // requireContext() throws if the fragment is detached when the text changes.
                    titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.asr_black))
                }
            }
        }
        return textWatcher
    }

    companion object {
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment {
            return PreArrivalCheckInFormFragment()
        }
    }
}
