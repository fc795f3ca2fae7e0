/*
 * Shows the results of a property search, reading and writing state kept in an activity-scoped
 * NativeBookingViewModel and its propertyInfoModel. On the first view creation it wires the top
 * bar and buttons, renders whatever list the model already holds, then requests rates in batches
 * of three property codes and merges each batch into the model's properties before notifying the
 * adapter. Country destinations are shown as a grouped list, flattened into header and item rows
 * for a sticky-header decoration; other destinations use a flat adapter. Picking a property either
 * opens its external booking URL or loads apartments and opens the rooms screen.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.adapters.NativeBookingPropertyResultAdapter
import com.norrotor.asr.adapters.nativebooking.AsrStickyHeaderItemDecoration
import com.norrotor.asr.adapters.nativebooking.LatestNativeBookingStickyHeaderAdapter
import com.norrotor.asr.business.booking.NativeBookingPropertyInfoViewModel
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.databinding.NativeBookingPropertyResultFragmentBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingSortByBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.callback.NativeBookingPropertyCallBack
import kotlin.math.ceil

/**
 * The fragment is its own section callback for the sticky-header decoration. It is also the
 * callback handed to the adapters, the sort bottom sheet, the filter screen and the rooms screen.
 * Several of the interface methods have empty bodies here.
 */
class NativeBookingPropertyResultFragment: ASRBaseFragment(), AsrStickyHeaderItemDecoration.SectionCallback, INativeBookingSearchListFragment, NativeBookingPropertyCallBack {

    lateinit var binding: NativeBookingPropertyResultFragmentBinding
    /**
     * Caches the root view so that onCreateView inflates, renders and requests rates only once per
     * fragment instance.
     */
    private var mView: View?=null
    /**
     * Supplied through newInstance. It is told the current destination when the user edits a
     * search that had no rooms for the selected property.
     */
    private var listener: INativeBookingSearchListFragment?=null
    private var nativeBookingPropertyResultAdapter: NativeBookingPropertyResultAdapter?=null
    private var latestNativeBookingStickyHeaderAdapter: LatestNativeBookingStickyHeaderAdapter?=null
    /**
     * Flattened header-plus-item rows built for grouped mode. isSection and getSectionHeader index
     * into it, so its positions must match the sticky-header adapter's rows.
     */
    private var managedList: MutableList<BookingPropertyList>? = null
    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    /**
     * Only forwarded to AsrStickyHeaderItemDecoration when the grouped list is built.
     */
    private var isSortFilterApplied = false
    /**
     * Decides whether the search screen opened from the edit button receives "Discover" or an
     * empty string.
     */
    private var isFromDiscover = false
    companion object {
        @JvmStatic
        fun newInstance(isSortFilterApplied: Boolean, listener: INativeBookingSearchListFragment?, isFromDiscover: Boolean = false): NativeBookingPropertyResultFragment {
            val fragment = NativeBookingPropertyResultFragment()
            fragment.isSortFilterApplied = isSortFilterApplied
            fragment.listener = listener
            fragment.isFromDiscover = isFromDiscover
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs.
        screenName = NativeBookingPropertyResultFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The status bar is made non-transparent only when BookFragment's flag is set. Bottom
        // navigation is hidden on every resume.
        if(BookFragment.isComingFromBookFragment)
            (requireActivity() as MainActivity).setStatusBarNonTransparent()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When the fragment comes back from the back stack, onCreateView runs again but reuses the
        // cached binding. Inflation, rendering and the rate requests therefore run only on the
        // first pass.
        if (mView == null) {
            binding =
                NativeBookingPropertyResultFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Scoped to the activity, so the search, filter, details and rooms fragments share the
            // same booking state.
            nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            initializeView()
            initializeData()
            getPropertySearchResult()
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()

    }

    private fun initializeView() {
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        // Back uses the activity's back dispatcher, the same path as the system back button.
        binding.nativeBookingPropertyResultViewTopBar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.nativeBookingPropertyResultViewTopBar.destinationtitlevalue.text = nativeBookingViewModel.getDisplayPropertyListPageTitle(requireActivity())
        binding.nativeBookingPropertyResultViewTopBar.selectionDatavalue.text = nativeBookingViewModel.getDisplayPropertyListPageSubTitle(requireActivity())

        setStayType()
        // If no room was available for the selected property, the current destination type, name
        // and raw input are sent to the listener first. The search list is then opened in edit
        // mode.
        binding.nativeBookingPropertyResultViewTopBar.EditimageView.setOnClickListener {

            if(nativeBookingViewModel.isNoRoomAvailableForSelectedProperty){
                listener?.updateDestinationAndFilterData(nativeBookingViewModel.propertyInfoModel.selectedDestinationType,
                    nativeBookingViewModel.propertyInfoModel.displayDestinationName, nativeBookingViewModel.selectedDestionationInput ?: "")
            }


            (requireActivity() as MainActivity).addFragment(NativeBookingSearchListFragment.newInstance(true, if (isFromDiscover) "Discover" else ""))
        }
        // The sort and rate-display buttons open the same bottom sheet. They differ in the action
        // sheet type, the total-stay flag and which saved position is preselected.
        binding.filterRelLayout.setOnClickListener {
            openSortBottomSheetDialog(Configurations.PropertyListActionSheetTypes.Sorting, false, nativeBookingViewModel.propertyInfoModel.selectedSortCodePosition)
        }
        binding.priceDisplayByTV.setOnClickListener {
            openSortBottomSheetDialog(Configurations.PropertyListActionSheetTypes.RateDisplay, true, nativeBookingViewModel.propertyInfoModel.selectedStayCodePosition)
        }
        binding.actualfilterRelLayout.setOnClickListener {
            goToFilterScreen()
        }
        // Fetches the property list again and re-renders it through callBookingPropertyList.
        binding.refreshbutton.setOnClickListener {
            callBookingPropertyList()
        }
    }

    /**
     * Sets the rate-display label and shows the notify dot only while a sort option is selected.
     */
    private fun setStayType() {
        binding.priceDisplayByTV.text =  nativeBookingViewModel.propertyInfoModel.displaySelectedStayOption(requireActivity())

        if(nativeBookingViewModel.propertyInfoModel.selectedSortOption != null)
            binding.imageViewNotify.visibility = View.VISIBLE
        else
            binding.imageViewNotify.visibility = View.GONE
    }

    /**
     * The badge shows how many filters are selected, for example "2". It is hidden when none are.
     */
    private fun updateFilterCount(){
        if(nativeBookingViewModel.propertyInfoModel.selectedFilters.isNotEmpty()){
            binding.filtercount.text = nativeBookingViewModel.propertyInfoModel.selectedFilters.size.toString()
            binding.filtercount.visibility = View.VISIBLE
        }
        else{
            binding.filtercount.visibility = View.GONE
        }
    }

    /**
     * Picks one of three states. With no properties in the response, the no-data layout is shown.
     * With properties but both the filtered and grouped lists empty, the no-results-for-filters
     * layout is shown. Otherwise the list is shown and the adapter is built.
     */
    private fun initializeData(){
        updateFilterCount()
        setPropertyListCount()

        // A null list and an empty list both count as size 0 and lead to the no-data branch.
        if (nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList != null && nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList?.size ?: 0 > 0){


            if (nativeBookingViewModel.propertyInfoModel.filteredPropertyList.isEmpty() && (nativeBookingViewModel.propertyInfoModel.groupedPropertyList.isEmpty())){
                binding.recyclerLayout.visibility = View.GONE
                binding.nodataforappliedFilterLayout.visibility = View.VISIBLE
                binding.propertyfoundTV.visibility = View.GONE

            }else {
                binding.recyclerLayout.visibility = View.VISIBLE
                binding.nodataLayout.visibility = View.GONE
                binding.nodataforappliedFilterLayout.visibility = View.GONE
                binding.propertyfoundTV.visibility = View.VISIBLE
                setDataToRecyclerView()
            }


        }
        else{
            binding.recyclerLayout.visibility = View.GONE
            binding.nodataLayout.visibility = View.VISIBLE
            binding.propertyfoundTV.visibility = View.GONE
            binding.nodataforappliedFilterLayout.visibility = View.GONE

        }

    }

    /**
     * Passes this fragment as the callback and hands over the destination-filtered list so the
     * filter screen can offer choices from it.
     */
    private fun goToFilterScreen() {
        (requireActivity() as MainActivity).addFragment(
            NativeBookingFilterFragment.newInstance(
                this,
                nativeBookingViewModel.propertyInfoModel.destinationFilteredList,
                false
            )
        )
    }



    /**
     * Re-renders after a sort or filter change. It refreshes the labels and badge, re-runs the
     * model's filter pass, then recounts and rebuilds the adapter.
     */
    override fun reloadPropertiesUI() {
       setStayType()
       updateFilterCount()

        // With no filters selected, the filtered list is reset to empty before the model's filter
        // pass runs.
        if(nativeBookingViewModel.propertyInfoModel.selectedFilters.isEmpty()){
            nativeBookingViewModel.propertyInfoModel.filteredPropertyList = arrayListOf()
        }

        // The !! requires selectedDestination and its destination type to be set. If either is
        // null, this throws.
        nativeBookingViewModel.propertyInfoModel.filterBookingPropertyList(destinationType =nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType!!, isNoRoomAvailableForSelectedProperty = nativeBookingViewModel.isNoRoomAvailableForSelectedProperty, requireActivity())
        setPropertyListCount()
        setDataToRecyclerView()
    }








    /**
     * Shows a progress dialog and observes the property-list LiveData, which dismisses the dialog
     * when it emits. A non-null result replaces the stored response and is prepared by destination
     * type before initializeData re-renders. A null result clears the stored response.
     */
    private fun callBookingPropertyList(){
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        val bookingPropertyListResponse =  nativeBookingViewModel.getBookingPropertyList()
        bookingPropertyListResponse.observe(viewLifecycleOwner) {
            //Stop the progress bit here.
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse = it
                // Country destinations are shown grouped, so the model builds groupedPropertyList
                // from the new response.
                if (nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                    nativeBookingViewModel.propertyInfoModel.displayPropertyListType = Configurations.PropertyListType.Grouped
                    nativeBookingViewModel.propertyInfoModel.processPropertyList(false)
                    Log.i("Grouped list", nativeBookingViewModel.propertyInfoModel.groupedPropertyList.toString())
                }
                else{
                    nativeBookingViewModel.propertyInfoModel.displayPropertyListType = Configurations.PropertyListType.Normal
                   // In flat mode the filtered list starts as the full response list.
                   // setPropertyListCount then counts this list while it is non-empty.
                   nativeBookingViewModel.propertyInfoModel.filteredPropertyList = nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList!!
                }
                initializeData()
            }
            else{
                nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse = null
            }

            // When filters are active, they are applied again to the freshly loaded list. This
            // runs after initializeData has already rendered.
            if(nativeBookingViewModel.propertyInfoModel.selectedFilters.isNotEmpty()){
                nativeBookingViewModel.propertyInfoModel.filterBookingPropertyList(destinationType =nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType!!, isNoRoomAvailableForSelectedProperty = nativeBookingViewModel.isNoRoomAvailableForSelectedProperty, requireActivity())
            }

        }
    }

    /**
     * Requests live rates for the listed properties in batches of three codes, with one LiveData
     * observer per batch. Each non-null batch response is merged into the model by
     * updateModelBookingPropertyModelData.
     */
    private fun getPropertySearchResult() {

        // With no response or no property list there is nothing to price, so no requests are made.
        if ((nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse == null) || (nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList == null)) return


        // The number of batches is the list size divided by 3, rounded up. For 7 properties,
        // ceil(7 / 3.0) = 3 batches covering indices 0–2, 3–5 and 6. An empty list gives 0
        // batches.
        val iterations = ceil((nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList?.size?.toDouble() ?: 0.0) / 3).toInt()

        // A null propertyCode becomes "". distinct removes codes repeated within one batch but not
        // across batches.
        repeat(iterations) { index ->
            val group = nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList!!.asSequence()
                .drop(index * 3)
                .take(3)
                .map { property -> property.propertyCode ?: "" }
                .distinct()
                .toList()

            val searchResult = nativeBookingViewModel.getBookingSearchResult(group, true)
            searchResult.observe(viewLifecycleOwner) {
                if (it != null) {
                    Log.i("BookingSearchListV2", it.toString())
                    updateModelBookingPropertyModelData(it)
                }

                // isRateDataAvailable is set when the observer for the last batch index fires.
                // This depends only on the index, not on whether earlier batches have already
                // delivered.
                if (index == iterations - 1) {
                    nativeBookingViewModel.isRateDataAvailable = true
                }
            }
        }
    }

    /**
     * Merges one batch's rates into the stored properties in place, then notifies the adapter for
     * the current display mode. Each search result updates every stored property with the same
     * code.
     */
    private fun updateModelBookingPropertyModelData(bookingPropertyListedResponse: BookingPropertyListResponse) {
        bookingPropertyListedResponse.propertyList!!.forEach { propertyFromSearch ->
            nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse!!.propertyList?.filter {
                it.propertyCode == propertyFromSearch.propertyCode
            }?.forEach { propertyFromModel ->

                propertyFromModel.isRateNegative = (
                        (propertyFromSearch.perNightRate == "0.00") || (propertyFromSearch.totalStayRate == "0.00") ||
                                (propertyFromSearch.perNightRatePrefCurr == "0.00") || (propertyFromSearch.totalStayRatePrefCurr == "0.00")
                        )

               // When the property has no rooms for the selected stay and no promo code is
               // applied, the property's own no-room message is kept. Otherwise the view model
               // builds the message from code validity, the negative-rate flag and the minimum
               // stay, with the no-room flag passed as false.
               propertyFromModel.propertyListErrorMsg = if (propertyFromModel.isNoRoomsAvailableForSelectedProperty &&
                    !nativeBookingViewModel.isPromoCodeApplied) {
                   propertyFromModel.displayNoRoomAvailableMsgForSelectedProperty
               } else {
                   nativeBookingViewModel.getPropertyListErrorMsgs(isCodeValid = propertyFromSearch.isCodeValid,
                       isRateNegative = propertyFromModel.isRateNegative,
                       isNoRoomsAvailableForSelectedProperty = false,
                       minLengthOfStay = propertyFromModel.minLengthOfStay ?: "",
                       context = requireContext()
                   )
               }

                // Both the raw and display rate fields take the search values. Display fields
                // start out equal to the raw rates.
                propertyFromModel.perNightRate = propertyFromSearch.perNightRate
                propertyFromModel.totalStayRate = propertyFromSearch.totalStayRate
                propertyFromModel.perNightRatePrefCurr = propertyFromSearch.perNightRatePrefCurr
                propertyFromModel.totalStayRatePrefCurr = propertyFromSearch.totalStayRatePrefCurr
                propertyFromModel.displayPerNightRate = propertyFromSearch.perNightRate
                propertyFromModel.displayTotalStayRate = propertyFromSearch.totalStayRate
                propertyFromModel.displayPerNightRatePrefCurr = propertyFromSearch.perNightRatePrefCurr
                propertyFromModel.displayTotalStayRatePrefCurr = propertyFromSearch.totalStayRatePrefCurr


            }
        }
        // Rows are changed in place, and the adapter is only notified, not rebuilt. A safe call
        // does nothing if the adapter for that mode has not been built yet.
        if (nativeBookingViewModel.propertyInfoModel.displayPropertyListType == Configurations.PropertyListType.Grouped){
            latestNativeBookingStickyHeaderAdapter?.notifyDataSetChanged()
        }
        else  if (nativeBookingViewModel.propertyInfoModel.displayPropertyListType == Configurations.PropertyListType.Normal){
            nativeBookingPropertyResultAdapter?.notifyDataSetChanged()
        }

    }


    private fun openSortBottomSheetDialog(actionSheetTypes: Configurations.PropertyListActionSheetTypes, isTotalStayBottomSheet: Boolean, position: Int?) {
        // The sheet receives the shared view model and this fragment as callback. The selected
        // position may be null.
        NativeBookingSortByBottomSheet(requireActivity(), nativeBookingViewModel, position, actionSheetTypes, isTotalStayBottomSheet, this).showDialog()
    }

    /**
     * Empty: this screen takes no direct action on a sorting callback.
     */
    override fun updateSortingOption(
        propertyListSorting: Configurations.PropertyListSortingOptions?,
        isTotalStayBottomSheet: Boolean
    ) {

    }

    override fun updateDestinationSelection(
        nativebookingpref: Configurations.NativeBookingSearchDestination,
        selectedDestination: Configurations.NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {

    }

    override fun updateDestinationAndFilterData(
        nativebookingpref: Configurations.NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {

    }

    /**
     * Counts the filtered list when it is non-empty, otherwise the whole response. For example, 12
     * results with a filter leaving 4 shows 4. A filtered list left empty falls back to 12.
     */
    private fun setPropertyListCount(){
        val propertyCount = if (nativeBookingViewModel.propertyInfoModel.filteredPropertyList.isEmpty()) nativeBookingViewModel.propertyInfoModel.bookingPropertyListResponse?.propertyList?.size ?: 0 else nativeBookingViewModel.propertyInfoModel.filteredPropertyList.size
        // Without a destination type the text is "", which the check below turns into a hidden
        // label.
        binding.propertyfoundTV.text = if (nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType != null) nativeBookingViewModel.displaypopertyFoundWithCount(
            requireContext(),
            propertyCount,
            nativeBookingViewModel.selectedDestination?.nativeBookingSearchDestinationType!!
        ) else ""

        if (binding.propertyfoundTV.text.isEmpty()){
            binding.propertyfoundTV.visibility = View.GONE
        }
        else{
            binding.propertyfoundTV.visibility = View.VISIBLE
        }
    }

    /**
     * Sets a fresh LinearLayoutManager and a new adapter on every call. Both reloadPropertiesUI
     * and initializeData depend on this to show the current lists.
     */
    private fun setDataToRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // In grouped mode with an empty grouped map nothing is changed, and any earlier adapter
        // stays attached.
        if (nativeBookingViewModel.propertyInfoModel.displayPropertyListType == Configurations.PropertyListType.Grouped){
            if (nativeBookingViewModel.propertyInfoModel.groupedPropertyList.isNotEmpty()){
                managedList = ArrayList<BookingPropertyList>()
                var hasPinnedSection = false
                // Each group adds one header row and then its items. Groups {"A": [p1, p2],
                // FEATURED: [f1]} give rows [header "A", p1, p2, header "", f1]. Row order follows
                // the map's iteration order.
                nativeBookingViewModel.propertyInfoModel.groupedPropertyList.forEach { keyValue ->
                        val header = BookingPropertyList()
                        // 301 marks a section header row
                        header.displayRowType = LatestNativeBookingStickyHeaderAdapter.HEADER_TYPE
                        // The selected-property and featured sections get a blank header name and
                        // mark the list as having a pinned section.
                        if (!keyValue.key.equals(NativeBookingPropertyInfoViewModel.SELECTED_PROPERTY) && !keyValue.key.equals(NativeBookingPropertyInfoViewModel.FEATURED)){
                            header.displaySectionHeaderName =  keyValue.key
                        }
                        else{
                            header.displaySectionHeaderName = ""
                            hasPinnedSection = true
                        }

                        managedList!!.add(header)
                    keyValue.value?.let {
                        if (it.isNotEmpty()){
                            it.forEach {
                                // Items carry their section name too, so getSectionHeader returns
                                // the right name for any position, not only header rows.
                                it.displaySectionHeaderName = if (!keyValue.key.equals(NativeBookingPropertyInfoViewModel.SELECTED_PROPERTY) && !keyValue.key.equals(NativeBookingPropertyInfoViewModel.FEATURED))
                                    keyValue.key
                                    else
                                        ""
                                managedList!!.add(it)
                            }
                        }
                    }
                }

                latestNativeBookingStickyHeaderAdapter = LatestNativeBookingStickyHeaderAdapter(requireActivity(), managedList!! , nativeBookingViewModel, this)
                // Called on an adapter that was just created, before it is attached to the
                // RecyclerView.
                latestNativeBookingStickyHeaderAdapter!!.notifyDataSetChanged()
                latestNativeBookingStickyHeaderAdapter!!.setNativeBookingPropertyCallBack(this)

                binding.recyclerView.adapter = latestNativeBookingStickyHeaderAdapter
                // Every existing decoration is removed before one is added, so repeated rebuilds
                // do not stack sticky headers.
                while (binding.recyclerView.itemDecorationCount > 0) {
                    binding.recyclerView.removeItemDecorationAt(0)
                }
                // Receives this fragment for isSection and getSectionHeader, plus the
                // pinned-section and sort/filter flags.
                binding.recyclerView.addItemDecoration(AsrStickyHeaderItemDecoration(50, true, this, hasPinnedSection, isSortFilterApplied))

            }
        }
        else{
            // The flat adapter is given the model's filteredPropertyList object itself.
            val dataset = nativeBookingViewModel.propertyInfoModel.filteredPropertyList
            nativeBookingPropertyResultAdapter = NativeBookingPropertyResultAdapter(requireContext(), dataset, nativeBookingViewModel, this)

             // A flat list takes no sticky header, so leftover decorations from a grouped build
             // are cleared.
             while (binding.recyclerView.itemDecorationCount > 0) {
                binding.recyclerView.removeItemDecorationAt(0)
            }

            nativeBookingPropertyResultAdapter?.setNativeBookingPropertyCallBack(this)
            binding.recyclerView.adapter = nativeBookingPropertyResultAdapter
        }
    }


    /**** Need to pass propertyCodes as list. ****/
    private fun callSearchBookingPropertyList(propertyCodes: List<String>) {
        // The false flag differs from the batched rate requests, which pass true. The progress
        // shown by nativeItem is dismissed on any emission, but only a non-null result opens
        // details, using its first property.
        val searchResult = nativeBookingViewModel.getBookingSearchResult(propertyCodes, false)
        searchResult.observe(viewLifecycleOwner) {
            //Stop the progress bit here.
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                Log.i("Selected PropertyDetails", it.toString())
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyDetailsFragment.newInstance(
                        it.propertyList?.get(0)!!))
            }
        }
    }






    /**
     * Resets the apartment-level filters and sort to their defaults before branching, so the next
     * rooms screen starts with no filters and total-stay sorting at position 0. An external
     * property opens its URL in a viewer only when one is present. Any other property is stored as
     * selected and its apartments are loaded. The breadcrumb is posted in every case, with "" for
     * missing values.
     */
    override fun CallApartmentDetailsFromScreen(selectedProperty: BookingPropertyList) {
        nativeBookingViewModel.apartmentInfoModel.selectedFilters.clear()
        nativeBookingViewModel.apartmentInfoModel.selectedBeforeApplyFilters.clear()
        nativeBookingViewModel.apartmentInfoModel.selectedSortOptionForRooms = null
        nativeBookingViewModel.apartmentInfoModel.selectedSortCodePositionForRooms = null
        nativeBookingViewModel.apartmentInfoModel.selectedStayCodePositionForRooms = 0
        nativeBookingViewModel.apartmentInfoModel.selectedStaySortOptionForRooms = Configurations.PropertyListSortingOptions.TotalStay
        if (selectedProperty.externalBooking){
            if (!selectedProperty.externalBookingURL.isNullOrEmpty()) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(selectedProperty.externalBookingURL))
                startActivity(browserIntent)
            }
        }
        else{
            nativeBookingViewModel.selectedProperty = selectedProperty
            callApartmentApi()
        }

        // Post bread crumb event
        val map = hashMapOf<String, String>(
            "memberId" to UserInfoSingleTon.info.profile.memberId.orEmpty(),
            "propertyName" to (selectedProperty.propertyName.orEmpty()),
            "propertyCode" to (selectedProperty.propertyCode.orEmpty()),
            "destination" to (nativeBookingViewModel.displayDestinationName.orEmpty())
        )
        AsrNewRelicEvent.traceBreadCrumb("Tapped on View Rates button of NativeBookingPropertyResultFragment", map)
    }

    /**
     * Answers the sticky-header decoration for one row. A null managedList gives false, and an
     * out-of-range position throws inside the try and also gives false.
     */
    override fun isSection(position: Int): Boolean {
        return try {
            managedList?.get(position)?.displayRowType == LatestNativeBookingStickyHeaderAdapter.HEADER_TYPE
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A null list or a null header name makes the !! throw. The exception is caught and "" is
     * returned.
     */
    override fun getSectionHeader(position: Int): String {
        return try {
            managedList?.get(position)?.displaySectionHeaderName!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Opens details for one property. The progress dialog shown here is dismissed by the observer
     * in callSearchBookingPropertyList.
     */
    override fun nativeItem(propertyCode: String) {
        val propertyCodes = listOf(propertyCode)
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        callSearchBookingPropertyList(propertyCodes)
    }

    override fun updateFilterChangeUi() {

    }
    override fun CallPropertyDetailsFromScreen(selectedProperty: BookingPropertyList) {

    }

    /**
     * Loads apartments for the selected property stored in the view model; the property code
     * argument here is "". On a non-null result the response is stored and processed before the
     * rooms screen opens. On null only the progress dialog is dismissed.
     */
    private fun callApartmentApi(){
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        val apartmentlistcall = nativeBookingViewModel.getApartmentList(context = requireContext(), propertyCode = "")

        apartmentlistcall.observe(viewLifecycleOwner) {
            //Stop the progress bit here.
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse = it
                nativeBookingViewModel.processPropertyList(requireContext())
                goToAprtmentScreen()
            }
        }


    }

    /**
     * The rooms screen receives this fragment as its callback.
     */
    private fun goToAprtmentScreen() {
        (requireActivity() as MainActivity).addFragment(
            NativeBookingRoomsListingFragment.newInstance(this))
    }

    /**
     * Empty: voucher linking is not handled on this screen.
     */
    override fun handleNavigationToLinkVoucher(
        codeString: String,
        selectedCode: Configurations.NativeBookingCodeType,
        enteredcodevalue: String?,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }

    /**
     * Empty: applied-code updates are not handled on this screen.
     */
    override fun updateAppliedCodeValues(
        userSelectedCodeType: Configurations.NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }

}
