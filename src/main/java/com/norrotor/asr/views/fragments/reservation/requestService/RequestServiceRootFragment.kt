/*
 * Shows a two-tab request-service screen for one reservation: a services list and a status list in
 * a ViewPager2 linked to tabs by TabLayoutMediator. newInstance sets the reservation and property
 * details as fields and as JSON arguments, and onCreate restores them from the arguments when the
 * fields are empty. onCreateView inflates the view once, creates the view model and starts loading
 * the request list. onViewCreated sets up the top bar and fetches room services; it builds the
 * tabs only for a non-null response, and otherwise shows a dialog that leads back. The services
 * tab gets this fragment as IUpdateRequestServiceRoot so it can call moveToStatusList.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.business.reservation.requestService.ServiceRequest
import com.norrotor.asr.databinding.RequestServiceRootFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

class RequestServiceRootFragment : ASRBaseFragment(), IUpdateRequestServiceRoot {
    /**
     * Caches the root view, so onCreateView inflates and creates the view model only on the first
     * call and later calls return the same binding.
     */
    private var mView: View? = null
    private var requestServiceViewModel: RequestServiceViewModel? = null
    /**
     * Read from the view model's roomServices after a response is parsed, then handed to the
     * services tab.
     */
    private var listOfRequestService: MutableList<ServiceRequest>? = null
    /**
     * Kept so moveToStatusList can ask the status tab to refresh.
     */
    private var requestServiceStatusListFragment: RequestServiceStatusListFragment? = null
    private var adapter: ReservationViewPagerAdapter? = null
    lateinit var reservations: Reservations
    lateinit var binding: RequestServiceRootFragmentBinding
    private var propertyDetails: PropertyDetails? = null

    companion object {
        private const val RESERVATION = "reservation"
        private const val PROPERTY_DETAILS = "property_details"

        /**
         * The view model of the root screen under [fragment]. A screen above it that the system
         * rebuilds takes the state its opener passed from there.
         */
        fun viewModelUnder(fragment: Fragment): RequestServiceViewModel? =
            fragment.parentFragmentManager.findFragmentByTag(RequestServiceRootFragment::class.qualifiedName)
                ?.let { ViewModelProvider(it)[RequestServiceViewModel::class.java] }

        @JvmStatic
        fun newInstance(
            reservation: Reservations,
            propertyDetail: PropertyDetails?
        ): RequestServiceRootFragment {
            // Both values are set on fields, and as JSON in the arguments (their parts are not
            // Serializable) for a fragment the system recreates.
            return RequestServiceRootFragment().apply {
                this.reservations = reservation
                this.propertyDetails = propertyDetail
                arguments = Bundle().apply {
                    putString(RESERVATION, Gson().toJson(reservation))
                    putString(PROPERTY_DETAILS, Gson().toJson(propertyDetail))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = RequestServiceRootFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system has only the arguments.
        if (!::reservations.isInitialized) reservations = Gson().fromJson(requireArguments().getString(RESERVATION), Reservations::class.java)
        if (propertyDetails == null) propertyDetails = Gson().fromJson(arguments?.getString(PROPERTY_DETAILS), PropertyDetails::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initializeView()
        initializeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once and reused afterwards
        if (mView == null) {
            binding = RequestServiceRootFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Scoped to this fragment, which is the instance viewModelUnder looks up when the
            // fragment is found by its qualified class name as a tag.
            requestServiceViewModel = ViewModelProvider(this)[RequestServiceViewModel::class.java]
            // onCreate has normally set reservations by now; the check still guards the load when
            // it has not.
            if (::reservations.isInitialized) {
                requestServiceViewModel?.reservations = reservations
                requestServiceViewModel?.getRequestList(reservations)
            }
        }
        return binding.root
    }

    private fun initializeView() {
        binding.apply {
            topbar.titleText.text = getString(R.string.Request_service_title)
            topbar.imageView1.isClickable = true
            topbar.imageView1.setOnClickListener {
                onBackClicked()
            }
            topbar.shadowView.visibility = View.VISIBLE
        }
    }

   private fun initializeData() {
        if (::reservations.isInitialized) {
            // The indicator is dismissed on the first emission, whether it carries data or null.
            AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
            // The observer is bound to the view's lifecycle, so each new view observes again, and
            // every non-null emission rebuilds the tabs.
            requestServiceViewModel?.getRoomServices(reservations)?.observe(viewLifecycleOwner) {
                AsrProgressIndicator.dialogDismiss()
                if (it != null) {
                    // Parsing must come before roomServices is read on the next line, or the list
                    // would be stale or null.
                    requestServiceViewModel?.getRoomServicesParseResponse(it)
                    listOfRequestService = requestServiceViewModel?.roomServices
                    initializeTabPager()
                } else {
                   showFailureDialog()
                }
            }
        } else {
            showFailureDialog()
        }

    }

    private fun initializeTabPager() {
        // The services tab is added at position 0 and the status tab at position 1.
        // moveToStatusList relies on this order.
        adapter = ReservationViewPagerAdapter(activity)
        adapter?.addFragment(
            RequestServiceListFragment.newInstance(
                requestServiceViewModel,
                reservations,
                propertyDetails,
                listOfRequestService,
                this
            ), getString(R.string.Request_service_status_empty_services)
        )
        requestServiceStatusListFragment = RequestServiceStatusListFragment.newInstance(
            requestServiceViewModel, reservations, propertyDetails
        )
        adapter?.addFragment(
            requestServiceStatusListFragment!!,
            getString(R.string.Request_service_status_empty_status)
        )
        // Swiping is off, so pages change only through the tabs or moveToStatusList.
        binding.viewpager.isUserInputEnabled = false
        // The limit equals the page count (2 here), so neither page is destroyed while the other
        // is shown.
        binding.viewpager.offscreenPageLimit = adapter!!.itemCount
        binding.viewpager.adapter = adapter
        // The pager keeps no saved state, so a rebuilt view starts from the freshly built adapter.
        binding.viewpager.isSaveEnabled = false
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = adapter?.getTabTitle(position)
        }.attach()
    }

    private  fun showFailureDialog(){
        // The close button does nothing; only the positive button leaves the screen.
        DialogGenericMessage(requireActivity())
            .setTitle(getString(R.string.Unexpected_error_popup_title))
            .setMessage(getString(R.string.Unexpected_error_popup_message))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addCloseButtonCallback {}
            .addPositiveCallback { onBackClicked() }
            .show()
    }

    override fun moveToStatusList() {
        // Index 1 is the status tab, so both the tab indicator and the page move there.
        binding.tabs.setScrollPosition(1, 0f, true)
        binding.viewpager.setCurrentItem(1, true)
        // If the pager was never built, the adapter is null and the comparison is false, so no
        // refresh is requested.
        if (adapter?.getTabTitle(1)
                .equals(getString(R.string.Request_service_status_empty_status))
        ) {
            requestServiceStatusListFragment?.moveToStatusScreenAndUpdateData(true)
        }
    }

    /**
     * Going through the dispatcher runs any registered back callbacks before the default back
     * handling.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Pairs with the hide calls in onViewCreated and onResume, so leaving the screen brings the
     * bottom navigation back.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

}
