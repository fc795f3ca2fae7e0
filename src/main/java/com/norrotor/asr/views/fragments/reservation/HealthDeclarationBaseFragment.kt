/*
 * Runs the health declaration form for one or more reservations: reason for travel, one or more
 * visited addresses with travel dates, questions answered through spinners, per-guest consent and
 * two statements. onCreateView builds the view only once, then loads reservations and guests
 * through AllReservationsLoader and GuestDataObserverSetup; getQestionsAPI loads the questions.
 * Input listeners call validateFormChange, which marks the form as edited for the back prompt, and
 * validateInput, which decides whether createButton is enabled. On submit, the questions,
 * locations and reasons go to HealthDeclarationViewModel, and the server result is shown in a
 * dialog.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.healthDeclaration.GetHealthDeclationQuestionsInput
import com.norrotor.asr.business.reservation.healthDeclaration.HealthDeclarationViewModel
import com.norrotor.asr.business.reservation.healthDeclaration.LocationVisited
import com.norrotor.asr.configs.utils.ASRConstants
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.databinding.HealthDecalrationGuestDetailBinding
import com.norrotor.asr.databinding.HealthDeclarationAddressLayoutBinding
import com.norrotor.asr.databinding.HealthDeclarationMutipleQuestionLayoutBinding
import com.norrotor.asr.databinding.HealthDeclarationRootFragmmentBinding
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements IHealthDeclarationTravelReasonSelection because the travel reason screen receives
 * this instance and reports back through onTravelSelectionReason.
 */
class HealthDeclarationBaseFragment : ASRBaseFragment(), IHealthDeclarationTravelReasonSelection {

    companion object {
        /**
         * Formats both ends of a picked range as a two-digit day, a short English month name and a
         * four-digit year, joined by a dash.
         */
        const val TRAVEL_DATE_FORMAT = "dd MMM yyyy"

        @JvmStatic
        fun newInstance(
            isFromSuccessScreen: Boolean,
            reservations: ArrayList<Reservations>,
            propertyDetail: PropertyDetails?
        ) = HealthDeclarationBaseFragment().apply {
            isfromSuccessScreen = isFromSuccessScreen
            // selectedReservations is lateinit, so it has to be set here before any code reads it.
            selectedReservations = reservations
            this.propertyDetail = propertyDetail
        }
    }

    lateinit var binding: HealthDeclarationRootFragmmentBinding
    lateinit var healthDeclarationViewModel: HealthDeclarationViewModel
    lateinit var selectedReservations: ArrayList<Reservations>
    var isfromSuccessScreen = false
    private var propertyDetail: PropertyDetails? = null
    /**
     * Cached root view. A non-null value means the bindings and listeners already exist, and
     * onCreateView returns the same view.
     */
    private var mView: View? = null
    /**
     * Set of question ids that validateInput treats as answered. renderQuestions clears it, and it
     * is public so code outside the class can add ids.
     */
    val answeredQuestionList: MutableList<String> = ArrayList()
    /**
     * Holds one LocationVisited per address block on screen, in the order the blocks were added.
     * The remove label takes out its own entry, which keeps this list and the layout in step.
     */
    private val locations = ArrayList<LocationVisited>()
    /**
     * The country field whose picker is open. It is set just before CountrySearchActivity starts,
     * so the result lands in the right address block.
     */
    private var countryTarget: AsrCustomTextView? = null
    /**
     * Set by any edit and checked by the back button to decide whether to ask first; a successful
     * submit and onBackPressed reset it.
     */
    private var isFormChanged = false

    val reservationLocalDBRepository: ReservationRepository by lazy {
        ReservationRepository(AsrDatabase.getDatabase(ASRApplication.applicationContext()).reservationDao)
    }

    /**
     * A cancelled pick or a result with no display name leaves the field unchanged. This path
     * marks the form as changed but does not call validateInput.
     */
    private val countryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra(ASRConstants.SELECTED_COUNTRY_DISPLAY_NAME)?.let {
                    countryTarget?.text = it
                    validateFormChange()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = HealthDeclarationBaseFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built once: coming back from the travel reason screen keeps the answers already given.
        if (mView == null) {
            binding = HealthDeclarationRootFragmmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Activity scope, so state written here outlives this fragment; onBackPressed clears
            // the reason fields for that reason.
            healthDeclarationViewModel = ViewModelProvider(requireActivity()).get(HealthDeclarationViewModel::class.java)
            // The guest list is reset before loading starts, so guests from an earlier form are
            // not shown again.
            healthDeclarationViewModel.declarationGuests = arrayListOf()
            initializeViews()
            // Runs in the fragment's lifecycle scope, so the work stops if the fragment is
            // destroyed. The loader's result is handed to GuestDataObserverSetup.
            lifecycleScope.launch {
                GuestDataObserverSetup(AllReservationsLoader(this@HealthDeclarationBaseFragment).load(), this@HealthDeclarationBaseFragment).observe()
            }
        }
        // binding is lateinit, but the first call (the only one that sees mView as null) has
        // already set it.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun initializeViews() {
        binding.topbar.titleText.text = getString(R.string.Checkout_HealthForm)
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }
        binding.travelreasontitleMessage.text = getString(R.string.Health_Declaration_Reason_For_Travel)
        binding.slectreasonbutton.text = getString(R.string.Health_Declaration_Select_button)
        binding.slectreasonbutton.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(HealthDeclarationTravelReasonFragment.newInstance(this, isfromSuccessScreen))
        }
        // The first address block is part of the fixed layout and is built without a remove label,
        // so it stays for the whole form.
        bindAddress(binding.healthdeclarationcenterlayout, false)
        binding.addadressbutton.setOnClickListener {
            // With attachToParent set to true, the new block is appended to addadresslayout
            // immediately.
            val address = HealthDeclarationAddressLayoutBinding.inflate(layoutInflater, binding.addadresslayout, true)
            bindAddress(address, true)
            validateFormChange()
            // Validation runs again because the new, still empty entry is now part of locations.
            validateInput()
        }
        binding.agreetermscheckbox.setOnCheckedChangeListener { _, _ -> validateFormChange(); validateInput() }
        binding.delcarecheckbox.setOnCheckedChangeListener { _, _ -> validateFormChange(); validateInput() }
        // Starts disabled; validateInput is the only code here that sets it.
        binding.createButton.isEnabled = false
        binding.createButton.setOnClickListener { submitForm() }
    }

    private fun bindAddress(address: HealthDeclarationAddressLayoutBinding, removable: Boolean) {
        // Each block gets its own LocationVisited, which its text watchers fill in. The remove
        // closure captures this exact instance.
        val location = LocationVisited()
        locations.add(location)
        address.removeLabel.visibility = if (removable) View.VISIBLE else View.GONE
        address.removeLabel.setOnClickListener {
            locations.remove(location)
            binding.addadresslayout.removeView(address.root)
            validateFormChange()
            validateInput()
        }
        address.addresscountryet.addTextChangedListener(CountryTextWatcher(location, address.addresscountryet, this))
        address.addresscityIdet.addTextChangedListener(CityTextWatcher(location, address.addresscityIdet, this))
        address.streetnameIdet.addTextChangedListener(StreetTextWatcher(location, address.streetnameIdet, this))
        address.addressunitIdet.addTextChangedListener(UnitTextWatcher(location, address.addressunitIdet, this))
        address.addresspostalIdet.addTextChangedListener(PostalCodeTextWatcher(location, address.addresspostalIdet, this))
        // This watcher gets no fragment reference; showTravelDates runs the validation after a
        // range is picked.
        address.dateinet.addTextChangedListener(TravelDatesTextWatcher(address.dateinet, location))
        address.addresscountryet.setOnClickListener {
            countryTarget = address.addresscountryet
            val intent = Intent(requireActivity(), CountrySearchActivity::class.java)
            intent.putExtra(ASRConstants.TYPE_OF_INPUT, "Country")
            intent.putExtra(ASRConstants.SELECTED_TEXT, address.addresscountryet.text.toString())
            countryLauncher.launch(intent)
        }
        // The date field and the calendar icon open the same picker.
        val openCalendar = View.OnClickListener { showTravelDates(address.dateinet) }
        address.dateinet.setOnClickListener(openCalendar)
        address.calenderIcon.setOnClickListener(openCalendar)
    }

    private fun showTravelDates(target: AsrCustomTextView) {
        val picker = MaterialDatePicker.Builder.dateRangePicker().build()
        picker.addOnPositiveButtonClickListener { range ->
            val from = range.first
            val to = range.second
            // MaterialDatePicker returns selections as UTC-midnight milliseconds, so formatting in
            // UTC keeps the picked day in any device time zone. A formatter in a zone west of UTC
            // would show the previous day. If either end is null, the field keeps its old text.
            if (from != null && to != null) {
                val format = SimpleDateFormat(TRAVEL_DATE_FORMAT, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
                target.text = format.format(Date(from)) + " - " + format.format(Date(to))
                validateFormChange()
                validateInput()
            }
        }
        // Shown through the child fragment manager, so the picker is tied to this fragment.
        picker.show(childFragmentManager, "travelDates")
    }

    /**
     * Loads the questions for the property. It uses propertyDetail's synxisCode when a
     * PropertyDetails was passed in, and otherwise the code the view model derives from the flag.
     */
    fun getQestionsAPI(isFromSuccessScreen: Boolean) {
        val input = GetHealthDeclationQuestionsInput()
        input.messageId = Utility.createRandomString()
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        input.language = Utility.getUserPreferenceLanguage()
        input.propertyCode = propertyDetail?.synxisCode ?: healthDeclarationViewModel.getPropertyCode(isFromSuccessScreen)
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // Observed with viewLifecycleOwner. The progress indicator is dismissed on the first
        // emission, whether that is a success or an error.
        healthDeclarationViewModel.getQuestions(input).observe(viewLifecycleOwner) { questions ->
            AsrProgressIndicator.dialogDismiss()
            // Success means a non-null response with an empty or null errorCode; in any other case
            // the server's message, or empty text, is shown.
            if (questions != null && questions.errorCode.isNullOrEmpty()) {
                healthDeclarationViewModel.questions = questions
                healthDeclarationViewModel.processQuestions()
                renderQuestions()
            } else {
                showMessage(getString(R.string.error_), questions?.errorMessage ?: "")
            }
        }
    }

    private fun renderQuestions() {
        // Clearing the rows and the answered ids together keeps them consistent when questions
        // load again.
        binding.acknowledgementlayout.removeAllViews()
        answeredQuestionList.clear()
        for (question in healthDeclarationViewModel.asQuestionsListForm) {
            val row = HealthDeclarationMutipleQuestionLayoutBinding.inflate(layoutInflater, binding.acknowledgementlayout, true)
            row.salutationtv.text = question.questionText
            row.salutationspinner.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item, healthDeclarationViewModel.getAnswerOptions()
            )
            // The spinner's tag stores the question id, which the listener can use to identify its
            // question.
            row.salutationspinner.tag = question.questionId
            row.salutationspinner.onItemSelectedListener = QuestionSpinnerListener(row.salutationspinner, this, question)
        }
        // A fresh question set starts with no answers, so the submit state is checked again.
        validateInput()
    }

    /**
     * Rebuilds one consent row per entry in declarationGuests. It is public so the guest loading
     * code can call it after it fills that list.
     */
    fun initializeGuestDetails() {
        binding.addguestlayout.removeAllViews()
        for (guest in healthDeclarationViewModel.declarationGuests) {
            val row = HealthDecalrationGuestDetailBinding.inflate(layoutInflater, binding.addguestlayout, true)
            // Joins salutation, first name and last name with single spaces and skips null or
            // blank parts; for example, null, Ann and Lee give Ann Lee.
            row.declareconsenttv.text = listOfNotNull(guest.saluation, guest.firstname, guest.lastname)
                .filter { it.isNotBlank() }.joinToString(" ")
            row.delcarecheckbox.isChecked = guest.selected
            // Read-only guests keep their preset checked state and cannot be toggled.
            row.delcarecheckbox.isEnabled = !guest.readOnly
            row.delcarecheckbox.setOnCheckedChangeListener { _, isChecked ->
                guest.selected = isChecked
                validateFormChange()
                validateInput()
            }
        }
        validateInput()
    }

    /**
     * Called back by the travel reason screen. It shows the chosen reason, or the free text when
     * no reason was chosen.
     */
    override fun onTravelSelectionReason(selectedReason: String?, selectedOtherText: String?) {
        healthDeclarationViewModel.travelReason = selectedReason
        healthDeclarationViewModel.otherTravelReason = selectedOtherText
        binding.selectedtrabvelreasonMessage.text = selectedReason ?: selectedOtherText
        validateFormChange()
        validateInput()
    }

    /** Submit is allowed once every question is answered, a reason, travel dates, country, city and street are given,
     *  at least one guest is selected and both statements are accepted. */
    fun validateInput() {
        // Listeners and loaders can call this before onCreateView has run; in that case it does
        // nothing.
        if (!::binding.isInitialized) return
        // all returns true on an empty list, so when there are no questions they never block
        // submit.
        val questionsAnswered = healthDeclarationViewModel.asQuestionsListForm.all { answeredQuestionList.contains(it.questionId) }
        val reasonGiven = !healthDeclarationViewModel.travelReason.isNullOrEmpty() || !healthDeclarationViewModel.otherTravelReason.isNullOrEmpty()
        // Every address block, including the fixed first one, needs a country, city, street and
        // both travel dates; unit and postal code are optional.
        val addressesGiven = locations.all {
            !it.country.isNullOrBlank() && !it.city.isNullOrBlank() && !it.streetName.isNullOrBlank() &&
                    !it.travelFrom.isNullOrBlank() && !it.travelTo.isNullOrBlank()
        }
        // At least one guest has to be checked, so an empty guest list keeps submit disabled.
        val guestSelected = healthDeclarationViewModel.declarationGuests.any { it.selected }
        binding.createButton.isEnabled = questionsAnswered && reasonGiven && addressesGiven && guestSelected &&
                binding.agreetermscheckbox.isChecked && binding.delcarecheckbox.isChecked
    }

    fun validateFormChange() {
        isFormChanged = true
    }

    private fun submitForm() {
        // Builds the request from the same state that validateInput checked, plus the terms
        // checkbox value.
        val input = healthDeclarationViewModel.submitHealthDeclarationForm(
            healthDeclarationViewModel.asQuestionsListForm, locations, healthDeclarationViewModel.travelReason,
            healthDeclarationViewModel.otherTravelReason, binding.agreetermscheckbox.isChecked, isfromSuccessScreen
        )
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        healthDeclarationViewModel.submitForm(input).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            if (response != null && response.errorCode.isNullOrEmpty()) {
                // Cleared before the dialog opens, so leaving afterwards does not trigger the
                // discard prompt.
                isFormChanged = false
                DialogGenericMessage(requireContext()).setTitle(getString(R.string.Checkout_HealthForm))
                    .setMessage(getString(R.string.Genric_Success_message))
                    .setButtonMessage(getString(R.string.Custom_Popup_OK))
                    .addPositiveCallback(SubmitButtonBackAction(this))
                    .addCloseButtonCallback(SubmitButtonDismissAction(this))
                    .show()
            } else {
                showMessage(getString(R.string.error_), response?.errorMessage ?: "")
            }
        }
    }

    private fun showMessage(title: String, message: String) {
        DialogGenericMessage(requireContext()).setTitle(title).setMessage(message)
            .setButtonMessage(getString(R.string.Custom_Popup_OK)).show()
    }

    /** Asks before dropping a changed form. */
    private fun onBackClicked() {
        if (isFormChanged) {
            DialogGenericMessage(requireContext()).setTitle(getString(R.string.Checkout_HealthForm))
                .setMessage(getString(R.string.Add_guest_details_discard_popup_message))
                .setButtonMessage(getString(R.string.Custom_Popup_OK))
                .addPositiveCallback(BackPressedAction(this))
                .show()
        } else {
            onBackPressed()
        }
    }

    fun onBackPressed() {
        // Clears the reason fields and reason selections in the activity-scoped view model, so the
        // next form does not start with them.
        isFormChanged = false
        healthDeclarationViewModel.travelReason = ""
        healthDeclarationViewModel.otherTravelReason = ""
        healthDeclarationViewModel.lstReason?.forEach { it.selected = false }
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }
}
