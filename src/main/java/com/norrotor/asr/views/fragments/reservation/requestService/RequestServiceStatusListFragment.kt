/*
 * Shows a member's service requests for one reservation as a list, or a message with a bold first
 * line when there are none. The view model, reservation and property details are set through
 * newInstance before the view exists. On view creation the list is built from what the view model
 * already holds, and then a fetch is started. When the fetch result arrives, the observer parses
 * it into the view model's memberServiceRequests and builds the list again. Pull-to-refresh
 * repeats the fetch, and tapping a row opens a detail fragment for that request. Every rebuild
 * makes a new adapter over the view model's list instead of updating the current one.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.RequestServiceStatusAdapter
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.MemberServiceRequest
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.RequestServiceStatusListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.CustomRecyclerScrollListener
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class RequestServiceStatusListFragment : ASRBaseFragment() {
    lateinit var binding: RequestServiceStatusListFragmentBinding
    /**
     * When this is null, every list-size read falls back to zero, so the empty message is shown
     * and no fetch is made.
     */
    private var requestServiceViewModel: RequestServiceViewModel? = null
    /**
     * Holds the root after the first inflation, so a later onCreateView on the same instance
     * reuses the existing binding instead of inflating a new one.
     */
    private var mView: View? = null
    /**
     * Must be set through newInstance; callApiToInitializeData reads it whenever the view model is
     * non-null, and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var reservations: Reservations
    private var propertyDetail: PropertyDetails? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RequestServiceStatusListFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Order matters: setCopyRightLanguage refreshes the view model's notes and builds the
        // list, initializeViews builds it again and attaches the listeners, and the fetch answers
        // later through its observer.
        setCopyRightLanguage()
        initializeViews()
        callApiToInitializeData()
        // Passing false rebuilds the list from current data without showing the success dialog.
        moveToStatusScreenAndUpdateData(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView ?: run {
            binding =
                RequestServiceStatusListFragmentBinding.inflate(inflater, container, false)
            mView = binding.root


        }
        return binding.root
    }

    private fun initializeViews() {
        try {
            // A null view model or a null list both give 0 here, which selects the empty-state
            // branch.
            val personalItems = requestServiceViewModel?.memberServiceRequests?.size ?: 0
            if (personalItems > 0) {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(activity)
                binding.recyclerView.layoutManager = linearLayoutManager
                val mHomeRecyclerViewAdapter = RequestServiceStatusAdapter(
                    requireContext(),
                    requestServiceViewModel?.memberServiceRequests,
                    requestServiceAdapterItemCallBack,
                    requestServiceViewModel
                )
                binding.recyclerView.adapter = mHomeRecyclerViewAdapter
                mHomeRecyclerViewAdapter.setLanguageCallBack(requestServiceAdapterItemCallBack)
            } else {
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataLayout.visibility = View.VISIBLE
                setNoDataTextView()
            }
        } catch (ex: Exception) {
            // Any exception while building the list is only logged, and the scroll and refresh
            // listeners below are still attached.
            ASRLoger.writeError(ex.message.toString())
        }
        // The swipe-refresh layout is handed to this listener, so scrolling can act on the refresh
        // gesture.
        binding.recyclerView.addOnScrollListener(
            CustomRecyclerScrollListener(
                binding.swipeRefreshsericeLayout
            )
        )
        // The refresh indicator started by this pull is turned off in the fetch observer, not
        // here.
        binding.swipeRefreshsericeLayout.setOnRefreshListener {
            callApiToInitializeData()
        }
    }

    private fun updateListAfterAddingData() {
        try {
            // Comparing with true makes a null view model or null list count as empty.
            val personalItems = requestServiceViewModel?.memberServiceRequests?.isNotEmpty() == true
            if (personalItems) {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.layoutManager = linearLayoutManager
                val mHomeRecyclerViewAdapter = RequestServiceStatusAdapter(
                    requireContext(),
                    requestServiceViewModel?.memberServiceRequests,
                    requestServiceAdapterItemCallBack,
                    requestServiceViewModel
                )
                binding.recyclerView.adapter = mHomeRecyclerViewAdapter
                mHomeRecyclerViewAdapter.setLanguageCallBack(requestServiceAdapterItemCallBack)
            } else {
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataLayout.visibility = View.VISIBLE
                setNoDataTextView()
            }
        } catch (ex: Exception) {
            ASRLoger.writeError(ex.message.toString())
        }
    }

    /**
     * A caller passes true to show the success dialog once the list has been rebuilt, for example
     * after a new request is added.
     */
    fun moveToStatusScreenAndUpdateData(isShow: Boolean) {
        try {
            val personalItems = requestServiceViewModel?.memberServiceRequests?.size ?: 0
            if (personalItems > 0) {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                val linearLayoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.layoutManager = linearLayoutManager
                val mHomeRecyclerViewAdapter = RequestServiceStatusAdapter(
                    requireContext(),
                    requestServiceViewModel?.memberServiceRequests,
                    requestServiceAdapterItemCallBack,
                    requestServiceViewModel
                )
                binding.recyclerView.adapter = mHomeRecyclerViewAdapter
                mHomeRecyclerViewAdapter.setLanguageCallBack(requestServiceAdapterItemCallBack)
            } else {
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataLayout.visibility = View.VISIBLE
                setNoDataTextView()
            }
            if (isShow) {
                showSuccessDialog()
            }
        } catch (ex: Exception) {
            // Unlike the other handlers, this one logs the full stack trace instead of only the
            // exception message.
            ASRLoger.writeError("***************************" + ex.stackTrace.contentDeepToString())
        }
    }

    private fun callApiToInitializeData() {
        // The progress dialog is dismissed only by the observer below.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // If the view model is null, no LiveData is returned, no observer is registered, and
        // reservations is never read.
        requestServiceViewModel?.getMemberServiceRequests(reservations)?.let {
            // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
            it.observe(viewLifecycleOwner) { requestStatusOutput ->
                AsrProgressIndicator.dialogDismiss()
                // Both indicators are cleared before the null check, so a null result still ends
                // the loading state but leaves the list unchanged.
                binding.swipeRefreshsericeLayout.isRefreshing = false
                requestStatusOutput ?: return@observe
                // Parsing fills memberServiceRequests, which the size check and the new adapter
                // then read.
                requestServiceViewModel?.memberServiceRequestsParseResponse(requestStatusOutput)
                val personalItems = requestServiceViewModel?.memberServiceRequests?.size ?: 0
                if (personalItems > 0) {
                    binding.recyclerLayout.visibility = View.VISIBLE
                    binding.nodataLayout.visibility = View.GONE
                    val linearLayoutManager = LinearLayoutManager(requireContext())
                    binding.recyclerView.layoutManager = linearLayoutManager
                    val mHomeRecyclerViewAdapter = RequestServiceStatusAdapter(
                        requireContext(),
                        requestServiceViewModel?.memberServiceRequests,
                        requestServiceAdapterItemCallBack,
                        requestServiceViewModel
                    )
                    binding.recyclerView.adapter = mHomeRecyclerViewAdapter
                    mHomeRecyclerViewAdapter.setLanguageCallBack(requestServiceAdapterItemCallBack)
                } else {
                    binding.recyclerLayout.visibility = View.GONE
                    binding.nodataLayout.visibility = View.VISIBLE
                    setNoDataTextView()
                }
            }
        }
    }

    /**
     * This one object is given to the adapter twice, as its item callback and as its language
     * callback; either path reaches adapterItemClick with the tapped row's position.
     */
    private val requestServiceAdapterItemCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            // NO_POSITION is ignored so that get() is never called with it.
            if (position == RecyclerView.NO_POSITION) return
            adapterItemClick(position)
        }
    }

    private fun adapterItemClick(position: Int) {
        // The position indexes the same list the adapter was built from; selectedRequestDetails is
        // null when the view model or its list is null.
        val selectedRequestDetails: MemberServiceRequest? =
            requestServiceViewModel?.memberServiceRequests?.get(position)
        (requireActivity() as MainActivity).addFragment(
            RequestServiceStatusDetailFragment.newInstance(
                requestServiceViewModel,
                selectedRequestDetails,
                propertyDetail
            )
        )
    }

    // First line of the message is bold, the second one normal.
    private fun setNoDataTextView() {
        val noRequestMessage =
            requireContext().getString(R.string.Request_service_status_empty_no_request_available)
        val messageLines = noRequestMessage.toString().split("\n")
        val builder = SpannableStringBuilder()
        for (i in messageLines.indices) {
            val lineSpannable = SpannableString(messageLines[i])
            if (i == 1) {
                lineSpannable.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0, lineSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else if (i == 0) {
                lineSpannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, lineSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(lineSpannable)
            // A newline follows every line, including the last; "A\nB" becomes bold "A", newline,
            // plain "B", newline.
            builder.append("\n")
        }
        binding.noDataMessage.text = builder
    }


    companion object {
        /**
         * The values go straight into fields rather than an arguments bundle, so this factory is
         * the only shown path that sets reservations before onViewCreated reads it.
         */
        fun newInstance(
            requestServiceViewModels: RequestServiceViewModel?,
            reservation: Reservations,
            propertyDetails: PropertyDetails?
        ) = RequestServiceStatusListFragment().apply {
            this.reservations = reservation
            this.requestServiceViewModel = requestServiceViewModels
            this.propertyDetail = propertyDetails
        }
    }

    /**
     * Chains a title, a message and an OK label onto the dialog; the positive callback body is
     * empty.
     */
    private fun showSuccessDialog() {
        val dialogGenericMessage = DialogGenericMessage(requireContext())
        dialogGenericMessage.setTitle(getString(R.string.Request_service_laundry_pickup_request_received))
            .setMessage(getString(R.string.Request_service_laundry_pickup_can_view_in_status_tab))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
            }.show()
    }

    /**
     * Asks the view model to update its request notes, then rebuilds the list from the data it now
     * holds.
     */
    private fun setCopyRightLanguage() {
        requestServiceViewModel?.updateRequestNotes()
        updateListAfterAddingData()
    }
}
