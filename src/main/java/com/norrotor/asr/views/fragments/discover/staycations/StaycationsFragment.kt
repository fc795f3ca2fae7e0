/*
 * Shows the staycation list from the activity-scoped flash-sale view model, and on a tap fills the
 * shared native booking view model with a property search for that staycation before opening the
 * booking screens. onViewCreated sets up the list and starts observing; each Success state
 * rebuilds the adapter, submits the staycations and attaches a click listener. A tap resets and
 * fills the booking state, then starts the booking search and the apartment list requests. The
 * apartment result either opens the rooms listing or goes through the city path: filter list, then
 * property list, then the property result screen. Each request shows the progress indicator first
 * and dismisses it inside its observer.
 */
package com.norrotor.asr.views.fragments.discover.staycations

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.flashsales.FlashSale
import com.norrotor.asr.business.flashsales.FlashSaleResponse
import com.norrotor.asr.business.flashsales.FlashSaleViewModel
import com.norrotor.asr.business.flashsales.StaycationAdapter
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.databinding.FragmentStaycationsBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import java.time.LocalDate

class StaycationsFragment : ASRBaseFragment(),INativeBookingSearchListFragment {
    /**
     * Scoped to the activity, so this fragment reads the same flash-sale data as any other screen
     * that uses this view model.
     */
    private val viewModel: FlashSaleViewModel by activityViewModels()
    private lateinit var adapter: StaycationAdapter
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    private lateinit var binding: FragmentStaycationsBinding
    /**
     * Keeps the click listener that was last added, so the next Success state can remove it before
     * adding a new one.
     */
    private var staycationTouchListener: RecyclerItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStaycationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the search state written here is still there for the booking
        // fragments opened later.
        nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        adapter = StaycationAdapter()
        binding.recyclerViewStaycations.adapter = adapter
        binding.recyclerViewStaycations.isNestedScrollingEnabled = false
        binding.recyclerViewStaycations.layoutManager = LinearLayoutManager(requireContext())
        // Refreshing registers the observer again and clears the spinner at once, without waiting
        // for new data to arrive.
        binding.swipeRefreshLayout.setOnRefreshListener {
            observeFlashSaleStaycation() // Refresh staycations
            binding.swipeRefreshLayout.isRefreshing = false // Reset refreshing state
        }
        observeFlashSaleStaycation()
    }

    private fun observeFlashSaleStaycation() {
        viewModel.flashSalesAndStayCations.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    // Each Success state replaces the adapter and layout manager, so the list
                    // starts from a fresh adapter holding only this response's staycations.
                    adapter = StaycationAdapter()
                    binding.recyclerViewStaycations.adapter = adapter
                    binding.recyclerViewStaycations.isNestedScrollingEnabled = false
                    binding.recyclerViewStaycations.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // If the response or its stayCation list is null, nothing is submitted and the
                    // new adapter stays empty.
                    state.data?.let { response ->
                        response.stayCation?.let { staycations ->
                            adapter.submitList(staycations)
                        }
                    }

                    // Without this removal, every later Success state would stack one more
                    // listener, and a single tap would run navigation once per listener.
                    staycationTouchListener?.let { binding.recyclerViewStaycations.removeOnItemTouchListener(it) }
                    binding.recyclerViewStaycations.addOnItemTouchListener(RecyclerItemClickListener(context, binding.recyclerViewStaycations,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View?, position: Int) {
                                // The tap position indexes the same stayCation list that was
                                // submitted to the adapter; a null entry at that position is
                                // ignored.
                                state.data?.let { response ->
                                    response.stayCation?.let { staytion ->
                                        staytion[position]?.let {
                                            navigateToNativeBookingJourney(it, response)
                                        }
                                    }
                                }
                            }

                            // Long presses are accepted but do nothing.
                            override fun onLongItemClick(view: View?, position: Int) {
                            }
                        }).also { staycationTouchListener = it }
                    )
                }

                is ApiState.Error -> {

                }
            }
        }
    }

    /**
     * Resets the shared booking state to a fresh single-property search for the tapped staycation,
     * then starts the two requests that drive navigation.
     */
    private fun navigateToNativeBookingJourney(item: FlashSale, respose: FlashSaleResponse) {
        nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.DiscoverStaycation
        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true

        // Guest defaults are 2 adults, 1 room and 0 children, written to both the Droid fields and
        // the plain fields.
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2

        nativeBookingViewModel?.propertyInfoModel?.destinationType = Configurations.NativeBookingSearchDestination.PropertyDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = Configurations.NativeBookingSearchDestination.PropertyDestination
        nativeBookingViewModel?.displayDestinationName = item.propertyName
        // Apartment filters are cleared first, so the check on apartmentInfoModel's filters a few
        // lines down finds them empty whenever that list exists, and it resets the filtered
        // property list.
        nativeBookingViewModel?.apartmentInfoModel?.selectedBeforeApplyFilters?.clear()
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()
        if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }
        if (nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }
        // Sorting is reset for both properties and rooms: no chosen sort code, stay position 0,
        // stay sort TotalStay.
        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption = null
        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition = null

        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition = 0
        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption = Configurations.PropertyListSortingOptions.TotalStay
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortOptionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortCodePositionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedStayCodePositionForRooms = 0
        nativeBookingViewModel?.apartmentInfoModel?.selectedStaySortOptionForRooms = Configurations.PropertyListSortingOptions.TotalStay
        val selectedDestination = BookingSearchPropertyList()
        // A missing property code becomes an empty string rather than null.
        selectedDestination.propertyCode = item.propertyCode ?: ""
        selectedDestination.propertyName = item.propertyName
        selectedDestination.minLengthOfStay = item.minLengthOfStay
        nativeBookingViewModel?.selectedDestination = BookingSearchDestination(selectedDestination, Configurations.NativeBookingSearchDestination.PropertyDestination)
        // startDate and endDate are day offsets from today. For example, startDate 3 and endDate 5
        // give check-in today+3 and checkout today+5; a null offset counts as 0, which is today.
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays((respose.startDate ?: 0).toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays((respose.endDate ?: 0).toLong())
        // The booking search runs first, but both requests are asynchronous, so the apartment
        // result can arrive before the search list does.
        callBookingSearchAPI()
        callApartmentApi(respose)
    }

    private fun callApartmentApi(respose: FlashSaleResponse) {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        // Calling toString on a nullable chain gives the text "null" when any link is null, so a
        // string is always passed on.
        val propertyCode = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()
        val apartmentsList = nativeBookingViewModel?.getApartmentList(context = requireContext(), propertyCode = propertyCode)

        apartmentsList?.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            // A null emission dismisses the progress indicator and does nothing else.
            if (it != null) {
                if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                    nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse = it
                    val result = nativeBookingViewModel?.processPropertyList(requireContext())
                    // Navigation happens only when processPropertyList returns null or an empty
                    // result; a non-empty result leaves the user on this screen.
                    if (result.isNullOrEmpty()) {
                        if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                            // Any saved apartment filters are applied before the rooms listing
                            // opens.
                            if (!nativeBookingViewModel?.apartmentInfoModel?.selectedFilters.isNullOrEmpty()) {
                                nativeBookingViewModel?.apartmentInfoModel?.filterApartmentList()
                            }
                            goToApartmentScreen()
                        } else {
                            callFilterApiForCity(respose)
                        }
                    }
                }
            }
        }
    }


    /**
     * Switches the shared state to a city search, keeping the default dates flag false and the
     * same guest defaults. It then asks for the city's filter list and, once that arrives, for the
     * property list.
     */
    private fun callFilterApiForCity(respose: FlashSaleResponse) {
        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = false
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2
        nativeBookingViewModel?.propertyInfoModel?.destinationType = Configurations.NativeBookingSearchDestination.CityDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = Configurations.NativeBookingSearchDestination.CityDestination
        // Uses the same day-offset rule as navigateToNativeBookingJourney: today plus startDate
        // for check-in and today plus endDate for checkout.
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays((respose.startDate ?: 0).toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays((respose.endDate ?: 0).toLong())
        callBookingSearchAPI()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        // A missing city name is sent as an empty string.
        val filterListResponse = nativeBookingViewModel?.getFilterListResponse(
            nativeBookingViewModel?.propertyInfoModel?.destinationType,
            nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
        )
        filterListResponse?.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                // Destination filters are processed before the property list request, so the
                // property list is filtered with the current filter set.
                nativeBookingViewModel?.processDestinationFilters(it)
                callBookingPropertyListForCity( nativeBookingViewModel?.propertyInfoModel?.cityName ?: "")
            }
        }
    }


    /**
     * An empty cityCode is passed through to getBookingPropertyList as is.
     */
    private fun callBookingPropertyListForCity(cityCode: String = "") {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        val listResponse = nativeBookingViewModel?.getBookingPropertyList(cityCode = cityCode)
        listResponse?.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = data
                // Country destinations get a grouped list built by processPropertyList; every
                // other type uses the response's property list directly.
                if (nativeBookingViewModel?.propertyInfoModel?.destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType = Configurations.PropertyListType.Grouped
                    nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                    val groupedList = nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList
                    Log.i("Grouped list", groupedList.toString())
                } else {
                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType = Configurations.PropertyListType.Normal
                    // If the response has no propertyList, the filtered list is left empty.
                    nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList ?: arrayListOf()
                }
            } else {
                // A null response clears the stored property list, but the code below still
                // filters and opens the result screen.
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
            }
            AsrProgressIndicator.dialogDismiss()
            // destinationType is force-unwrapped, so it must be non-null here or this line throws.
            nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(nativeBookingViewModel?.propertyInfoModel?.destinationType!!, nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,requireActivity())
            (requireActivity() as MainActivity).addFragment(NativeBookingPropertyResultFragment.newInstance(isSortFilterApplied = false, listener = null, isFromDiscover = true))
        }
    }

    /**
     * Passes this fragment as the listener, so callbacks from the rooms listing reach the empty
     * interface methods below.
     */
    private fun goToApartmentScreen() {
        (requireActivity() as MainActivity).addFragment(NativeBookingRoomsListingFragment.newInstance(listenerNB = this, isFrom = true))
    }

    /**
     * Stores the search list when it arrives, then recalculates the maximum number of apartments
     * from it.
     */
    private fun callBookingSearchAPI() {
        //Booking Search API Implementation
        nativeBookingViewModel?.getBookingSearchList()?.observe(viewLifecycleOwner) {
            if (it != null) {
                nativeBookingViewModel?.bookingSearchListResponse = it
                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes tab number 0 to MainActivity every time this fragment resumes.
        MainActivity.setSelectedTabNumber(0)

    }

    companion object {

        /**
         * Takes no arguments; all the data this fragment shows comes from the activity-scoped view
         * models.
         */
        fun newInstance(): StaycationsFragment {
            return StaycationsFragment()
        }
    }

    /**
     * The listener interface methods are left empty, so link-voucher, filter, destination and code
     * updates sent to this fragment have no effect.
     */
    override fun handleNavigationToLinkVoucher(codeString: String, selectedCode: Configurations.NativeBookingCodeType, enteredcodevalue: String?, selectedRedeemVoucher: RedeemVoucher?, dismissActionSheetAction: () -> Unit, errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?) {
    }

    override fun updateFilterChangeUi() {
    }

    override fun updateDestinationSelection(
        nativebookingpref: Configurations.NativeBookingSearchDestination,
        selectedDestination: Configurations.NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {
    }

    override fun updateDestinationAndFilterData(nativebookingpref: Configurations.NativeBookingSearchDestination?, selectedDestination: String, selectedDestinationCode: String) {
    }

    override fun updateAppliedCodeValues(userSelectedCodeType: Configurations.NativeBookingCodeType, enteredCodeValue: String?, redeemVoucher: RedeemVoucher?, errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?) {
    }
}
