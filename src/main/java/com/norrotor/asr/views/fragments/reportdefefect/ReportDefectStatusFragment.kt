/*
 * Shows the defect requests reported for one reservation as a list, with a no-data message when
 * there are none. `newInstance` supplies the reservation and view model, and `onViewCreated` then
 * builds the list from the view model's stored defects. It also starts a service request whose
 * LiveData result is merged into the stored defects before the list is rebuilt. Pull-to-refresh
 * repeats that request, tapping an item opens its detail screen, and
 * `moveToStatusScreenAndUpdateData` reloads the list and can confirm a new report with a dialog.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReportDefectStatusAdapter
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.RequestServiceStatusListFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.CustomRecyclerScrollListener
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import kotlin.jvm.JvmStatic

/**
 * Fragment class responsible for displaying the list of defect service status of reservation requests.
 */
class ReportDefectStatusFragment : ASRBaseFragment() {

    /**
     * Assigned only by `newInstance`; a fragment built any other way, such as through its
     * no-argument constructor, leaves it unset, and `onViewCreated` then skips all loading.
     */
    private lateinit var reportDefectViewModel: ReportDefectViewModel

    lateinit var binding: RequestServiceStatusListFragmentBinding
    /**
     * Caches the root view so the binding is inflated once per fragment instance; later
     * `onCreateView` calls reuse it and ignore their new container.
     */
    private var mView: View? = null
    /**
     * Also assigned only by `newInstance`, and passed to every load and update call; reading it
     * while unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var reservations: Reservations

    private var listOfDefectService: List<ReportDefectService>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Guards initialization: if the view model was never supplied, the screen stays as
        // inflated and no request is made.
        if (this::reportDefectViewModel.isInitialized) {
            initializeView()
            callApiToInitializeData()
        }
    }

    /**
     * Handed to the adapter both in its constructor and through `setLanguageCallBack`; a position
     * of -1 is dropped so it never reaches the list lookup in `adapterItemClick`.
     */
    private val defectAdapterItemCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            if (position != -1) adapterItemClick(position)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is recorded before the base class's `onCreate` runs.
        setScreenName(RequestServiceStatusListFragmentBinding::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = RequestServiceStatusListFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    /**
     * Method responsible for initializing view and controls.
     */
    private fun initializeView() {
        try {
            // A null list and an empty list both fall through to the no-data layout; only a list
            // with at least one item shows the recycler.
            if (reportDefectViewModel.getMemberReportedDefects() != null && (reportDefectViewModel.getMemberReportedDefects()?.size ?: 0) > 0) {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                val mLayoutManager =
                    LinearLayoutManager(activity)
                binding.recyclerView.layoutManager = mLayoutManager
                // A fresh adapter is built on every load from the view model's current list,
                // rather than updating an existing adapter.
                val adapter = ReportDefectStatusAdapter(requireContext(),
                    reportDefectViewModel.getMemberReportedDefects(),
                    defectAdapterItemCallBack,reportDefectViewModel)
                binding.recyclerView.adapter = adapter
                adapter.setLanguageCallBack(defectAdapterItemCallBack)
            } else {
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataLayout.visibility = View.VISIBLE
                setNodataTextView()
            }
        } catch (e: Exception) {
            // Only the message is logged; execution continues, so the scroll and refresh listeners
            // below are still attached even if the list setup failed.
            ASRLoger.writeError(e.message.toString())
        }
        // Attached after the try block so it happens whether or not the list could be built; the
        // listener receives the swipe layout.
        binding.recyclerView.addOnScrollListener(
            CustomRecyclerScrollListener(binding.swipeRefreshsericeLayout)
        )
        // Pulling to refresh repeats the service request; the spinner is cleared inside that
        // request's observer, not here.
        binding.swipeRefreshsericeLayout.setOnRefreshListener {
            callApiToInitializeData()
        }
    }

    /**
     * Reloads the reported defects of the reservation and refreshes the list.
     * @param isShow Whether the success dialog is shown afterwards.
     */
    fun moveToStatusScreenAndUpdateData(isShow: Boolean) {
        try {
            // Loads the reservation's defects into the view model before the list is read, so the
            // rebuilt list reflects that load.
            reportDefectViewModel.getDefectList(reservations)
            if (reportDefectViewModel.getMemberReportedDefects() != null && (reportDefectViewModel.getMemberReportedDefects()?.size ?: 0) > 0) {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                val mLayoutManager =
                    LinearLayoutManager(activity)
                binding.recyclerView.layoutManager = mLayoutManager
                val adapter = ReportDefectStatusAdapter(requireContext(),
                    reportDefectViewModel.getMemberReportedDefects(),
                    defectAdapterItemCallBack,reportDefectViewModel)
                binding.recyclerView.adapter = adapter
                adapter.setLanguageCallBack(defectAdapterItemCallBack)
            } else {
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataLayout.visibility = View.VISIBLE
                setNodataTextView()
            }
            // Reached only after the list was rebuilt without an exception; an exception in the
            // list setup skips the dialog.
            if (isShow) {
                showSuccessDialog()
            }
        } catch (ex: Exception) {
            // Unlike `initializeView`, this logs the stack trace rather than the message.
            ASRLoger.writeError(ex.stackTrace.contentDeepToString())
        }
    }

    /**
     * Method to update data of defect services by calling api.
     */
    private fun callApiToInitializeData() {
        // The progress indicator is shown first and dismissed when the observer receives its first
        // result.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        if (this::reportDefectViewModel.isInitialized) {
            val requestStatusLiveData: MutableLiveData<RequestStatusOutput> =
                reportDefectViewModel.getMemberServiceRequests(reservations)
            // The observer is bound to the view's lifecycle, so results that arrive after the view
            // is destroyed are not delivered to it.
            requestStatusLiveData.observe(viewLifecycleOwner) { response: RequestStatusOutput? ->
                AsrProgressIndicator.dialogDismiss()
                // Stops the pull-to-refresh spinner whether this request came from a swipe or from
                // `onViewCreated`.
                binding.swipeRefreshsericeLayout.isRefreshing = false
                // A null response, a null status list, or an empty status list leaves the stored
                // requests unchanged.
                if (response?.requestStatus?.isNotEmpty() == true) {
                    reportDefectViewModel.updateLocalMemberRequests(
                        response?.requestStatus,
                        reservations
                    )
                }
                // The locally stored requests are shown whether or not the response had new data
                if (reportDefectViewModel.getMemberReportedDefects() != null && (reportDefectViewModel.getMemberReportedDefects()?.size ?: 0) > 0) {
                    binding.recyclerLayout.visibility = View.VISIBLE
                    binding.nodataLayout.visibility = View.GONE
                    val mLayoutManager =
                        LinearLayoutManager(activity)
                    binding.recyclerView.layoutManager = mLayoutManager
                    val adapter = ReportDefectStatusAdapter(requireContext(),
                        reportDefectViewModel.getMemberReportedDefects(),
                        defectAdapterItemCallBack,reportDefectViewModel)
                    binding.recyclerView.adapter = adapter
                    adapter.setLanguageCallBack(defectAdapterItemCallBack)
                } else {
                    binding.recyclerLayout.visibility = View.GONE
                    binding.nodataLayout.visibility = View.VISIBLE
                    setNodataTextView()
                }
            }
        }
    }

    /**
     * Method responsible to handle click event for item click from defect service list view.
     */
    private fun adapterItemClick(pos: Int) {
        // The tapped position indexes the view model's current list; when that list is null, the
        // null selection is still passed to the detail screen.
        val selectedDefect = reportDefectViewModel.getMemberReportedDefects()?.get(pos)
        val detailFragment = ReportDefectStatusDetailFragment.newInstance(
            reportDefectViewModel,
            selectedDefect
        )
        (requireActivity() as MainActivity).addFragment(detailFragment)
    }

    /**
     * Set empty view text.
     */
    private fun setNodataTextView() {
        // The string is split on line breaks. For example, "A\nB" becomes a bold "A" and a normal
        // "B". Lines after the second get no span, and every line, including the last, is followed
        // by a newline.
        val noRequestText = resources.getString(R.string.Report_defect_status_empty_no_request_available)
        val splitText = noRequestText.split("\n")
        val builder = SpannableStringBuilder()
        for (index in splitText.indices) {
            val styledLine: Spannable = SpannableString(splitText[index])
            if (index == 0) {
                styledLine.setSpan(StyleSpan(Typeface.BOLD), 0, styledLine.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (index == 1) {
                styledLine.setSpan(StyleSpan(Typeface.NORMAL), 0, styledLine.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The cast holds because styledLine was created as a SpannableString.
            builder.append(styledLine as SpannableString)
            builder.append("\n")
        }
        binding.noDataMessage.text = builder
    }

    /**
     * Method responsible for displaying success message.
     */
    private fun showSuccessDialog() {
        // Both callbacks are empty, so the dialog only shows the message and adds no action of its
        // own.
        DialogGenericMessage(requireActivity())
            .setTitle(getString(R.string.Report_defect_received))
            .setMessage(getString(R.string.Report_defect_can_view_in_status_tab))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addCloseButtonCallback {
            }
            .addPositiveCallback {
            }
            .show()
    }

    /**
     * Provides the only way to supply the lateinit fields, which must be set before the fragment's
     * view is created.
     */
    companion object {

        /**
         * Instantiating this class.
         */
        @JvmStatic
        fun newInstance(
            reportDefectViewModels: ReportDefectViewModel,
            reservation: Reservations,
            listOfDefectServices: List<ReportDefectService>?
        ): ReportDefectStatusFragment {
            val fragment = ReportDefectStatusFragment()
            fragment.reservations = reservation
            fragment.reportDefectViewModel = reportDefectViewModels
            // Stored, but the list shown on screen is always read back from the view model.
            fragment.listOfDefectService = listOfDefectServices
            return fragment
        }
    }


}
