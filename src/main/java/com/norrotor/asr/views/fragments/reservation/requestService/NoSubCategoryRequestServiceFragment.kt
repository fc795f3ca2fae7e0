/*
 * Collects the details for one service request and either submits it straight away or passes it to
 * a confirmation screen. Which inputs appear depends on the request's categoryId: a single date, a
 * date range, free-text notes, or a mix. newInstance injects every dependency before the fragment
 * is shown, and onCreateView reads them to build the view once. Date pickers and the notes watcher
 * fill selectedSingleDate, the range strings and the notes, and each change re-checks whether the
 * action button may be enabled. nextButtonClick copies these values into the shared
 * platformRequestInput and then either submits it through the view model or opens
 * RequestServiceConfirmationFragment, which reports back through onSuccessSubmission.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.asrdaterangepicker.date.AsrSmoothDateRangePickerFragment
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.PlatformRequestInput
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.business.reservation.requestService.ServiceRequest
import com.norrotor.asr.business.reservation.requestService.SubCategory
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.databinding.NoSubcategoryRequestServiceBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Works as the date-range picker's listener, and as the ISuccessFragment handed to the
 * confirmation screen so it can close this screen after a successful submission.
 */
class NoSubCategoryRequestServiceFragment : ASRBaseFragment(), AsrSmoothDateRangePickerFragment.OnDateRangeSetListener, ISuccessFragment {
    /**
     * Caches the inflated root so that returning from a pushed screen reuses the existing binding
     * instead of rebuilding and resetting the form.
     */
    private var mView: View? = null
    private var requestServiceViewModel: RequestServiceViewModel? = null
    lateinit var binding: NoSubcategoryRequestServiceBinding
    var reservation: Reservations? = null
    /**
     * Holds the picked single date in DATEFORMAT1, and stays empty until onDateSet runs;
     * nextButtonClick sends it as requestedEtaDate.
     */
    private var selectedSingleDate = ""
    /**
     * These four category codes are matched against selectedServiceRequest.categoryId in
     * initializeViews, initializeData and enableNextButton; any other code matches no branch
     * there.
     */
    private var laundryConstant = "LPKUP"
    private var otherConstant = "OTHERS"
    private var extraBedConstant = "EXBED"
    private var cleaningConstant = "ADDCLEAN"
    private var selectedServiceRequest: ServiceRequest? = null
    private var platformRequestInput: PlatformRequestInput? = null
    private var cleaningSubCategory: SubCategory? = null
    private var successListener: ISuccessFragment? = null
    /**
     * Must be assigned through newInstance before any success path runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateRequestServiceListener: IUpdateRequestService
    /**
     * calendarMinDate is "now" at view creation and is the lower bound for both pickers;
     * calendarCheckoutDate is the reservation checkout and is the upper bound.
     */
    private lateinit var calendarMinDate: Calendar
    private lateinit var calendarCheckoutDate: Calendar
    /**
     * Range ends in DATEFORMAT1, set only by onDateRangeSet, so they stay empty for every category
     * except the range flow and are sent as startDate/endDate.
     */
    private var strCheckInformattedDate = ""
    private var strCheckoutformattedDate = ""
    private var propertyDetail: PropertyDetails? = null
    /**
     * When true, success pops two back-stack entries instead of one, so the screen that opened
     * this one closes too.
     */
    var addCleanFlag = false

    /**
     * screenName is assigned before super.onCreate so it is already set when
     * ASRBaseFragment.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = NoSubCategoryRequestServiceFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built only on the first call. The calendars must exist before initializeEvents because
        // its click handlers read them, and formatCheckoutDate reads reservation, so newInstance
        // must have set it first.
        if (mView == null) {
            binding = NoSubcategoryRequestServiceBinding.inflate(inflater, container, false)
            mView = binding.root
            calendarMinDate = Calendar.getInstance(Locale.getDefault())
            calendarCheckoutDate = Calendar.getInstance(Locale.getDefault())
            // If the checkout date cannot be parsed, this becomes the current time, which is
            // created after calendarMinDate. The pickers then allow only today.
            calendarCheckoutDate.time = formatCheckoutDate()
            initializeViews()
            initializeData()
            initializeEvents()
        }
        return binding.root
    }

    private fun initializeViews() {
        // The title comes from the view model's language lookup for the category, and is replaced
        // by the subcategory name when a cleaning subcategory was supplied.
        binding.topbar.titleText.setText(requestServiceViewModel?.getLanguageValueFrom(selectedServiceRequest?.categoryId))
        if (cleaningSubCategory != null) {
            binding.topbar.titleText.setText(cleaningSubCategory?.subCategoryName)
        }
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }
        // Starts disabled; only enableNextButton and onDateRangeSet turn it on.
        binding.nextButton.isEnabled = false
        binding.nextButton.setOnClickListener { nextButtonClick() }
        binding.singleDateLabel.text = getString(R.string.Request_service_additional_cleaning_3_select_date)
        binding.notesLabel.text = getString(R.string.Request_service_laundry_pickup_filled_notes)
        binding.multiDateLabel.text = getString(R.string.Request_service_extra_bed_select_dates)
        binding.requiredFieldId.text = getString(R.string.Request_service_laundry_pickup_empty_required_fields)
        binding.mutidatevalue.hint = getString(R.string.Request_service_extra_bed_ddmmyy)
        binding.singledateet.hint = getString(R.string.Request_service_laundry_ddmmyy)
        binding.clecningtextlabel.visibility = View.GONE
        binding.requiredFieldId.visibility = View.GONE
        binding.singledatelabelbottom.visibility = View.GONE
        binding.multiDateLabelInfo.text = getString(R.string.Request_service_extra_bed_subjected_to_availability)
        // Kotlin's nullable equals returns false when the request or its categoryId is null, so a
        // missing request takes the else branch.
        if (selectedServiceRequest?.categoryId.equals(extraBedConstant)) {
            binding.singleDateLabel.text = getString(R.string.Request_service_extra_bed_select_dates)
            binding.multiDateLabelInfo.visibility = View.VISIBLE // Request_service_extra_bed_subjected_to_availability
        } else {
            binding.multiDateLabelInfo.visibility = View.GONE
        }

        // A null or unrecognised categoryId matches no branch, so the defaults set above remain.
        when (selectedServiceRequest?.categoryId) {
            laundryConstant -> {
                binding.requiredFieldId.visibility = View.VISIBLE // Request_service_laundry_pickup_empty_required_fields
                binding.notesChargesLabel.text = requestServiceViewModel?.getLanguageValueFrom("LaundryChargesTitle")
                binding.noteset.hint = getString(R.string.Request_service_laundry_pickup_empty_anything_we_need_to_know)
                val spannableStringBuilder = SpannableStringBuilder()
                val requiredMark = SpannableString("*")
                // The span covers index 0 to 1, which is the whole one-character mark, so only the
                // asterisk after the date label is coloured.
                requiredMark.setSpan(ForegroundColorSpan(Color.parseColor("#C10327")), 0, 1, 0)
                spannableStringBuilder.append(getString(R.string.Request_service_additional_cleaning_3_select_date))
                spannableStringBuilder.append(requiredMark)
                binding.singleDateLabel.text = spannableStringBuilder
            }
            otherConstant -> {
                binding.noteset.setHintTextColor(Color.parseColor("#696969"))
                binding.noteset.hint = getString(R.string.Request_service_others_what_else_you_need)
                binding.notesChargesLabel.text = requestServiceViewModel?.getLanguageValueFrom("OthersAvilabilityMessage")
            }
            cleaningConstant -> {
                binding.singledatelabelbottom.visibility = View.VISIBLE // Request_service_additional_cleaning_2_subjected_to_availability
                binding.singledatelabelbottom.text = getString(R.string.Request_service_additional_cleaning_2_subjected_to_availability)
                binding.clecningtextlabel.visibility = View.VISIBLE
                // Finds the ADDCLEAN service in the view model, then the subcategory whose name
                // matches cleaningSubCategory, and shows its remarks. If no name matches, the
                // label is blanked. If there is no ADDCLEAN service, the label keeps its layout
                // text.
                val cleaningRequest = requestServiceViewModel?.roomServices
                    ?.firstOrNull { roomServices -> roomServices.categoryId == "ADDCLEAN" }
                if (cleaningRequest != null) {
                    val subCat = cleaningRequest.subCategories?.firstOrNull { subcategory -> subcategory.subCategoryName == cleaningSubCategory?.subCategoryName }
                    binding.clecningtextlabel.text = subCat?.remarks ?: ""
                }
            }
        }
        // When platformRequestInput is missing, the button is labelled Next. Without a charges
        // summary the button submits directly; otherwise it leads to the confirmation screen.
        if (platformRequestInput?.canShowChargesSummary == false) {
            binding.nextButton.text = getString(R.string.Request_service_submit)
        } else {
            binding.nextButton.text = getString(R.string.Request_service_laundry_pickup_filled_next)
        }
    }

    /**
     * Shows only the inputs each category needs: laundry gets date and notes, others get notes
     * only, extra bed gets the range only, and cleaning gets the single date only.
     */
    private fun initializeData() {
        when (selectedServiceRequest?.categoryId) {
            laundryConstant -> {
                binding.multidateselection.visibility = View.GONE
            }
            otherConstant -> {
                binding.multidateselection.visibility = View.GONE
                binding.singledateselection.visibility = View.GONE
            }
            extraBedConstant -> {
                binding.noteselection.visibility = View.GONE
                binding.singledateselection.visibility = View.GONE
                binding.multiDateLabelInfo.visibility = View.VISIBLE
                binding.multidateselection.visibility = View.VISIBLE
                binding.multiDateLabelInfo.text = getString(R.string.Request_service_extra_bed_subjected_to_availability)
            }
            cleaningConstant -> {
                binding.multidateselection.visibility = View.GONE
                binding.singledateselection.visibility = View.VISIBLE
                binding.noteselection.visibility = View.GONE
            }
        }
    }

    private fun initializeEvents() {
        binding.singledateet.isClickable = true
        binding.singledateet.hint = getString(R.string.Request_service_laundry_ddmmyy)
        binding.singledateet.setOnClickListener {
            // A new dialog is built on every tap, and its result goes to onDateSet.
            val dpd = DatePickerDialog(requireActivity(), R.style.datepicker)
            dpd.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                onDateSet(year, monthOfYear, dayOfMonth)
            }
            // If the checkout is already in the past (before calendarMinDate), tapping does
            // nothing and no picker appears.
            if (calendarCheckoutDate.timeInMillis >= calendarMinDate.timeInMillis) {
                dpd.datePicker.minDate = calendarMinDate.timeInMillis
                dpd.datePicker.maxDate = calendarCheckoutDate.timeInMillis
                dpd.show()
            }
        }
        // Re-evaluates the button on every edit to the notes, whatever the category.
        binding.noteset.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                enableNextButton()
            }
        })
        binding.mutidaterlative.isClickable = true
        binding.mutidaterlative.setOnClickListener { showSmoothDateRangePicker() }
    }

    /**
     * All values are written into platformRequestInput before either branch runs, because both
     * submission and calculateCharges read them from it. requestedDate is today in dd-MM-yyyy, a
     * different pattern from the DATEFORMAT1 values beside it.
     */
    private fun nextButtonClick() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = sdf.format(Calendar.getInstance().time).toString()
        platformRequestInput?.notes = binding.noteset.text.toString()
        platformRequestInput?.requestedEtaDate = selectedSingleDate
        platformRequestInput?.requestedDate = currentDate
        platformRequestInput?.startDate = strCheckInformattedDate
        platformRequestInput?.endDate = strCheckoutformattedDate
        // If platformRequestInput is null, every write above is skipped and the comparison is
        // false, so the confirmation path runs.
        if (platformRequestInput?.canShowChargesSummary == false) {
            submitButtonOnClick()
        } else {
            requestServiceViewModel?.calculateCharges(platformRequestInput)
            goToRequestServiceConfirmationScreen()
        }
    }

    private fun submitButtonOnClick() {
        // The null check keeps requireActivity from throwing when the fragment is detached. The
        // call uses tag 1, and every callback below ignores any other tag.
        if (activity != null) {
            val activity = requireActivity()
            AsrProgressIndicator.showProgressIndicator(activity, false)
            requestServiceViewModel?.submitMemberServiceRequests(reservation, propertyDetail, platformRequestInput, 1, object : IRequestServiceInterface {
                override fun onRequestServiceResponseReceived(submitRequestOutput: SubmitRequestOutput?, tag: Int) {
                    // Routes the response: a non-empty registeredRequestId counts as success,
                    // showDuplicate shows the duplicate dialog, and anything else, including a
                    // null output, shows the generic error.
                    if (tag == 1) {
                        AsrProgressIndicator.dialogDismiss()
                        if (submitRequestOutput != null) {
                            if (submitRequestOutput.registeredRequestId.length > 0) {
                                // The view model has already parsed and saved the response.
                                GuestAnalyticsHelper.trackInAppServices("Request Service", -1, requestServiceViewModel?.reservations, propertyDetail, platformRequestInput?.requestName, platformRequestInput?.notes)
                                showSuccessDialog()
                            } else if (submitRequestOutput.showDuplicate) {
                                showFailureDialog(true)
                            } else {
                                showFailureDialog(false)
                            }
                        } else {
                            showFailureDialog(false)
                        }
                    }
                }

                override fun showUnexpectedErrorPopup(tag: Int) {
                    if (tag == 1) {
                        AsrProgressIndicator.dialogDismiss()
                        // Reads the activity inside try because the response may arrive after the
                        // fragment has detached, in which case requireActivity throws; the
                        // exception is logged instead of crashing.
                        try {
                            val activity = requireActivity()
                            DialogGenericMessage(activity).setTitle(getString(R.string.Unexpected_error_popup_title))
                                .setMessage(getString(R.string.Unexpected_error_popup_message))
                                .setButtonMessage(getString(R.string.Go_green_ok))
                                .addPositiveCallback { onBackClicked() }.show()
                        } catch (e: Exception) {
                            ASRLoger.writeError(e.stackTrace.contentDeepToString())
                        }
                    }
                }

                // Shows the duplicate-request message; both the close button and OK leave the
                // screen.
                override fun showMessageWithOneHandler(tag: Int) {
                    if (tag == 1) {
                        AsrProgressIndicator.dialogDismiss()
                        val activity = requireActivity()
                        DialogGenericMessage(activity).setTitle(getString(R.string.Request_service_title)).setMessage(getString(R.string.Current_reservation_duplucate_service_request))
                            .setButtonMessage(getString(R.string.Go_green_ok))
                            .addCloseButtonCallback { onBackClicked() }
                            .addPositiveCallback { onBackClicked() }.show()
                    }
                }
            })
        }
    }

    /**
     * No dialog is shown here: it notifies the listener and pops back once, or twice when
     * addCleanFlag is set.
     */
    private fun showSuccessDialog() {
        updateRequestServiceListener.updateRequestServiceStatus()
        onBackClicked()
        if (addCleanFlag) {
            onBackClicked()
        }
    }

    /**
     * The duplicate message text comes from the view model's language lookup, and the other case
     * uses the fixed unexpected-error strings; both leave the screen on OK.
     */
    private fun showFailureDialog(isDublicate: Boolean) {
        if (isDublicate) {
            val activity = requireActivity()
            DialogGenericMessage(activity).setTitle(getString(R.string.Request_service_status_empty_request)).setMessage(
                requestServiceViewModel?.getLanguageValueFrom("RequestDuplicateError").toString()).setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback { onBackClicked() }.show()
        } else {
            val activity = requireActivity()
            DialogGenericMessage(activity).setTitle(getString(R.string.Unexpected_error_popup_title)).setMessage(getString(R.string.Unexpected_error_popup_message))
                .setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback { onBackClicked() }.show()
        }
    }

    /**
     * Passes this fragment as the success listener, so a submission made on the confirmation
     * screen comes back through onSuccessSubmission.
     */
    private fun goToRequestServiceConfirmationScreen() {
        (requireActivity() as MainActivity).addFragment(RequestServiceConfirmationFragment.newInstance(platformRequestInput, reservation, propertyDetail, requestServiceViewModel, this))
    }

    /**
     * Called from note edits and onDateSet. Range changes are handled separately in
     * onDateRangeSet.
     */
    private fun enableNextButton() {
        when (selectedServiceRequest?.categoryId) {
            laundryConstant -> {
                binding.nextButton.isEnabled = isLaundryDataFilled()
            }
            otherConstant -> {
                binding.nextButton.isEnabled = isOthersDataFilled()
            }
            extraBedConstant -> {
                binding.nextButton.isEnabled = isExtraBedDataFilled()
            }
            cleaningConstant -> {
                // Cleaning reuses the single-date check. When a date is present, it also sets the
                // quantity to "1" on the platformRequestInput subcategory whose id matches
                // cleaningSubCategory, and it does so again on every evaluation.
                if (isLaundryDataFilled()) {
                    val subCategory = platformRequestInput?.subCategories?.firstOrNull { subCat -> subCat.subCategoryId == cleaningSubCategory?.subCategoryId }
                    subCategory?.quantity = "1"
                    binding.nextButton.isEnabled = true
                } else {
                    binding.nextButton.isEnabled = false
                }
            }
        }
    }

    /**
     * Checks the displayed text rather than selectedSingleDate; onDateSet always sets both
     * together.
     */
    private fun isLaundryDataFilled(): Boolean {
        return !binding.singledateet.text.isNullOrEmpty()
    }

    private fun isOthersDataFilled(): Boolean {
        return !binding.noteset.text.isNullOrEmpty()
    }

    private fun isExtraBedDataFilled(): Boolean {
        return strCheckInformattedDate.isNotEmpty() && strCheckoutformattedDate.isNotEmpty()
    }

    /**
     * Applies the same bounds rule as the single-date picker: no picker appears when the checkout
     * is earlier than now. The result returns through onDateRangeSet.
     */
    private fun showSmoothDateRangePicker() {
        val smoothDateRangePickerFragment = AsrSmoothDateRangePickerFragment.newInstance(this)
        if (calendarCheckoutDate.timeInMillis >= calendarMinDate.timeInMillis) {
            smoothDateRangePickerFragment.setMinDate(calendarMinDate)
            smoothDateRangePickerFragment.setMaxDate(calendarCheckoutDate)
            smoothDateRangePickerFragment.setAccentColor(ContextCompat.getColor(requireContext(), R.color.asr_calender_color))
            smoothDateRangePickerFragment.setThemeDark(false)
            smoothDateRangePickerFragment.show(activity?.fragmentManager, "DatePickerDialog")
        }
    }

    /**
     * DatePicker months are 0-based, as are Calendar's, so they pass through unchanged. The time
     * of day stays at the current time. Example: year Y, month 2, day 5 shows "05/03/Y" and stores
     * "Y-03-05".
     */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        val displaySdf = SimpleDateFormat(DATEFORMAT, Locale.getDefault())
        val saveSdf = SimpleDateFormat(DATEFORMAT1, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        val formattedDate = displaySdf.format(calendar.time)
        val saveDate = saveSdf.format(calendar.time)
        binding.singledateet.setText(formattedDate)
        selectedSingleDate = saveDate
        enableNextButton()
    }

    /**
     * Notifies the outer listener first, then behaves like showSuccessDialog.
     */
    override fun onSuccessSubmission() {
        successListener?.onSuccessSubmission()
        updateRequestServiceListener.updateRequestServiceStatus()
        onBackClicked()
        if (addCleanFlag) {
            onBackClicked()
        }
    }

    /**
     * The range strings are stored before validation, so they are kept even if the button ends up
     * disabled.
     */
    override fun onDateRangeSet(view: AsrSmoothDateRangePickerFragment, yearStart: Int, monthStart: Int, dayStart: Int, yearEnd: Int, monthEnd: Int, dayEnd: Int) {
        val calendarStart = Calendar.getInstance()
        calendarStart[Calendar.YEAR] = yearStart
        calendarStart[Calendar.MONTH] = monthStart
        calendarStart[Calendar.DAY_OF_MONTH] = dayStart

        val calendarEnd = Calendar.getInstance()
        calendarEnd[Calendar.YEAR] = yearEnd
        calendarEnd[Calendar.MONTH] = monthEnd
        calendarEnd[Calendar.DAY_OF_MONTH] = dayEnd
        val displaySdf = SimpleDateFormat(DATEFORMAT, Locale.getDefault())
        val saveSdf = SimpleDateFormat(DATEFORMAT1, Locale.getDefault())
        val formattedStartDate = displaySdf.format(calendarStart.time)
        strCheckInformattedDate = saveSdf.format(calendarStart.time)
        val formattedEndDate = displaySdf.format(calendarEnd.time)
        strCheckoutformattedDate = saveSdf.format(calendarEnd.time)
        val daterange = "$formattedStartDate - $formattedEndDate"
        binding.mutidatevalue.setText(daterange)
        try{
            // Formatting and then parsing back with DATEFORMAT drops the time of day, so the
            // comparisons are by whole day.
            val date1 = displaySdf.parse(formattedStartDate)
            val date2 = displaySdf.parse(formattedEndDate)
            val mCurrentDate = displaySdf.parse(displaySdf.format(calendarMinDate.time))
            val mCheckoutDate = displaySdf.parse(displaySdf.format(calendarCheckoutDate.time))
            if (date1 != null && date2 != null) {
                // Taken together, the branches enable the button exactly when start ≥ today and
                // end ≤ checkout. Example: with today on day 10 and checkout on day 14, the range
                // 11–14 enables it and 9–12 disables it.
                if (date1.after(mCurrentDate) || date1.compareTo(mCurrentDate) == 0) {
                    if (date2.before(mCheckoutDate) || date2.compareTo(mCheckoutDate) == 0) {
                        binding.nextButton.isEnabled = true
                    } else {
                        binding.nextButton.isEnabled = date1.compareTo(mCurrentDate) == 0 && date2.compareTo(mCheckoutDate) == 0
                    }
                } else {
                    binding.nextButton.isEnabled = date1.compareTo(mCurrentDate) == 0 && date2.compareTo(mCheckoutDate) == 0
                }
            }

        } catch (ex: Exception){
            // On a parse failure the button keeps its previous state.
            ASRLoger.writeError("NoSubCategoryRequestServiceFragment======$ex.stackTrace")
        }
    }

    fun onBackClicked() {
        // Pops through the activity's back dispatcher; it does nothing when the fragment is
        // detached.
        if (this.activity != null) {
            (activity as MainActivity?)!!.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun formatCheckoutDate(): Date {
        // Reformats the checkout string from DATEFORMAT1 to the same pattern, then parses it.
        val formattedDate: String? = DateConversionUtil.getFormattedDateFromFormattedString(reservation?.checkoutDate ?: "", DATEFORMAT1, DATEFORMAT1)
        // Any exception, including a null result from the conversion, falls back to the current
        // time.
        return try {
            val simpleDateFormat = SimpleDateFormat(DATEFORMAT1, Locale.getDefault())
            simpleDateFormat.parse(formattedDate)!!
        } catch (e: Exception) {
            Date()
        }
    }

    companion object {

        /**
         * DATEFORMAT is used for what the user sees; DATEFORMAT1 is used for stored and submitted
         * dates and for reading the reservation checkout.
         */
        const val DATEFORMAT = "dd/MM/yyyy"
        const val DATEFORMAT1 = "yyyy-MM-dd"

        /**
         * Used for plain categories: no cleaning subcategory, no outer success listener, and
         * addCleanFlag stays false.
         */
        @JvmStatic
        fun newInstance(
            requestServiceViewModels: RequestServiceViewModel?,
            serviceRequests: ServiceRequest?,
            propertyDetails: PropertyDetails?,
            platformRequestInputs: PlatformRequestInput?,
            reservations: Reservations?,
            updateRequestServiceListeners: IUpdateRequestService
        ): NoSubCategoryRequestServiceFragment {
            val noSubcategoryFragment = NoSubCategoryRequestServiceFragment()
            noSubcategoryFragment.requestServiceViewModel = requestServiceViewModels
            noSubcategoryFragment.selectedServiceRequest = serviceRequests
            noSubcategoryFragment.propertyDetail = propertyDetails
            noSubcategoryFragment.platformRequestInput = platformRequestInputs
            noSubcategoryFragment.reservation = reservations
            noSubcategoryFragment.updateRequestServiceListener = updateRequestServiceListeners
            return noSubcategoryFragment
        }

        /**
         * Used for the cleaning flow. It also supplies the subcategory that drives the title, the
         * remarks label and the quantity, plus the outer listener and the double-pop flag.
         */
        @JvmStatic
        fun newInstance(
            requestServiceViewModels: RequestServiceViewModel?,
            serviceRequests: ServiceRequest?,
            propertyDetails: PropertyDetails?,
            platformRequestInputs: PlatformRequestInput?,
            reservations: Reservations?,
            updateRequestServiceListeners: IUpdateRequestService,
            subCategorys: SubCategory?,
            successListeners: ISuccessFragment?,
            addCleanFlags: Boolean
        ): NoSubCategoryRequestServiceFragment {
            val noSubcategoryFragment = NoSubCategoryRequestServiceFragment()
            noSubcategoryFragment.requestServiceViewModel = requestServiceViewModels
            noSubcategoryFragment.selectedServiceRequest = serviceRequests
            noSubcategoryFragment.propertyDetail = propertyDetails
            noSubcategoryFragment.platformRequestInput = platformRequestInputs
            noSubcategoryFragment.reservation = reservations
            noSubcategoryFragment.updateRequestServiceListener = updateRequestServiceListeners
            noSubcategoryFragment.cleaningSubCategory = subCategorys
            noSubcategoryFragment.successListener = successListeners
            noSubcategoryFragment.addCleanFlag = addCleanFlags
            return noSubcategoryFragment
        }
    }
}
