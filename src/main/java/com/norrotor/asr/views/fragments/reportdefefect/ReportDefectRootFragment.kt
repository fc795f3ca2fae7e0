/*
 * Hosts a two-tab defect reporting screen for a reservation, with a category page and a status
 * page in a pager. newInstance stores the reservation and property details in fields and as JSON
 * arguments, and onCreate reads them back from the arguments when the fields are empty.
 * onCreateView inflates once and asks the view model for the reservation's defects. onViewCreated
 * then wires the top bar and requests the defect services, and only a non-empty answer builds the
 * tabs. The category page calls back through moveToStatusList to switch to the status tab and
 * refresh it.
 */
package com.norrotor.asr.views.fragments.reportdefefect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.business.reportdefect.ReportDefectService
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.ReportDefectRootFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

class ReportDefectRootFragment : ASRBaseFragment(), IUpdateReportDefectRoot {
    private lateinit var reportDefectViewModel: ReportDefectViewModel
    /**
     * Stays null until a non-empty services answer arrives, and both pages receive whatever it
     * holds when initializeTabPager runs.
     */
    private var listOfDefectService: MutableList<ReportDefectService>? = null
    private var adapter: ReservationViewPagerAdapter? = null
    lateinit var reservations: Reservations

    private var propertyDetails: PropertyDetails? = null
    /**
     * Keeps the first inflated root, so a view rebuilt from the back stack reuses the same binding
     * and view model.
     */
    private var mView: View? = null
    private var statusFragment: ReportDefectStatusFragment? = null

    lateinit var binding: ReportDefectRootFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = ReportDefectRootFragmentBinding::class.simpleName
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system has only the arguments.
        if (!::reservations.isInitialized) reservations = Gson().fromJson(requireArguments().getString(RESERVATION), Reservations::class.java)
        // A missing argument gives null here, because Gson returns null for a null string;
        // newInstance also stores a null details value as the JSON "null", which parses back to
        // null.
        if (propertyDetails == null) propertyDetails = Gson().fromJson(arguments?.getString(PROPERTY_DETAILS), PropertyDetails::class.java)


    }

    /**
     * Bottom navigation is hidden on every resume and shown again on every stop, so it returns
     * whenever this screen stops being visible.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // reportDefectViewModel is used here and was assigned in onCreateView, which runs before
        // onViewCreated.
        initializeData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Later calls skip this block, so getDefectList runs once per fragment instance even
        // though initializeData runs for every new view.
        if (mView == null) {
            binding = ReportDefectRootFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            reportDefectViewModel = ViewModelProvider(this)[ReportDefectViewModel::class.java]
            // reservations is set by newInstance or read back from its arguments. Reading an
            // unassigned lateinit throws, so it is checked first.
            if (::reservations.isInitialized) {
                reportDefectViewModel.setReservation(reservations)
                reportDefectViewModel.getDefectList(reservations)
            }
        }
        return binding.root
    }


    private fun initializeView() {
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
        binding.topbar.shadowView.visibility = View.GONE
    }


    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }


    /**
     * Builds a new adapter and both pages on each call, and it is called once per non-empty
     * services answer.
     */
    private fun initializeTabPager() {

        adapter = ReservationViewPagerAdapter(activity)

        adapter!!.addFragment(
            ReportDefectCategoryFragment.newInstance(
                reservations,
                listOfDefectService,
                propertyDetails,
                this
            ), getString(R.string.Report_defect_services_category)
        )

        // Kept in a field so that moveToStatusList can ask this exact page to refresh.
        statusFragment =
            ReportDefectStatusFragment.newInstance(
                reportDefectViewModel,
                reservations,
                listOfDefectService
            )

        adapter?.addFragment(statusFragment!!,
            getString(R.string.Report_defect_services_status)
        )
        // Swiping is off, so pages change only through the tabs or moveToStatusList.
        binding.viewpager.isUserInputEnabled = false
        // With two pages the limit is 2, so neither page is destroyed while the other is shown and
        // statusFragment stays attached.
        binding.viewpager.offscreenPageLimit = adapter?.itemCount!!
        binding.viewpager.adapter = adapter
        // The pager saves no state of its own, so after recreation its pages are the ones built
        // here (the pages the system rebuilds have lost what newInstance gave them).
        binding.viewpager.isSaveEnabled = false
        val mediator = TabLayoutMediator(binding.tabs, binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = adapter?.getTabTitle(position) })
        mediator.attach()
    }

    private fun initializeData() {

        binding.topbar.titleText.text =
            resources.getString(R.string.Report_defect_services_title)

        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        reportDefectViewModel.getReportDefectServices(reservations)
            .observe(viewLifecycleOwner) { output ->
                AsrProgressIndicator.dialogDismiss()
                // A null answer, a null list and an empty list all count as 0 here and lead to
                // showFailureDialog, so no tabs are built.
                if ((output?.reportDefectServices?.size ?: 0) > 0) {
                    // Called before getDefectServices, which reads back the list that this call
                    // has processed.
                    reportDefectViewModel.defectServicesOther(output)
                    listOfDefectService = reportDefectViewModel.getDefectServices()
                    initializeTabPager()
                } else {
                    showFailureDialog()
                }
            }
    }

    /**
     * Index 1 is the status page, because initializeTabPager adds it second.
     */
    override fun moveToStatusList() {
        binding.tabs.setScrollPosition(1, 0f, true)
        binding.viewpager.setCurrentItem(1, true)
        // The refresh runs only when the second tab carries the status title, so a pager that has
        // not been built, or was built in another order, is left alone.
        if (adapter?.getTabTitle(1) == resources.getString(R.string.Report_defect_services_status)) {
            statusFragment?.moveToStatusScreenAndUpdateData(true)
        }
    }

    private fun showFailureDialog() {
    }

    companion object {
        /**
         * These keys pair each JSON string that newInstance writes with the value onCreate reads
         * back.
         */
        private const val RESERVATION = "reservation"
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * The values are kept in fields, and as JSON in the arguments (their parts are not
         * Serializable) for a screen rebuilt by the system.
         */
        @JvmStatic
        fun newInstance(
            reservation: Reservations,
            details: PropertyDetails?
        ): ReportDefectRootFragment {
            val fragment = ReportDefectRootFragment()
            fragment.reservations = reservation
            fragment.propertyDetails = details
            fragment.arguments = Bundle().apply {
                putString(RESERVATION, Gson().toJson(reservation))
                putString(PROPERTY_DETAILS, Gson().toJson(details))
            }
            return fragment
        }
    }
}
