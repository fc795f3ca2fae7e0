/*
 * Shows a list of flash sales from a shared view model. When a sale is tapped, it prepares the
 * activity-scoped booking view model and opens the booking flow for that sale's property. Each
 * Success state of the flash-sale LiveData rebuilds the adapter and swaps in a single item-touch
 * listener. A tap resets the search state, sets the destination and dates, then starts the
 * booking-search and apartment requests. The apartment response opens the rooms screen; otherwise
 * a chain of city filter and city property-list requests leads to the results screen.
 */
package com.norrotor.asr.views.fragments.discover.flashsales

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
import com.norrotor.asr.business.flashsales.FlashSaleAdapter
import com.norrotor.asr.business.flashsales.FlashSaleResponse
import com.norrotor.asr.business.flashsales.FlashSaleViewModel
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.databinding.FragmentFlashSalesBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import java.time.LocalDate
import kotlin.Pair

class FlashSalesFragment : ASRBaseFragment(),INativeBookingSearchListFragment {

    /**
     * Scoped to the activity through activityViewModels, so the flash-sale data is shared with
     * other fragments of the same activity and outlives this fragment's view.
     */
    private val viewModel: FlashSaleViewModel by activityViewModels()
    private lateinit var adapter: FlashSaleAdapter
    private lateinit var binding: FragmentFlashSalesBinding

    /**
     * Nullable and assigned in onViewCreated; every use goes through safe calls, so a call made
     * before assignment does nothing.
     */
    private var nativeBookingViewModel: NativeBookingViewModel? = null

    /**
     * Kept so the previous listener can be removed before a new one is added; without that,
     * listeners would stack up and one tap could start the journey several times.
     */
    private var flashSaleTouchListener: RecyclerItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentFlashSalesBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Uses the activity as owner, so the booking screens added later through MainActivity read
        // the same state this fragment writes.
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]

        // Installs an empty adapter so the list has one before the first Success arrives; that
        // handler replaces it.
        adapter = FlashSaleAdapter()
        binding.recyclerViewFlashSale.adapter = adapter
        binding.recyclerViewFlashSale.isNestedScrollingEnabled = false
        binding.recyclerViewFlashSale.layoutManager =
            LinearLayoutManager(requireContext())

        // Pull-to-refresh only subscribes to the LiveData again. The swipe spinner is cleared at
        // once, and loading is shown by progressBarFlash instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            observeFlashSaleStaycation()
            binding.swipeRefreshLayout.isRefreshing = false // Stop refreshing animation
        }

        observeFlashSaleStaycation()

    }


    private fun observeFlashSaleStaycation(){

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed; Loading, Success and Error each only set the progress bar, apart from
        // the list work in Success.
        viewModel.flashSalesAndStayCations.observe(viewLifecycleOwner) { apiState ->
            when (apiState) {
                is ApiState.Loading -> {
                    binding.progressBarFlash.visibility = View.VISIBLE
                }
                is ApiState.Success -> {

                    binding.progressBarFlash.visibility = View.GONE
                    // A fresh adapter and layout manager are set on every Success, so the list
                    // always starts from the items in this state.
                    adapter = FlashSaleAdapter()
                    binding.recyclerViewFlashSale.adapter = adapter
                    binding.recyclerViewFlashSale.isNestedScrollingEnabled = false
                    binding.recyclerViewFlashSale.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    // If data or its flashSale list is null, nothing is submitted and the new
                    // adapter stays empty.
                    apiState.data?.flashSale?.let {
                        adapter.submitList(it)
                    }

                    val onItemClickListener =
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View?, position: Int) {
                                // Open the booking journey for the tapped sale
                                apiState.data?.flashSale?.get(position)?.let {
                                    navigateToNativeBookingJourney(it,apiState.data)
                                }
                            }

                            override fun onLongItemClick(view: View?, position: Int) {
                                // Long clicks are not handled
                            }
                        }

                    // Removes the listener added by an earlier Success before creating the
                    // replacement.
                    flashSaleTouchListener?.let { binding.recyclerViewFlashSale.removeOnItemTouchListener(it) }
                    flashSaleTouchListener = RecyclerItemClickListener(
                        context,
                        binding.recyclerViewFlashSale,
                        onItemClickListener
                    )
                    // The !! holds because the field was assigned on the line above.
                    binding.recyclerViewFlashSale.addOnItemTouchListener(flashSaleTouchListener!!)


                }

                is ApiState.Error -> {

                    binding.progressBarFlash.visibility = View.GONE

                }
            }
        }

    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance() =
            FlashSalesFragment().apply {

            }
    }



    /**
     * Resets search state in the shared booking view model and sets it for a single-property
     * search. The occupancy is fixed at 1 room, 2 adults and 0 children, in both the Droid and
     * plain fields. It then starts the booking-search and apartment requests without waiting for
     * one before the other.
     */
    internal fun navigateToNativeBookingJourney(item: FlashSale, response: FlashSaleResponse) {

        nativeBookingViewModel?.let { it.newRelicNBJourneyType = Configurations.NBJourney.DiscoverAppExclusive }

        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true

        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2

        nativeBookingViewModel?.let { it.propertyInfoModel?.destinationType = Configurations.NativeBookingSearchDestination.PropertyDestination }
        nativeBookingViewModel?.let { it.propertyInfoModel?.selectedDestinationType = Configurations.NativeBookingSearchDestination.PropertyDestination }
        nativeBookingViewModel?.displayDestinationName = item.propertyName

        nativeBookingViewModel?.apartmentInfoModel?.selectedBeforeApplyFilters?.clear()
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()

        // Either condition empties filteredPropertyList. The apartment filters were cleared just
        // above, so when apartmentInfoModel and its filter list exist, the second test is true and
        // the list is always emptied.
        if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }
        if (nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }

        // Property and room sorting both return to TotalStay at position 0, with no explicit sort
        // option or code position.
        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption = null
        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition = null
        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition = 0
        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption = Configurations.PropertyListSortingOptions.TotalStay

        nativeBookingViewModel?.apartmentInfoModel?.selectedSortOptionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortCodePositionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedStayCodePositionForRooms = 0
        nativeBookingViewModel?.apartmentInfoModel?.selectedStaySortOptionForRooms = Configurations.PropertyListSortingOptions.TotalStay

        // Only the code, name and minimum stay are copied from the sale; the other fields keep the
        // defaults of a new BookingSearchPropertyList.
        var bookingSearchPropertyList =  BookingSearchPropertyList()

        bookingSearchPropertyList.propertyCode = item.propertyCode
        bookingSearchPropertyList.propertyName = item.propertyName
        bookingSearchPropertyList.minLengthOfStay = item.minLengthOfStay

        nativeBookingViewModel?.selectedDestination = BookingSearchDestination(bookingSearchPropertyList, Configurations.NativeBookingSearchDestination.PropertyDestination)

        // startDate and endDate are day offsets from today: with startDate 3 and endDate 5,
        // check-in is three days from today and checkout five days from today, a two-night stay.
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays(response.startDate.toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays(response.endDate.toLong())

        // Both requests are started here and either may answer first; this code sets no order
        // between their results.
        callBookingSearchAPI()

        callApartmentApi(response)
    }

    private fun callApartmentApi(response: FlashSaleResponse){

        // The modal indicator is dismissed on the first emission of the apartment LiveData,
        // whatever its value.
        AsrProgressIndicator.showProgressIndicator(requireActivity(),false)


        // Calling toString on a nullable chain gives the text "null" when any link is null, so
        // propertyCode is never a Kotlin null.
        val propertyCode = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()


        nativeBookingViewModel?.getApartmentList(context = requireContext(), propertyCode = propertyCode)?.observe(viewLifecycleOwner) { propertyListResponse->

            AsrProgressIndicator.dialogDismiss()

            // A null response only dismisses the indicator; no navigation happens.
            if (propertyListResponse != null){

                // navigateToNativeBookingJourney sets this type to PropertyDestination, so on that
                // path this branch is taken; any other type does nothing.
                when(nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType){

                    Configurations.NativeBookingSearchDestination.PropertyDestination -> {
                        nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse = propertyListResponse

                        var errorMessage = nativeBookingViewModel?.processPropertyList(requireContext())

                        // The following when is the whole body of this brace-less if, so
                        // navigation happens only when processPropertyList returns no error
                        // message (null or an empty string).
                        if (errorMessage.isNullOrEmpty())
                        when(nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType){

                            Configurations.NativeBookingSearchDestination.PropertyDestination -> {

                                // Apartment filters are reapplied only if some are selected; the
                                // journey cleared them, so this runs only if something set them in
                                // the meantime.
                                if (!nativeBookingViewModel?.apartmentInfoModel?.selectedFilters.isNullOrEmpty()) {
                                    nativeBookingViewModel?.apartmentInfoModel?.filterApartmentList()
                                }

                                goToApartmentScreen()

                            }
                            else -> {
                                // Because the outer when already matched PropertyDestination, this
                                // branch is reached only if processPropertyList changed
                                // selectedDestinationType.
                                callFilterApiForCity(response)
                            }

                        }

                    }
                    else -> {}

                }
        }

        }

    }


    /**
     * Switches the search to a city destination and, unlike the journey, marks the dates as not
     * changed. It recomputes the same day offsets, repeats the booking search, then requests
     * filters for the city, using an empty name when cityName is null.
     */
    private fun callFilterApiForCity(response: FlashSaleResponse){

        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = false

        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2


        nativeBookingViewModel?.let { it.propertyInfoModel?.destinationType = Configurations.NativeBookingSearchDestination.CityDestination }
        nativeBookingViewModel?.let { it.propertyInfoModel?.selectedDestinationType = Configurations.NativeBookingSearchDestination.CityDestination }

        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays(response.startDate.toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays(response.endDate.toLong())


        callBookingSearchAPI()


        AsrProgressIndicator.showProgressIndicator(requireActivity(),false)
        nativeBookingViewModel?.let {

            // The lambda's response is the filter-list result and hides the FlashSaleResponse
            // parameter of the same name inside this block.
            it.getFilterListResponse(
                it.propertyInfoModel?.destinationType,
                nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
            )?.observe(viewLifecycleOwner) { response ->

                AsrProgressIndicator.dialogDismiss()

                    if (response != null) {

                        nativeBookingViewModel?.processDestinationFilters(response)

                        // Runs only after the filters are processed, so the property-list request
                        // follows the filter request.
                        callBookingPropertyListForCity(nativeBookingViewModel?.propertyInfoModel?.cityName ?: "")
                    }

            }

        }

    }


    /**
     * Fetches the property list for a city, stores it, and fills either the grouped or the normal
     * list. It then applies filterBookingPropertyList and opens the results screen; the last two
     * steps run even when the response is null.
     */
    private fun callBookingPropertyListForCity(cityCode: String = "") {

        AsrProgressIndicator.showProgressIndicator(requireActivity(),false)

        nativeBookingViewModel?.getBookingPropertyList(
            cityCode = cityCode
        )?.observe(viewLifecycleOwner) { response ->

            if (response != null) {

                // Handle the response here
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = response


                // Country destinations are shown grouped through processPropertyList, and every
                // other type shows the response's list as it stands.
                if (nativeBookingViewModel?.propertyInfoModel?.destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {

                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                        Configurations.PropertyListType.Grouped

                    nativeBookingViewModel?.propertyInfoModel?.processPropertyList(
                        false
                    )
                    
                    Log.i("Grouped list",nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList.toString() )

                } else {
                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                        Configurations.PropertyListType.Normal

                    // If the response has no propertyList, the filtered list is left empty.
                    nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList =
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList ?: arrayListOf()
                }


            } else {
                // A null response clears any earlier property-list response so stale results are
                // not filtered below.
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
            }


            // Here the indicator is dismissed after the response is stored, whereas the other
            // observers dismiss it first.
            AsrProgressIndicator.dialogDismiss()



            // The !! needs destinationType to be set; on the path through callFilterApiForCity it
            // is CityDestination.
            nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                nativeBookingViewModel?.propertyInfoModel?.destinationType!!,
                nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                requireActivity()
            )



            (requireActivity() as MainActivity ).addFragment(NativeBookingPropertyResultFragment.newInstance(false,null,true))

        }

    }

    /**
     * Passes this fragment and true to the rooms screen; the MainActivity cast throws a
     * ClassCastException if the fragment is hosted by another activity.
     */
    private fun goToApartmentScreen(){
        (requireActivity() as MainActivity ).addFragment(NativeBookingRoomsListingFragment.newInstance(this,true))

    }

    override fun onResume() {
        super.onResume()

        // Sets tab 0 each time the fragment resumes, including on return from the booking screens
        // it added.
        MainActivity.selectedTabNumber = 0

    }

    /**
     * Stores the booking-search response and then sets the apartment maximum from it; a null
     * response leaves the earlier value in place.
     */
    private fun callBookingSearchAPI() {

        nativeBookingViewModel?.getBookingSearchList()?.observe(viewLifecycleOwner) { response ->
            if (response != null) {

                nativeBookingViewModel?.bookingSearchListResponse = response

                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())

            }
        }

    }

    /**
     * This and the other interface callbacks below have empty bodies, so calls from the booking
     * screens have no effect in this fragment.
     */
    override fun updateDestinationAndFilterData(
        nativebookingpref: Configurations.NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {
    }

    override fun updateDestinationSelection(
        nativebookingpref: Configurations.NativeBookingSearchDestination,
        selectedDestination: Configurations.NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {
    }

    override fun updateFilterChangeUi() {
    }

    override fun updateAppliedCodeValues(
        userSelectedCodeType: Configurations.NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }

    override fun handleNavigationToLinkVoucher(
        codeString: String,
        selectedCode: Configurations.NativeBookingCodeType,
        enteredcodevalue: String?,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }
}
