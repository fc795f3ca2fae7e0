/*
 * Lets a guest raise a new enquiry against the currently selected reservation by picking a
 * category from a spinner filled from the server, typing a note and pressing next. Reservation and
 * property details are read once in onCreate, the view model and spinner adapter are created in
 * onActivityCreated, and bindView then wires the listeners and LiveData observers. Pressing next
 * first asks the view model whether the room has reached its ticket limit, and the create request
 * is built and sent only when that answer is false. On success the optional callback gets the
 * created content and the screen pops back, while failures show a dialog that may also pop back.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.MsgLyfGuardEnquiryFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.ContentItem
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CreateNewEnquiryRequest
import com.norrotor.asr.views.fragments.chatwithus.utils.TextWatcherHelper

/**
 * The callback is optional; when it is null a successful creation still navigates back, but
 * nothing is told about the new ticket.
 */
class MsgLyfGuardNewEnquiryFragment(private val iMsgLyfGuardNewEnquiry: IMsgLyfGuardNewEnquiry? = null) :
    ASRBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var binding: MsgLyfGuardEnquiryFragmentBinding? = null
    private lateinit var viewModel: MsgLyfGuardNewEnquiryViewModel
    private lateinit var msgLyfGuardCategorySpinnerAdapter: MsgLyfGuardCategorySpinnerAdapter
    /**
     * Stays 0 until the spinner reports a selection, and whatever value it holds at submit time is
     * sent as the request's category.
     */
    private var categoryId: Int = 0
    /**
     * Only read on success, where it is passed to analytics alongside the note text.
     */
    private var categoryName: String? = null

    private var reservations: Reservations? = null

    private var propertyDetails: PropertyDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(MsgLyfGuardNewEnquiryFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Both values are captured once here, so a later change to the shared selection is not
        // seen by this fragment instance.
        reservations = SharedSelectedReservation.getSelectedReservation()
        propertyDetails = SharedSelectedReservation.propertyDetails
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MsgLyfGuardEnquiryFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =
            ViewModelProvider(this).get(MsgLyfGuardNewEnquiryViewModel::class.java)
        // Must exist before bindView runs, because bindView attaches it to the spinner and the
        // selection listener casts its items.
        msgLyfGuardCategorySpinnerAdapter = MsgLyfGuardCategorySpinnerAdapter(requireActivity())
        viewModel.getReservation()
        bindView()
    }

    private fun bindView() {
        binding?.let { mainBinding ->
            mainBinding.salutationspinner.adapter = msgLyfGuardCategorySpinnerAdapter

            mainBinding.nextButton.apply {
                // Starts disabled and is enabled by the text watcher below once the note changes;
                // clicking disables it again so one tap sends one limit check.
                isEnabled = false
                setOnClickListener {
                    isEnabled = false
                    // A null reservation or field reaches the view model as the text "null", since
                    // Kotlin's toString on a nullable value returns that string.
                    isMaxTicket(reservations?.roomNumber.toString(), reservations?.propertyCode.toString())
                }
            }

            TextWatcherHelper.enableOnTextChange(mainBinding.noteset, mainBinding.nextButton)

            // TopBar
            mainBinding.topbar.imageView1.isClickable = true
            mainBinding.topbar.titleText.text = getString(R.string.Mlg_new_enquiry)
            mainBinding.topbar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            mainBinding.salutationspinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Assumes the adapter hands back ContentItem objects; any other item type
                        // would throw a ClassCastException here.
                        val category =
                            msgLyfGuardCategorySpinnerAdapter.getItem(position) as ContentItem
                        categoryId = category.id
                        categoryName = category.categoryName
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            // Observers are registered before observerReservation starts the category fetch, so
            // its Loading state and result are not missed.
            categoryResponseObserver()
            createNewTicketObserver()
            isTicketCountObserver()
            observerReservation()
        }
    }

    private fun createNewTicket() {
        val createNewEnquiryRequest = CreateNewEnquiryRequest()
        createNewEnquiryRequest.categoryId = categoryId
        createNewEnquiryRequest.description = binding?.noteset?.text.toString()
        createNewEnquiryRequest.langCode = Utility.userPreferenceLanguage
        createNewEnquiryRequest.propertyId = reservations?.propertyCode.toString()
        val resId = reservations?.pmsResId?.toInt()
        // A missing reservation or reservation id aborts the submit, dismisses the progress
        // indicator left up by the limit check, and shows an error that leaves the screen.
        if (resId == null) {
            AsrProgressIndicator.dialogDismiss()
            errorDialog(
                true,
                getString(R.string.Unexpected_error_popup_title),
                getString(R.string.Unexpected_error_popup_message)
            )
            return
        }
        createNewEnquiryRequest.resId = resId
        createNewEnquiryRequest.roomNumber = reservations?.roomNumber.toString()
        createNewEnquiryRequest.title = ""

        viewModel.createNewEnquiryTicket(createNewEnquiryRequest)
    }

    private fun isMaxTicket(roomNUmber: String, propertyId: String) {
        viewModel.isMaxCount(roomNUmber, propertyId)
    }

    private fun observerReservation() {
        reservations?.let {
            // Without a property code no category request is made and the spinner stays empty.
            it.propertyCode?.let { propertyCode ->
                viewModel.getCategory(propertyCode)
            }
        }
    }

    private fun categoryResponseObserver() {
        viewModel.categoryResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    // requireContext throws when the fragment is detached, so the indicator is
                    // shown only while it is added.
                    if (isAdded)
                        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }
                is ApiState.Success -> {
                    AsrProgressIndicator.dialogDismiss()
                    // Null entries are dropped before the adapter sees the list; a missing content
                    // list is passed on as null.
                    msgLyfGuardCategorySpinnerAdapter.setData(it.data?.content?.filterNotNull())
                }
                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    errorDialog(
                        true,
                        getString(R.string.Unexpected_error_popup_title),
                        getString(R.string.Unexpected_error_popup_message)
                    )
                }
            }
        }
    }

    private fun createNewTicketObserver() {
        viewModel.newEnquiryCreateResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {

                }
                is ApiState.Success -> {
                    GuestAnalyticsHelper.trackInAppServices(
                        "Enquiry Lyf Guard", -1, viewModel.reservations.value,
                        propertyDetails, categoryName, binding?.noteset?.text.toString()
                    )
                    AsrProgressIndicator.dialogDismiss()
                    // The callback fires only when the response has content, but the screen pops
                    // back either way.
                    it.data?.content?.let { data ->
                        iMsgLyfGuardNewEnquiry?.onTicketCreated(data, true)
                    }
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                }
                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    errorDialog(
                        false,
                        getString(R.string.Unexpected_error_popup_title),
                        getString(R.string.Unexpected_error_popup_message)
                    )
                }
            }
        }
    }

    private fun isTicketCountObserver() {
        viewModel.isMaxTicketCountResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                }
                is ApiState.Success -> {
                    // The !! throws if a Success carries no data or content; false means under the
                    // limit and goes on to create the ticket, true shows the limit message and
                    // keeps the user on the form.
                    if (!it.data?.content!!) {
                        createNewTicket()
                    } else {
                        AsrProgressIndicator.dialogDismiss()
                        errorDialog(
                            false,
                            getString(R.string.Mlg_title),
                            getString(R.string.Mlg_max_request_count_reached_message)
                        )
                    }
                }

                is ApiState.Error -> {
                    AsrProgressIndicator.dialogDismiss()
                    errorDialog(
                        true,
                        getString(R.string.Unexpected_error_popup_title),
                        getString(R.string.Unexpected_error_popup_message)
                    )
                }
            }
        }
    }

    /**
     * isBackRequired decides whether tapping OK also pops the screen; category-load and
     * limit-check failures pass true, while a failed creation and the limit message pass false.
     */
    private fun errorDialog(isBackRequired: Boolean, title: String, msg: String) {
        DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(msg)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                if (isBackRequired)
                    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    private fun hideBottomNavigation() {
        // The type check keeps the cast from throwing when the fragment sits in another activity.
        if (requireActivity() is MainActivity)
            (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation is hidden again after returning from
        // another screen.
        hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

}
