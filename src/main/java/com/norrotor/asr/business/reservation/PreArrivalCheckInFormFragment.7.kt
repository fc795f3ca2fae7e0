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

    private lateinit var binding: FragmentPreArrivalCheckinFormBinding
    private lateinit var registrationFromResponse: RegistrationFormResponse
    private lateinit var registrationViewModel: ReservationRegistrationViewModel

    companion object {
        @JvmStatic
        fun newInstance(): PreArrivalCheckInFormFragment {
            return PreArrivalCheckInFormFragment()
        }
    }

    private fun setError(editTextEt: TextView, textViewEt: TextView) {
        activity?.let {
            textViewEt.setTextColor(ContextCompat.getColor(it, R.color.red))
            editTextEt.background =
                ContextCompat.getDrawable(it, R.drawable.account_red_edit_text_background)
        }
    }

    private fun smoothScroll(view: View) {
        binding.scrollview.smoothScrollTo(view.x.toInt(), view.y.toInt())
    }

    private fun showBirthDatePicker(currentSelectedDate: String) {
        val currentDate = LocalDate.now()
        val currentYear = currentDate.year
        val currentMonth = currentDate.monthValue

        var selectedYear: Int = currentYear
        var selectedMonth: Int = currentMonth
        var selectedDay: Int = 1

        if (currentSelectedDate.isNotEmpty()) {
            val dateArray = currentSelectedDate.split("/")
            try {
                // Dates with fewer than three parts keep the defaults. If a part fails to parse,
                // the error is logged and the fields already assigned keep their new values.
                if (dateArray.size > 2) {
                    selectedYear = dateArray[2].toInt()
                    // The saved text is day/month/year with a 1-based month, but the picker
                    // expects a 0-based month, so "15/03/1990" opens on year 1990, month 2, day
                    // 15.
                    selectedMonth =
                        if (dateArray[1].toInt() > 0) dateArray[1].toInt() - 1 else  0// -1 for month
                    selectedDay = dateArray[0].toInt()
                }
            } catch (e: Exception) {
                ASRLoger.writeError(e.message.toString())
            }
        }
        var maxCal = Calendar.getInstance()
        when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh", "chinese" -> {
                val chineseLocale = Locale.CHINESE
                // This changes the process-wide default locale, so the picker and the formatters
                // below that use Locale.getDefault() also follow it.
                Locale.setDefault(chineseLocale)
                requireActivity().resources.configuration.setLocale(chineseLocale)
            }
        }
        val birthDatePopup = DatePickerDialog(
            this.requireActivity(), R.style.datepicker,
            { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formatterEn=  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                // This is the indexed form of set(year, month, day), and the time of day stays at
                // the current time.
                calendar[year, monthOfYear] = dayOfMonth

                val date: String = simpleDateFormat.format(calendar.time)
                val strDateEn = formatterEn.format(calendar.time)
                binding.birthdayet.setText(date)
                // Only the primary guest's "birthDay" field is updated, and nothing happens if
                // there is no primary guest or no such field. first() throws if reservationDetails
                // is empty, and registrationFromResponse must be initialised before the picker is
                // used.
                val guestDetail =
                    registrationFromResponse.reservationDetails.first().guestDetails.find { it.isPrimary }
                guestDetail?.let {
                    it.fieldList?.find { it.fieldName == "birthDay" }.let {  it?.setFieldValue(strDateEn)
                    }}


            }, selectedYear, selectedMonth, selectedDay
        )

        // Capping at the current moment stops a future birthday from being picked.
        birthDatePopup.datePicker.maxDate = maxCal.timeInMillis
        birthDatePopup.show()
    }


    private fun showVisaExpireDatePicker() {
        val currentDate = LocalDate.now()
        val currentYear = currentDate.year
        // LocalDate months are 1-based, and the picker takes them 0-based.
        val currentMonth = currentDate.monthValue - 1
        val currentDay = currentDate.dayOfMonth
        when (Utility.getUserPreferenceLanguage().lowercase()) {
            "zh", "chinese" -> {
                // The default locale becomes Traditional Chinese, while the activity configuration
                // is set to Locale.CHINESE.
                Locale.setDefault(Locale.TRADITIONAL_CHINESE)
                requireActivity().resources.configuration.setLocale(Locale.CHINESE)
            }
        }
        // This picker always opens on today and has no date limits.
        val birthDatePopup = DatePickerDialog(
            this.requireActivity(), R.style.datepicker,
            { view, year, monthOfYear, dayOfMonth ->
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formatterEn=  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
                calendar.set(year, monthOfYear, dayOfMonth)
                val date: String = simpleDateFormat.format(calendar.time)
                val strDateEn = formatterEn.format(calendar.time)
                binding.visaexpiryet.setText(date.toString())
                val guestDetail = registrationFromResponse.reservationDetails.first().guestDetails.find { it.isPrimary }

                guestDetail?.let {
                    it.fieldList?.find { it.fieldName == "visaExpire" }.let {  it?.setFieldValue(strDateEn) }
                }
            }, currentYear, currentMonth , currentDay
        )
        birthDatePopup.show()
    }

    /**
     * Registering in the property initialiser makes the launcher exist before the fragment starts,
     * which androidx requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val countryCode = data?.getStringExtra(ASRConstants.SELECTED_COUNTRY_CODE)
                val countryDisplayName = data?.getStringExtra(ASRConstants.SELECTED_COUNTRY_DISPLAY_NAME)
                // When no dialing code comes back, "+65" is used.
                val selectedDialingCode = data?.getStringExtra(ASRConstants.SELECTED_DIALING_CODE) ?: "+65"
                val dialingCodeHint = data?.getStringExtra(ASRConstants.SELECTED_DIALING_CODE_HINT)

                // A result with a missing or unknown input type changes no field.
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
                        binding.dialingCodeHintet.text = dialingCodeHint
                    }
                }
            }
        }

    private fun openCountryListActivity(typeOfInput: String, selectedText: String) {
        val intent =  Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("TypeOfInput", typeOfInput)
        intent.putExtra("SelectedText", selectedText)
        resultLauncher.launch(intent)
    }

    private fun submitRegistrationForm(clickedReservation: ArrayList<Reservations>) {
        // This turns the displayed day/month/year into year-month-day, and an empty field is sent
        // as "".
        val birthDayInEN = if (binding.birthdayet.text.toString().isNotEmpty()) Utility.getFormattedDate(
            binding.birthdayet.text.toString(), "dd/MM/yyyy",
            "yyyy-MM-dd").toString() else ""
        val firstNameStr: String = binding.firstnameet.text.toString().trim()
        val lastNameStr: String = binding.lastnameet.text.toString().trim()
        val countryNameStr: String = getCountryNameFromCode( binding.countryet.text.toString())
        val mobileNumberStr: String = binding.mobileet.text.toString()
        val emergencyFirstNameStr: String = binding.emergencyfirstnameet.text.toString()
        val emergencyLastNameStr: String = binding.emergencylastnameet.text.toString()
        val relationshipStr: String = binding.relationshipIdet.text.toString()
        val emailIdStr: String = binding.emailet.text.toString()
        val streetAddress = binding.streetnameIdet.text.toString()
        val emergencyContactStr: String = binding.emergencymobileet.text.toString()
        val postalCodeStr: String = binding.addresspostalIdet.text.toString()
        val visaExpireDate: String = if (binding.visaexpiryet.text.toString().isNotEmpty()) Utility.convertMMToYYYY(
            Utility.getFormattedDate(binding.visaexpiryet.text.toString(), "dd/MM/yyyy", "yyyy-MM-dd").toString()) else ""
        val nationalityStr: String = getCountryNameFromCode( binding.nationalityet.text.toString())
        // The raw display text is sent together with the converted visa date.
        val visaExpireRaw: String =  binding.visaexpiryet.text.toString()
        val passportNumStr: String = binding.passportnumberIdet.text.toString()
        val unitNumber = binding.addressunitIdet.text.toString()
        val city = binding.addresscityIdet.text.toString()
        // The member ID comes from the primary guest of the first reservation, or "" if there is
        // none. clickedReservation must not be empty.
        val pmsMemberID = clickedReservation[0].guests.find { it.isPrimary == true }?.pmsMemberID ?: ""
        // The arguments are positional, so their order must match the GuestDetail constructor. The
        // country name fills two parameters.
        val guestDetails =  SubmitRegistrationFromInput.ReservationDetail.GuestDetail( birthDayInEN, city, countryNameStr, countryNameStr, emailIdStr, emergencyFirstNameStr, emergencyLastNameStr, emergencyContactStr, firstNameStr, true, lastNameStr, nationalityStr, passportNumStr, mobileNumberStr, pmsMemberID, postalCodeStr, relationshipStr, streetAddress, unitNumber, visaExpireDate, visaExpireRaw)
        val secondaryGuestValues = secondaryGuestValidations()
        val _guestDetails = secondaryGuestValues.third
        // The primary guest is added after the secondary guests.
        _guestDetails.add(guestDetails)
        val requestBodySingle =
            SubmitRegistrationFromInput(UserInfoSingleTon.getInfo().profile.memberId.toString(), Utility.createRandomString(),
                clickedReservation[0].propertyCode, "", listOf(
                    SubmitRegistrationFromInput.ReservationDetail(_guestDetails, clickedReservation[0].pmsResId)
                ))
        val requestBodyPreArrival =
            Gson().toJson(requestBodySingle)
        println("requestBodyPreArrival" + requestBodyPreArrival)
        // The indicator is shown before the connectivity check, so the offline branch has to
        // dismiss it.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), _cancelable = false)
        if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
            registrationViewModel.submitRegistrationForm(requestBodySingle)
                .observe(viewLifecycleOwner) {
                    // Reservations are reloaded on the main thread 5 seconds after each emission
                    // of the submit result.
                    Handler(Looper.getMainLooper()).postDelayed({
                        registrationViewModel.getMemberReservation(arrayListOf())
                    }, 5000)
                }
        } else {
            AsrProgressIndicator.dialogDismiss()
        }
    }

}
