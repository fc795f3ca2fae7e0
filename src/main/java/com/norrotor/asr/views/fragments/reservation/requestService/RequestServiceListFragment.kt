/*
 * Shows a vertical list of service categories and, on a tap, adds a detail page for the chosen
 * category to MainActivity. newInstance puts the view model, reservation, property, service list
 * and root listener straight into fields, and only the property into the arguments as JSON. When
 * the system rebuilds the page, onCreate fills each missing field from the root screen's view
 * model or from the arguments. onCreateView builds the binding and adapter once and reuses them
 * afterwards. Each detail page gets this fragment, and updateRequestServiceStatus passes the call
 * on to the root screen's moveToStatusList.
 */
package com.norrotor.asr.views.fragments.reservation.requestService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.adapters.RequestServiceListAdapter
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.business.reservation.requestService.ServiceRequest
import com.norrotor.asr.business.reservation.requestService.SubCategory
import com.norrotor.asr.databinding.RequestServiceListFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

/*
* class of Request service category list
* */
class RequestServiceListFragment : ASRBaseFragment(), IUpdateRequestService {

    private var cleaningSubCategory: SubCategory? = null
    /**
     * Passed on to the adapter and to each detail page, and asked for the platformInput on every
     * click.
     */
    private var requestServiceViewModel: RequestServiceViewModel? = null
    private var serviceRequest: ServiceRequest? = null
    /**
     * adapterItemClick indexes this list by adapter position, so it has to be the same list the
     * adapter was built with.
     */
    private var listOfRequestService: List<ServiceRequest>? = null
    /**
     * Kept both here and as JSON in the arguments, so a rebuilt page can parse it back in
     * onCreate.
     */
    private var propertyDetail: PropertyDetails? = null
    /**
     * Reading it before it is set throws; onCreate leaves it unset when the root view model holds
     * no reservations either.
     */
    lateinit var reservations: Reservations
    lateinit var binding: RequestServiceListFragmentBinding
    /**
     * Non-null once the view is built, which makes onCreateView reuse the existing binding and
     * adapter instead of inflating again.
     */
    private var mView: View? = null
    private var successListener: ISuccessFragment? = null
    /**
     * Only newInstance sets this, so it is null on a rebuilt page, and updateRequestServiceStatus
     * then looks up the root fragment by tag.
     */
    var updateRequestServiceListener: IUpdateRequestServiceRoot? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(RequestServiceListFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A page rebuilt by the system takes the view model of the root screen under it, which
        // holds the reservation and the services newInstance is given, and the property from the
        // arguments.
        if (requestServiceViewModel == null) requestServiceViewModel = RequestServiceRootFragment.viewModelUnder(this)
        // The isInitialized check keeps a reservation already set by newInstance and only fills an
        // unset one.
        if (!::reservations.isInitialized) requestServiceViewModel?.reservations?.let { reservations = it }
        if (listOfRequestService == null) listOfRequestService = requestServiceViewModel?.roomServices
        // When newInstance received a null property, Gson wrote "null", which parses back to null.
        // A missing argument also gives null.
        if (propertyDetail == null) propertyDetail = Gson().fromJson(arguments?.getString(PROPERTY_DETAIL), PropertyDetails::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((requireActivity()) as MainActivity).hideBottomNavigation()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the first call inflates. Later calls, such as a return from the back stack, hand
        // back the same root view.
        if (mView == null) {
            binding = RequestServiceListFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            initializeViews()
            // The adapter is therefore built once for each fragment instance, from whatever
            // listOfRequestService holds at that moment.
            initializeData()
        }
        return binding.root

    }

    companion object {
        private const val PROPERTY_DETAIL = "property_detail"

        /*
        * method to  get new Instance
        * */
        fun newInstance(
            requestServiceViewModels: RequestServiceViewModel?,
            reservation: Reservations,
            propertyDetails: PropertyDetails?,
            listOfRequestServices: List<ServiceRequest>?,
            listener1: IUpdateRequestServiceRoot
        ): RequestServiceListFragment {
            // reservations is lateinit; a page rebuilt by the system reads it back from the root
            // screen's view model.
            val fragment = RequestServiceListFragment()
            // Of all the values, only the property survives in the arguments. The other fields
            // come back through onCreate, except the listener.
            fragment.arguments = Bundle().apply { putString(PROPERTY_DETAIL, Gson().toJson(propertyDetails)) }
            fragment.requestServiceViewModel = requestServiceViewModels
            fragment.reservations = reservation
            fragment.propertyDetail = propertyDetails
            // A null list leaves the field null, so onCreate later takes roomServices from the
            // view model.
            listOfRequestServices?.let {
                fragment.listOfRequestService = listOfRequestServices
            }
            fragment.updateRequestServiceListener = listener1
            return fragment
        }
    }

    /*
    * Recycler item click listener
    * */
    private var requestServiceAdapterItemCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            // NO_POSITION means no valid row, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                adapterItemClick(position)
            }
        }
    }

    /*
    * value setup for recycler view
    * */
    private fun initializeData() {
        // With no orientation given, the manager lays the rows out vertically.
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        val requestAdapter = RequestServiceListAdapter(
            requireContext(),
            listOfRequestService,
            requestServiceAdapterItemCallBack,
            requestServiceViewModel
        )
        binding.recyclerView.adapter = requestAdapter
        requestAdapter.setLanguageCallBack(requestServiceAdapterItemCallBack)

    }

    /*
    * On recycler list item click
    * */
    private fun adapterItemClick(position: Int) {
        // A null list leaves serviceRequest null, and that case goes to the else branch below.
        serviceRequest = listOfRequestService?.get(position)
        // This runs before the page is chosen, so both kinds of page receive the same
        // platformInput. It is null when the view model is null.
        val platformInput = requestServiceViewModel?.handleServiceCategoryClick(serviceRequest)
        // Comparing with true sends both false and null to the else branch. For example, a row
        // whose haveSubCategories is null opens NoSubCategoryRequestServiceFragment.
        when (serviceRequest?.haveSubCategories == true) {
            // The detail page gets this fragment as its last argument, which lets it reach
            // updateRequestServiceStatus.
            true -> {
                (requireActivity() as MainActivity).addFragment(
                    SubCategoryRequestServiceFragment.newInstance(
                        requestServiceViewModel,
                        serviceRequest,
                        propertyDetail,
                        platformInput,
                        reservations,
                        this
                    )
                )
            }
            else -> {
                (requireActivity() as MainActivity).addFragment(
                    NoSubCategoryRequestServiceFragment.newInstance(
                        requestServiceViewModel,
                        serviceRequest,
                        propertyDetail,
                        platformInput,
                        reservations,
                        this
                    )
                )
            }
        }
    }

    /*
    * changes in status list
    * */
    override fun updateRequestServiceStatus() {
        // A page rebuilt by the system reports to the root screen, the only one that opens it.
        (updateRequestServiceListener ?: parentFragmentManager.findFragmentByTag(RequestServiceRootFragment::class.qualifiedName) as? IUpdateRequestServiceRoot)?.moveToStatusList()
    }

    /*
    * init views
    * */
    private fun initializeViews() {}

}
