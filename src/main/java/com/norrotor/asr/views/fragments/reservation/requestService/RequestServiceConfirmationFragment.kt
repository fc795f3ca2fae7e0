/*
 * Shows a summary of a service request before it is sent, then submits it and reacts to the
 * outcome. newInstance stores the request, reservation, property, view model and listener in
 * fields. onCreate fills any that are still null from the root screen's view model or from the
 * arguments. onViewCreated wires the top bar and submit button, then builds one charge row per
 * sub-category, which needs mInflater to be set first. Submitting hands the request to the view
 * model with type 2. Its callbacks dismiss the progress indicator and either notify the listener
 * and pop back, or show a dialog whose button pops back.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.PlatformRequestInput
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.RequestServiceConfirmationScreenBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

class RequestServiceConfirmationFragment : ASRBaseFragment() {

    /**
     * Non-null once the binding has been inflated, so onCreateView creates the binding and its
     * root only on the first call for this instance.
     */
    private var mView: View? = null
    lateinit var binding: RequestServiceConfirmationScreenBinding
    /**
     * Comes from newInstance, or from the root screen in onCreate when the screen is rebuilt;
     * every later use goes through a safe call.
     */
    private var requestServiceViewModel: RequestServiceViewModel? = null

    var platformRequestInput: PlatformRequestInput? = null
    var reservation: Reservations? = null
    private var propertyDetail: PropertyDetails? = null

    /**
     * Receives onSuccessSubmission after a successful submit; it is null after a rebuild, and
     * showSuccessDialog then looks it up by its stored tag.
     */
    var mCategoryListener: ISuccessFragment? = null
    /**
     * Set in initializeViews and used by both row builders to inflate charge rows.
     */
    var mInflater: LayoutInflater? = null


    companion object {
        private const val PROPERTY_DETAIL = "property_detail"
        private const val LISTENER_TAG = "listener_tag"

        @JvmStatic
        fun newInstance(
            platformRequestInputs: PlatformRequestInput?,
            reservations: Reservations?,
            propertyDetails: PropertyDetails?,
            requestServiceViewModels: RequestServiceViewModel?,
            mCategoryListeners: ISuccessFragment
        ): RequestServiceConfirmationFragment =
            RequestServiceConfirmationFragment().apply {
                // These values live in fields. A screen rebuilt by the system reads them back in
                // onCreate: the property as JSON from the arguments (its parts are not
                // Serializable), the listener by its tag.
                arguments = Bundle().apply {
                    // Gson writes a null property as the JSON text null, which fromJson in
                    // onCreate reads back as null.
                    putString(PROPERTY_DETAIL, Gson().toJson(propertyDetails))
                    // The tag is null when the listener is not a Fragment, so only a Fragment
                    // listener can be found again after a rebuild.
                    putString(LISTENER_TAG, (mCategoryListeners as? Fragment)?.tag)
                }
                this.platformRequestInput = platformRequestInputs
                this.reservation = reservations
                this.propertyDetail = propertyDetails
                this.requestServiceViewModel = requestServiceViewModels
                this.mCategoryListener = mCategoryListeners
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the name is already set while the base class's
        // onCreate runs.
        screenName = RequestServiceConfirmationFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system takes the view model of the root screen under it, which
        // every caller passes, and from it the request input and reservation they pass.
        if (requestServiceViewModel == null) requestServiceViewModel = RequestServiceRootFragment.viewModelUnder(this)
        // Each of these lines fills only a field that is still null, so values passed through
        // newInstance take precedence over the view model and the arguments.
        if (platformRequestInput == null) platformRequestInput = requestServiceViewModel?.platformRequestInput
        if (reservation == null) reservation = requestServiceViewModel?.reservations
        if (propertyDetail == null) propertyDetail = Gson().fromJson(arguments?.getString(PROPERTY_DETAIL), PropertyDetails::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).hideBottomNavigation()

        // Order matters: initializeViews sets mInflater, which the row builders called from
        // initializeData use to inflate each row.
        initializeViews()
        initializeData()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the binding only once and reuse it when the view is recreated
        if (mView == null) {
            binding = RequestServiceConfirmationScreenBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    private fun initializeViews() {

        binding.topbar.titleText.text = getString(R.string.Request_service_laundry_pickup_payment_summary_confirmation)
        binding.topbar.imageView1.setClickable(true)
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }

        binding.submitButton.setClickable(true)
        binding.submitButton.setOnClickListener { submitButtonClick() }

        mInflater = LayoutInflater.from(requireActivity())
    }

    private fun initializeData() {

        // For ADDCLEAN this title can be replaced later by addDataForCleaningCategory with a
        // sub-category description.
        binding.requestCategoryTitle.text = requestServiceViewModel?.getLanguageValueFrom(platformRequestInput?.categoryId)
        binding.amtpaidvalue.text = platformRequestInput?.totalAmountDueDisplay

        binding.preffreedcurrencyvalue.text = platformRequestInput?.preferredCurrency

        // The preferred currency row is hidden for null, empty or the literal "0". For example,
        // "0" gives GONE and "EUR" gives VISIBLE. On a null value, equals returns false, so only
        // isNullOrEmpty hides it.
        if(platformRequestInput?.preferredCurrency.isNullOrEmpty() || platformRequestInput?.preferredCurrency.equals("0")){
            binding.prefferredLayout.visibility = View.GONE
        }
        else {
            binding.prefferredLayout.visibility = View.VISIBLE
        }

        //Handle Full Cleaning Visibility
        if (platformRequestInput?.categoryId == "ADDCLEAN") {
            binding.fullcleaninglayout.visibility = View.VISIBLE
            binding.serviceDateTitle.text = getString(R.string.Request_service_service_date)
            binding.serviceDateValue.text = platformRequestInput?.requestedEtaDisplayDate
        }
        else {
            binding.fullcleaninglayout.visibility = View.GONE
        }

        //Handle dynamic interaction for Extra option
        //Cleaning categories have different UI
        if (platformRequestInput?.categoryId == "ADDCLEAN") {
            addDataForCleaningCategory(platformRequestInput)
        }
        else {
            addDataForOtherThanCleaningCategory((platformRequestInput))
        }

    }

    /**
     * Adds a row for each sub-category whose display amount is neither null, empty nor "0". Each
     * row has a fixed charges label and the amount. For example, amounts "0", "25", "10" give two
     * rows. The screen title is overwritten each time a row is shown, so the title comes from the
     * description of the third sub-category, the last one shown.
     */
    private fun addDataForCleaningCategory(platformRequestInput: PlatformRequestInput?) {
        // The !! throws when the input or its sub-category list is null. An empty list gives the
        // range 0..-1, which adds no rows.
        val count: Int = platformRequestInput?.subCategories?.size!!
        for (i in 0..count - 1) {
            val category = platformRequestInput.subCategories[i]

            // Inflated with no parent; the row is attached only if its amount passes the check
            // below.
            val view: View? = mInflater?.inflate(R.layout.request_service_confirmation_list_item, null)
            val categoryTitle = view?.findViewById<AsrCustomTextView>(R.id.lbl_categoryname)
            val amount = view?.findViewById<AsrCustomTextView>(R.id.amount_val)

            // The row's tag holds the sub-category id.
            view?.tag = category.subCategoryId

            categoryTitle?.setText(getString(R.string.Request_service_laundry_pickup_payment_summary_charges))
            amount?.setText(category.totalAmountUnitDisplay)

            val amountValue = category.totalAmountUnitDisplay
            if (amountValue.isNullOrEmpty() || amountValue.equals("0")){
                //Do not render selected item
            }
            else {
                ///Set the title for cleaning charges
                binding.requestCategoryTitle.text = requestServiceViewModel?.getLanguageValueFrom((category.subCategoryDescription))
                binding.chragesdetaillayout.addView(view)
            }
        }
    }


    /**
     * Adds a row for each sub-category whose quantity is not the string "0". A null quantity still
     * gets a row, because null.equals("0") is false. The label is the looked-up description, and
     * the amount is shown as given.
     */
    private fun addDataForOtherThanCleaningCategory(platformRequestInput: PlatformRequestInput?) {
        val count: Int = platformRequestInput?.subCategories?.size!!
        for (i in 0..count - 1) {
            val category = platformRequestInput.subCategories[i]

            val view: View? = mInflater?.inflate(R.layout.request_service_confirmation_list_item, null)
            val categoryTitle = view?.findViewById<AsrCustomTextView>(R.id.lbl_categoryname)
            val amount = view?.findViewById<AsrCustomTextView>(R.id.amount_val)

            view?.tag = category.subCategoryId

            categoryTitle?.text = requestServiceViewModel?.getLanguageValueFrom((category.subCategoryDescription))

            amount?.text = category.totalAmountUnitDisplay

            if ( !category.quantity.equals("0")){
                binding.chragesdetaillayout.addView(view)
                // toInt throws NumberFormatException on a quantity that is not numeric.
                val quantityValue = category.quantity?.toInt()
                //Check for quantity more than 1, then append quntity to category
                if (quantityValue != null && quantityValue > 1) {
                    // Replaces the looked-up label with the raw description plus a count. For
                    // example, "Towels" with quantity "3" becomes "Towels x3".
                    categoryTitle?.setText(category.subCategoryDescription + " x" + quantityValue)
                }
            }

        }

    }


    private fun submitButtonClick() {

        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        // Type 2 is passed here, and each callback below acts only when it receives type 2. The !!
        // throws if platformRequestInput is null.
        requestServiceViewModel?.submitMemberServiceRequests(reservation, propertyDetail, platformRequestInput!!, 2, object : IRequestServiceInterface {
            override fun showUnexpectedErrorPopup(type: Int) {
                // Dismisses the progress indicator. The error dialog is built only while the
                // fragment is attached, and any exception from building it is logged as a stack
                // trace rather than rethrown.
                if (type == 2) {
                    AsrProgressIndicator.dialogDismiss()
                    if (activity != null) {
                        try {
                            DialogGenericMessage(requireActivity())
                                .setTitle(getString(R.string.Unexpected_error_popup_title))
                                .setMessage(getString(R.string.Unexpected_error_popup_message))
                                .setButtonMessage(getString(R.string.Go_green_ok))
                                .addPositiveCallback {
                                    onBackClicked()
                                }.show()
                        } catch (e: Exception) {
                            ASRLoger.writeError(e.stackTrace.contentDeepToString())
                        }
                    }
                }
            }

            override fun onRequestServiceResponseReceived(submitRequestOutput: SubmitRequestOutput?, type: Int) {
                if (type == 2) {

                    AsrProgressIndicator.dialogDismiss()

                    //Get string of sub categories
                    var subCategoryValue = ""
                    val count: Int = platformRequestInput?.subCategories?.size!!
                    for (i in 0..count - 1) {

                        val quantityvalue: Int = platformRequestInput?.subCategories?.get(i)?.quantity?.toInt() ?: 0
                        if (quantityvalue > 0) {
                            subCategoryValue = (subCategoryValue + platformRequestInput!!.subCategories[i]
                                .subCategoryDescription + " x " + platformRequestInput!!.subCategories[i]
                                .quantity)
                        }
                    }

                    //Analytics tracking
                    GuestAnalyticsHelper.trackInAppServices("Request Service",
                        -1,
                        requestServiceViewModel?.reservations,
                        propertyDetail,
                        platformRequestInput?.requestName,
                        subCategoryValue)

                    // Outcome: a non-empty registeredRequestId means success. Otherwise
                    // showDuplicate picks the duplicate dialog. A missing output or any other case
                    // shows the generic error dialog.
                    if (submitRequestOutput != null) {

                        if (submitRequestOutput.registeredRequestId.isNotEmpty()) {
                            // The view model has already parsed and saved the response.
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

            // Shows the duplicate-request message; closing it or pressing OK both pop back.
            override fun showMessageWithOneHandler(type: Int) {
                if (type == 2) {
                    AsrProgressIndicator.dialogDismiss()

                    DialogGenericMessage(requireActivity())
                        .setTitle(getString(R.string.Request_service_title))
                        .setMessage(getString(R.string.Current_reservation_duplucate_service_request))
                        .setButtonMessage(getString(R.string.Go_green_ok)).addCloseButtonCallback {
                            onBackClicked()
                        }.addPositiveCallback { onBackClicked() }.show()

                }
            }
        })
    }

    private fun showSuccessDialog() {

        // Success shows no dialog here. The listener is notified first, and then the screen pops
        // back. A screen rebuilt by the system finds the listener again by its tag.
        (mCategoryListener ?: parentFragmentManager.findFragmentByTag(arguments?.getString(LISTENER_TAG)) as? ISuccessFragment)?.onSuccessSubmission()
        onBackClicked()
    }

    /**
     * Goes back through the activity's back-press dispatcher. It does nothing when the fragment is
     * detached, and it casts the activity to MainActivity.
     */
    fun onBackClicked() {
        activity?.let {
            (it as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

        /**
         * Both branches show a single-button dialog whose button pops back. The duplicate branch
         * takes its message from the view model's lookup of "RequestDuplicateError"; toString
         * turns a null lookup into the text null.
         */
        private fun showFailureDialog(duplicateErrorFlag: Boolean) {
        if (duplicateErrorFlag) {

            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.Request_service_status_empty_request))
                .setMessage(requestServiceViewModel?.getLanguageValueFrom("RequestDuplicateError").toString())
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    onBackClicked()
                }.show()
        } else {

            // Same title, message and button as the unexpected-error popup shown from
            // showUnexpectedErrorPopup.
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.Unexpected_error_popup_title))
                .setMessage(getString(R.string.Unexpected_error_popup_message))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    onBackClicked()
                }.show()

        }
    }


}
