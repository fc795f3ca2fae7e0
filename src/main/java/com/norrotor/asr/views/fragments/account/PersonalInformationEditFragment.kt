/*
 * Lets a signed-in member fill in a missing first name, last name or date of birth, and deactivate
 * the account. onViewCreated reads the cached profile from UserInfoSingleTon, locks the fields
 * that already hold values, wires the listeners, and hides the deactivation controls for company
 * representatives. Save builds an AccountDetailsInput from the name fields plus the rest of the
 * cached profile and sends it through AccountViewModel; only the success dialog's OK stores the
 * profile and notifies listener. Deactivation first needs the checkbox ticked, then checks local
 * reservations to pick the warning text, and logs out after the API succeeds.
 */
package com.norrotor.asr.views.fragments.account

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.PersonalInfoLayoutBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements TextWatcher so that one onTextChanged serves both name fields, which register this
 * fragment as their watcher in initializeEvents.
 */
class PersonalInformationEditFragment : ASRBaseFragment(), TextWatcher {

    lateinit var binding: PersonalInfoLayoutBinding
    /**
     * Holds the picker's date as a yyyy-MM-dd string, not the display format used for a stored dob
     * in initializeData.
     */
    private var selectedDateOfBirth: String? = null
    /**
     * A snapshot taken in onViewCreated; initializeView, initializeData and validateInput branch
     * on it to decide which fields are locked and whether save is allowed.
     */
    private var userProfile: UserProfile? = null
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Set only by newInstance; when null, a successful save still stores the profile but nobody is
     * notified, because of the safe call.
     */
    var listener: UpdateProfileData? = null
    /**
     * Assigned only inside hasActiveReservations, so it must not be read before that method has
     * run.
     */
    private lateinit var reservationViewModel: ReservationViewModel

    companion object {
        @JvmStatic
        fun newInstance(listener1: UpdateProfileData): PersonalInformationEditFragment {
            // The listener goes on an instance field, not into the arguments bundle.
            val fragment = PersonalInformationEditFragment()
            fragment.listener = listener1
            return fragment
        }

        /**
         * Grey text colour applied to name and date fields that are locked because the profile
         * already has a value.
         */
        const val COLORCODE = "#696969"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the screen name before the base class's onCreate runs.
        setScreenName(PersonalInformationEditFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PersonalInfoLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The profile must be read before initializeView and initializeData, which branch on it.
        // Text watchers are added in initializeEvents after initializeData has filled the fields,
        // so that prefill does not trigger validateInput.
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        userProfile = UserInfoSingleTon.getInfo().profile
        initializeView()
        initializeData()
        initializeEvents()
        setDeactivateSpannbleText()
        // Keeps the soft keyboard hidden when the screen opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Runs last so that its hiding of the deactivation controls is the final word on their
        // visibility.
        companyRepAccountDetails()
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is MainActivity; any other host makes the cast throw a
        // ClassCastException.
        val mainActivity: MainActivity = requireActivity() as MainActivity
        mainActivity.hideBottomNavigation()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every keystroke in either name field re-evaluates whether save is enabled.
        validateInput()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {}

    private fun callUpdateMemeberInformationApi() {
        // Builds the request: a fresh random string comes first, the names come from the fields,
        // and dob is the picked date or else the stored one. The remaining values are copied from
        // the cached profile via toString; only the mobile number maps a null to an empty string.
        val profile: UserProfile = UserInfoSingleTon.getInfo().profile
        val accountDetails = AccountDetailsInput(
            Utility.createRandomString(),
            profile.memberId.toString(),
            profile.displayName.toString(),
            null,
            binding.firstnameet.text.toString(),
            binding.lastnameet.text.toString(),
            selectedDateOfBirth ?: profile.dob,
            profile.mobileNumber?.toString() ?: "",
            profile.companyName.toString(),
            profile.countryOfResidence.toString(),
            profile.nationality.toString(),
            profile.companyEmailAddress.toString(),
            profile.euResident.toString()
        )

        // These fields are set on the profile object before the request is sent; saveInfo and the
        // listener run only from the success dialog.
        val userInfo = UserInfoSingleTon.getInfo()
        userInfo.profile.dob = selectedDateOfBirth ?: profile.dob
        userInfo.profile.firstName = binding.firstnameet.text.toString()
        userInfo.profile.lastName = binding.lastnameet.text.toString()

        // The indicator is dismissed on Success or Error but left up while Loading results arrive.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // not delivered to this callback.
        accountViewModel.updateProfile(accountDetails).observe(
            viewLifecycleOwner
        ) { result ->
            if (result is NetworkResult.Success) {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeLine(
                    Log.INFO,
                    "Success",
                    result.data.toString()
                )
                // Saving, notifying and navigating back wait until the user taps OK on this
                // dialog.
                DialogGenericMessage(requireContext()).setTitle(getString(R.string.Account_details_settings_personal_information)).setMessage(getString(R.string.Genric_Success_message))
                    .setButtonMessage(getString(R.string.Planned_message_ok))
                    .addPositiveCallback {
                        UserInfoSingleTon.saveInfo(userInfo)
                        listener?.onUserDataUpdated(userInfo)
                        onBackClicked()

                    }.show()

            } else if (result is NetworkResult.Loading) {
                ASRLoger.writeLine(
                    Log.INFO,
                    "Loading",
                    ""
                )

            } else if (result is NetworkResult.Error) {
                // On failure the user sees a generic error dialog, and OK only navigates back; it
                // does not call saveInfo.
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeError("${result.message}")
                DialogGenericMessage(requireContext()).setTitle(getString(R.string.Account_details_settings_personal_information))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Planned_message_ok))
                    .addPositiveCallback {
                        onBackClicked()
                    }.show()
            }
        }

    }

    /**
     * Public, and called from both confirmation dialogs in deactivateOnClick. On failure the
     * progress indicator is dismissed and the error is logged, but no dialog is shown.
     */
    fun callDeactivateMemberAPI() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        accountViewModel.deactivateMember().observe(
            viewLifecycleOwner
        ) { result ->
            if (result is NetworkResult.Success) {

                AsrProgressIndicator.dialogDismiss()
                GuestAnalyticsHelper.trackGenericCTAScreen(
                    "Deactivate my account",
                    25
                )
                ASRLoger.writeLine(
                    Log.INFO,
                    "Success",
                    result.data.toString()
                )
                // Logout is launched in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    Utility.performLogout(requireActivity())

                }


            } else if (result is NetworkResult.Loading) {
                ASRLoger.writeLine(
                    Log.INFO,
                    "Loading",
                    ""
                )

            } else if (result is NetworkResult.Error) {
                AsrProgressIndicator.dialogDismiss()
                ASRLoger.writeError("${result.message}")

            }
        }

    }


    /**
     * Hides the nationality row and disables the deactivate link until the checkbox is ticked. It
     * also locks the date field whenever a dob is already stored.
     */
    private fun initializeView() {
        binding.nationalityet.visibility = View.GONE
        binding.nationalitytv.visibility = View.GONE
        binding.lblDeactivateAccountVal.isEnabled = false
        // A null profile makes isNullOrEmpty true, so it takes the editable branch, the same as an
        // empty dob.
        if (!userProfile?.dob.isNullOrEmpty()) {
            binding.dobet.run {
                isEnabled = false
                isClickable = false
                background = AppCompatResources.getDrawable(requireActivity(), R.drawable.disable_edit_text_background)
            }
        } else {
            binding.dobet.run {
                isClickable = true
                background = AppCompatResources.getDrawable(requireActivity(), R.drawable.account_edittext_background)
            }
        }

    }

    private fun companyRepAccountDetails() {
        // For company representatives, the deactivate link, its label, the checkbox and the
        // checkbox label are all hidden, so deactivation cannot be started.
        if (Utility.isCompanyRepresentative()) {
            binding.lblDeactivateAccountVal.visibility = View.GONE
            binding.lblDeactivateAccount.visibility = View.GONE
            binding.termscheckbox.visibility = View.GONE
            binding.lblDeactivateCheckboxVal.visibility = View.GONE
        }
    }

    /**
     * The callback runs once, when the observer first receives the reservation list. It gets true
     * only when the local reservation list is non-empty.
     */
    fun hasActiveReservations(callback: (Boolean) -> Unit) {
        var hasActiveReservations = false
        // ViewModelProvider(this) is scoped to the fragment, so repeated taps reuse the same
        // ReservationViewModel instance.
        reservationViewModel = ViewModelProvider(this).get(ReservationViewModel::class.java)
        // Starts the local load; the result arrives through reservationsLiveDataFromLocalDB, which
        // is observed next.
        reservationViewModel.getReservationFromLocalDB()
        val reservationLiveData =
            reservationViewModel.reservationsLiveDataFromLocalDB
        // removeObservers drops every observer this view owner has on that LiveData, including any
        // left by an earlier tap, before the callback runs.
        reservationLiveData.observe(viewLifecycleOwner) { reservations ->
            reservationLiveData.removeObservers(viewLifecycleOwner)
            // For example, zero reservations gives false and three give true; the count says
            // nothing about reservation status.
            hasActiveReservations = reservations.count() > 0
            callback(hasActiveReservations)
        }
    }

    private fun deactivateOnClick() {
        // The two branches differ only in the message text. The positive "no thanks" button and
        // the close button do nothing, and only the negative button starts deactivation.
        hasActiveReservations { hasReservation ->
            if (hasReservation) {
                DialogPositiveNegative(requireContext()).setTitle(getString(R.string.Account_details_delete_account_are_you_sure_message))
                    .setMessage(getString(R.string.Account_details_unable_to_delete_account_existing_booking_message))
                    .setPositiveButtonText(getString(R.string.Account_details_delete_account_no_thanks_message))
                    .setNegativeButtonText(getString(R.string.Account_details_delete_account_yes_delete_account_message))
                    .addPositiveCallback {

                    }
                    .addNegativeCallback {
                        callDeactivateMemberAPI()
                    }
                    .addCloseButtonCallback {

                    }
                    .show()
            } else {
                DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Account_details_delete_account_are_you_sure_message))
                    .setMessage(getString(R.string.Account_details_delete_account_delete_account_message))
                    .setPositiveButtonText(getString(R.string.Account_details_delete_account_no_thanks_message))
                    .setNegativeButtonText(getString(R.string.Account_details_delete_account_yes_delete_account_message))
                    .addPositiveCallback {

                    }
                    .addNegativeCallback {
                        callDeactivateMemberAPI()

                    }
                    .addCloseButtonCallback {

                    }
                    .show()
            }
        }
    }

    /**
     * Sends back navigation through MainActivity's dispatcher, the same path the top-bar arrow
     * uses.
     */
    fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun deactivateCheckboxChangedListener() {
        // setOnClickListener already made the link clickable, so isEnabled, which starts false in
        // initializeView, is what gates taps on first check. After that, unchecking blocks taps by
        // clearing isClickable and restoring the pale colour.
        if (binding.termscheckbox.isChecked) {
            binding.lblDeactivateAccountVal.isEnabled = true
            binding.lblDeactivateAccountVal.isClickable = true
            binding.lblDeactivateAccountVal.setTextColor(Color.parseColor("#87674F"))
            binding.lblDeactivateAccountVal.contentDescription =
                getString(R.string.Personal_info_delete_my_account)
        } else {
            binding.lblDeactivateAccountVal.isClickable = false
            binding.lblDeactivateAccountVal.setTextColor(Color.parseColor("#cfc0b4"))
            binding.lblDeactivateAccountVal.contentDescription =
                getString(R.string.Personal_info_delete_my_account)
        }
    }

    private fun initializeEvents() {
        binding.topbar.titleText.text =
            getString(R.string.Account_details_settings_personal_information)
        binding.topbar.imageView1.apply {
            setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

        // Both name fields share this fragment as their TextWatcher, so any edit runs
        // validateInput.
        binding.firstnameet.addTextChangedListener(this)
        binding.lastnameet.addTextChangedListener(this)
        binding.lblDeactivateAccountVal.isClickable = false
        binding.lblDeactivateAccountVal.setOnClickListener {
            deactivateOnClick()
        }

        // Both arguments are ignored; the handler re-reads isChecked from the checkbox itself.
        binding.termscheckbox.setOnCheckedChangeListener { _, _ ->
            deactivateCheckboxChangedListener()
        }

        binding.dobet.setOnClickListener {
            val calendar = Calendar.getInstance()
            val minimumAge = 18
            val currentMonth: Int
            val currentDay: Int
            val selectedYear: Int
            // The picker opens on, and is capped at, the same month and day exactly 18 years
            // before today, so the earliest-born allowed age is no younger than 18.
            selectedYear = calendar.get(Calendar.YEAR) - minimumAge
            currentDay = calendar.get(Calendar.DAY_OF_MONTH)
            currentMonth = calendar.get(Calendar.MONTH)
            // Calendar.MONTH and the picker's month are both zero-based, so they pass through
            // without any offset.
            DatePickerDialog(
                requireActivity(), { _, year, monthOfYear, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance()
                    selectedCalendar[Calendar.YEAR] = year
                    selectedCalendar[Calendar.MONTH] = monthOfYear
                    selectedCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    // Locale.US keeps the digits ASCII whatever the device locale is.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val formattedDate = dateFormat.format(selectedCalendar.time)
                    binding.dobet.setText(formattedDate)
                    // Picking a date enables save only when both name fields hold text; otherwise
                    // the button keeps its current state.
                    if (binding.firstnameet.text.toString()
                            .isNotEmpty() && binding.lastnameet.text.toString().isNotEmpty()
                    ) {
                        enableSaveButton(true)
                    }
                    // Until a date is picked this stays null, and the update request and the
                    // cached profile then carry the stored dob.
                    selectedDateOfBirth = formattedDate
                }, selectedYear, currentMonth, currentDay
            )
                .apply {
                    val maxDateCalendar: Calendar = Calendar.getInstance()
                    // The cap keeps the current time of day from getInstance, so the capped day
                    // itself can still be chosen.
                    maxDateCalendar.set(selectedYear, currentMonth, currentDay)
                    datePicker.maxDate = maxDateCalendar.timeInMillis
                    show()
                }
        }
    }

    private fun setDeactivateSpannbleText() {
        // Starts in the same pale colour that an unchecked checkbox restores.
        binding.lblDeactivateAccountVal.text =
            getString(R.string.Account_details_personal_information_delete_account)
        binding.lblDeactivateAccountVal.setTextColor(Color.parseColor("#cfc0b4"))

    }

    private fun initializeData() {
        // enableSaveButton is called several times here and the last call wins. For example, with
        // both names and a dob stored, the calls are true, true, then false at the dob check, so
        // save starts disabled. With names stored but no dob, the check below ends on false until
        // a date is picked.
        if (!userProfile?.firstName.isNullOrEmpty()) {
            binding.firstnameet.setText(userProfile?.firstName)
            binding.firstnameet.setBackgroundResource(R.drawable.disable_edit_text_background)
            binding.firstnameet.setTextColor(Color.parseColor(COLORCODE))
            binding.firstnameet.isClickable = false
            binding.firstnameet.isEnabled = false
            enableSaveButton(true)
        } else {
            binding.firstnameet.isClickable = true
            enableSaveButton(false)
        }
        if (!userProfile?.lastName.isNullOrEmpty()) {
            binding.lastnameet.setText(userProfile?.lastName)
            binding.lastnameet.setBackgroundResource(R.drawable.disable_edit_text_background)
            binding.lastnameet.setTextColor(Color.parseColor(COLORCODE))
            binding.lastnameet.isEnabled = false
            binding.lastnameet.isClickable = false
            enableSaveButton(true)
        } else {
            binding.lastnameet.isClickable = true
            enableSaveButton(false)
        }

        // A stored dob disables both save and the date field; an existing date cannot be changed
        // here.
        if (!userProfile?.dob.isNullOrEmpty()) {
            enableSaveButton(false)
            binding.dobet.isEnabled = false
        }

        if (!userProfile?.firstName.isNullOrEmpty() && !userProfile?.lastName.isNullOrEmpty() && userProfile?.dob.isNullOrEmpty()) {
            enableSaveButton(false)
        }
        if (!userProfile?.dob.isNullOrEmpty()) {
            binding.dobet.setText(userProfile?.dob?.let {
                DateConversionUtil.convertDate(
                    it,
                    AsrConfig.accountActivityDateConversionFormat
                )
            })
            binding.dobet.setText(userProfile?.dob?.let {
                DateConversionUtil.convertDate(
                    it,
                    "dd/MM/yyyy"
                )
            })
            // Same locked styling as the name fields: disabled background, grey text and not
            // clickable.
            binding.dobet.setBackgroundResource(R.drawable.disable_edit_text_background)
            binding.dobet.setTextColor(Color.parseColor(COLORCODE))
            binding.dobet.isClickable = false
        } else {
            binding.dobet.isClickable = true
        }
        // Shows the name for the country-of-residence code. It falls back to the nationality text
        // when the code is null or the lookup returns null; the row itself is hidden by
        // initializeView.
        val countryData = userProfile?.countryOfResidence?.let {
            Utility.getCountryDataFromCode(it, requireActivity())
        }
        if (countryData != null) {
            binding.nationalityet.setText(countryData.name)
        } else {
            binding.nationalityet.setText(userProfile?.nationality)
        }

        binding.nationalityet.isClickable = true
        binding.nationalityet.setOnClickListener {
            openCountryListActivity("Nationality", binding.nationalityet.text.toString())

        }
        binding.saveButton.setOnClickListener {
            saveButtonClick()
        }

    }

    private fun openCountryListActivity(typeOfInput: String, selectedCountry: String?) {
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("TypeOfInput", typeOfInput)
        intent.putExtra("SelectedText", selectedCountry)
    }


    private fun saveButtonClick() {
        // Save goes straight to the update call; validateInput only controls whether the button is
        // enabled.
        callUpdateMemeberInformationApi()
    }

    private fun validateInput() {
        // If a first name is stored, the name fields are locked, so save is enabled and validation
        // stops at once. The same holds for a stored last name.
        if (binding.firstnameet.text != null) {
            if (!userProfile?.firstName.isNullOrEmpty()) {
                enableSaveButton(true)
                return
            }
        }
        if (binding.lastnameet.text != null) {
            if (!userProfile?.lastName.isNullOrEmpty()) {
                enableSaveButton(true)
                return
            }
        }

        // Reached only when neither name is stored. For example, "Ann" and "" disable save, while
        // "Ann" and "Lee" enable it; the date is not considered.
        val firstName = binding.firstnameet.text.toString()
        val lastName = binding.lastnameet.text.toString()

        // When both fields are empty, the outer else disables save.
        if (binding.lastnameet.text != null && (firstName.isNotEmpty() || lastName.isNotEmpty())) {
            if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                enableSaveButton(true)
            } else {
                enableSaveButton(false)
            }
        } else {
            enableSaveButton(false)
        }
    }

    private fun enableSaveButton(isEnabled: Boolean) {
        // Every save-button state change in this fragment goes through here.
        binding.saveButton.isEnabled = isEnabled
    }
}
