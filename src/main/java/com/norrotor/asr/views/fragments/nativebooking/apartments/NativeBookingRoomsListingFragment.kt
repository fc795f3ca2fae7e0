/*
 * Lists the apartments and rate plans of the first property in the shared booking search result,
 * lets the user choose room counts per rate plan, and moves the booking on to add-ons, price
 * distribution and payment. Nearly all booking state lives in the activity-scoped
 * NativeBookingViewModel, mostly in its apartmentInfoModel, which the adapter, the bottom sheets
 * and the later fragments read and change as well. Setup in onViewCreated picks the property,
 * binds the screen, then starts the filter and copywrite requests. Room choices come back through
 * the rooms-listing callbacks. They go through the cart API for registered users outside manage
 * reservation and are kept locally otherwise, and each one then refreshes the adapter row and the
 * bottom booking bar. The Book button fetches add-ons, runs the voucher and manage-reservation
 * branches, and ends in gotoNextScreen or callPriceDistributionAPI.
 */
package com.norrotor.asr.views.fragments.nativebooking.apartments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.gson.Gson
import com.norrotor.asr.Configurations.LoginType
import com.norrotor.asr.Configurations.NativeBookingCartAction
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.Configurations.NativeBookingErrorScreen
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.NativeBookingJourneyType.BookingFromManageReservation
import com.norrotor.asr.Configurations.NativeBookingJourneyType.BookingFromVouchers
import com.norrotor.asr.Configurations.NativeBookingRoomRatePlanType
import com.norrotor.asr.Configurations.NativeBookingSearchDestination
import com.norrotor.asr.Configurations.NavigationScreen
import com.norrotor.asr.Configurations.PropertyListActionSheetTypes
import com.norrotor.asr.Configurations.PropertyListSortingOptions
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.NativeBookingRoomsListingAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.GalleryDetails
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingRoomsListingFragmentBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.customviews.AsrPopupDialog
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.model.GuestJourney
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingFilterFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingGalleryViewActivity
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.ApartmentRoomSelectionBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingAnnouncementBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingRoomPoliciesBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingRoomSelectionBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingSortByBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment

import java.util.ArrayList

import kotlin.Pair

/**
 * Acts as both the search-list listener and the rooms-listing callback, and passes itself as that
 * callback to the adapter, the bottom sheets and the fragments it opens.
 */
class NativeBookingRoomsListingFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    INativeBookingRoomsListingFragment {
    /**
     * Caches the root view so that onCreateView inflates only once. When the fragment comes back
     * from the back stack, the same binding and view model reference are reused and not rebuilt.
     */
    private var mView: View? = null
    /**
     * Assigned only on the first onCreateView. Every later use, including the asynchronous
     * callbacks, relies on that first inflate having happened.
     */
    lateinit var binding: NativeBookingRoomsListingFragmentBinding
    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    private lateinit var nativeBookingRoomsListingAdapter: NativeBookingRoomsListingAdapter
    /**
     * Always assigned in setSelectedProperty before initializeData or callFilterApi read it. When
     * the search result has no properties it holds an empty BookingPropertyList, so later reads
     * see null fields instead of an uninitialized lateinit.
     */
    private lateinit var selectedProperty: BookingPropertyList
    /**
     * Set to true by showPopUpForRatePlanDelete and handed to RatePlanRoomSelectedDoneButton from
     * that popup's confirm action, where it selects the confirmed-delete branch.
     */
    private var isFromOnClickDelete: Boolean = false
    /**
     * Row and rate indexes of the last rate-plan tap, recorded in RatePlanButtonSelected.
     * selectedRoomPosition tells the adapter which row to reload after a selection changes.
     */
    private var selectedRatePosition: Int = 0
    private var selectedRoomPosition: Int = 0
    /**
     * Recomputed on every add-ons response. It is true only when at least one selected rate plan
     * carries a non-empty addOnList. It decides whether gotoNextScreen opens the add-ons screen
     * and whether the manage-reservation popup is skipped.
     */
    private var isAddOnsAvailable = false
    /**
     * Copywrite loaded from the local database. Its Guest_Journey_Join_Book text replaces the
     * default Book label for users who are not registered.
     */
    private var guestJourney : GuestJourney?= null
    /**
     * Set only by the two-argument newInstance. With the no-argument factory it stays null, and
     * the null-safe call in btnAllNpNbRateAction then does nothing.
     */
    private var listener: INativeBookingSearchListFragment? = null
    /**
     * When true, the edit action opens the search list with the "Discover" tag instead of an empty
     * one.
     */
    private var isFromDiscover = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        screenName = NativeBookingRoomsListingFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flash-sale flag from BookFragment decides whether the status bar is made
        // non-transparent. The bottom navigation is hidden on every resume, so it stays hidden
        // after returning from child screens.
        if (BookFragment.isComingFromBookFragmentFlashSale == true) {
            (requireActivity() as MainActivity).setStatusBarNonTransparent()
        }
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and view-model lookup run only the first time. Later calls return the cached
        // binding root.
        if (mView == null) {
            binding =
                NativeBookingRoomsListingFragmentBinding.inflate(inflater, container, false)
            mView = binding.root

            // The provider is scoped to the activity, so this is the same view model instance,
            // with the same apartmentInfoModel, that the search, add-ons and payment screens use.
            nativeBookingViewModel =
                ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        // Must run first, because initializeData and callFilterApi both read the lateinit
        // selectedProperty.
        setSelectedProperty()
        initializeData()
        callFilterApi()
        // Starts the database load. The observer that getCopywrites registers next receives the
        // result and refreshes the Book label.
        nativeBookingViewModel.getCopyWriteDataFromDb()
        getCopywrites()
    }

    private fun getCopywrites() {
        // Observed with the view lifecycle as owner. Success and Error both refresh the book
        // button. Error keeps any earlier guestJourney, so the button text falls back to the
        // default string only if no copywrite was ever loaded.
        nativeBookingViewModel.getCopyWriteDataFromDB.observe(viewLifecycleOwner) { copyWriteResponse ->
            if (copyWriteResponse is ApiState.Loading) {

            } else if (copyWriteResponse is ApiState.Success) {
                guestJourney = copyWriteResponse.data?.guestJourney
                SetBookButtonText()
            } else if (copyWriteResponse is ApiState.Error) {
                    SetBookButtonText()
                }
            }
        }


    /**
     * Shows a blocking progress indicator and requests the filters for the selected property,
     * passing an empty code when the property has none. The indicator is dismissed on every
     * emission, and only a non-null response is fed into processDestinationFilters.
     * RefreshOnDeleteSelectedRooms calls this again, and each call registers another observer for
     * the viewLifecycleOwner.
     */
    private fun callFilterApi() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        val searchParam = NativeBookingSearchDestination.PropertyDestination
        val id = selectedProperty.propertyCode
        nativeBookingViewModel.getFilterListResponse(searchParam, id ?: "")
            .observe(viewLifecycleOwner) { response ->
                AsrProgressIndicator.dialogDismiss()
                if (response != null) {
                    nativeBookingViewModel.apartmentInfoModel.processDestinationFilters(
                        response,
                        nativeBookingViewModel.apartmentInfoModel,
                        false
                    )
                }
            }
    }

    private fun setSelectedProperty() {
        // Only the first property of the search result is used. Its code is also stored in
        // selectedPropertyCode, which CallApartmentApi later sends. On an empty or null list,
        // selectedPropertyCode keeps its previous value.
        val propertyList = nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList
        if (!propertyList.isNullOrEmpty()) {
            selectedProperty =
                nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                    0
                )!!

            nativeBookingViewModel.selectedPropertyCode = selectedProperty.propertyCode ?: ""
        } else {
            selectedProperty = BookingPropertyList()
        }
    }

    /**
     * Rebuilds the whole screen from the current view model state. It runs from onViewCreated,
     * from CallApartmentApi and from reloadPropertiesUI, so every call re-registers the click
     * listeners and, in the non-empty case, creates a new adapter.
     */
    private fun initializeData() {
        //Initialize top bar
        binding.nativeBookingApartmentListTopBar.EditimageView.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingSearchListFragment.newInstance(true, if (isFromDiscover) "Discover" else "")
            )
        }
        // Goes through the activity's back dispatcher, so any registered back callbacks run before
        // the fragment is popped.
        binding.nativeBookingApartmentListTopBar.imageView1.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The title and subtitle come from the view model's current search parameters and are
        // recomputed on every initializeData.
        binding.nativeBookingApartmentListTopBar.destinationtitlevalue.text =
            nativeBookingViewModel.getDisplayAprtmentListPageTitle(requireActivity())
        binding.nativeBookingApartmentListTopBar.selectionDatavalue.text =
            nativeBookingViewModel.getDisplayPropertyListPageSubTitle(requireActivity())
        binding.nativeBookingApartmentListTopBar.verticalRectangleimageView1.visibility =
            View.GONE
        // Refreshes the rate-display label and the sort indicator dot before the lists are shown.
        setStayTypeForRooms()

        //On Click Button Action
        binding.roomsPriceDisplayByTV.setOnClickListener {
            // The rate-display sheet is opened with the stay-type flag set to true and the saved
            // stay position. The sorting sheet below is opened with false and the saved sort
            // position.
            openSortBottomSheetDialogForRooms(
                PropertyListActionSheetTypes.RateDisplay,
                true,
                nativeBookingViewModel.apartmentInfoModel.selectedStayCodePositionForRooms
            )
        }
        binding.roomsFiltericon.setOnClickListener {
            openSortBottomSheetDialogForRooms(
                PropertyListActionSheetTypes.Sorting,
                false,
                nativeBookingViewModel.apartmentInfoModel.selectedSortCodePositionForRooms
            )
        }
        binding.RoomsPreferenceicon.setOnClickListener {
            onFilterClicked()
        }
        binding.viewselectiontv.setOnClickListener {
            viewSelectionTextViewClick()
        }
        binding.bookbtn.setOnClickListener {
            onBookButtonClick()
        }
        // Sets the label at once with whatever copywrite is already loaded. getCopywrites sets it
        // again when the database result arrives.
        SetBookButtonText()

        updateFilterCount()

        // Show the room list, or the no-results message when the filters leave nothing
        if (nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList?.size ?: 0 > 0) {
            binding.BottomBookLayout.visibility = View.VISIBLE
            binding.scrollview.visibility = View.VISIBLE
            binding.nodataforappliedFilterRoomLayout.visibility = View.GONE
            binding.noDataForAppliedFilterRoommessage.visibility = View.GONE
            binding.propertyfoundTV.visibility = View.VISIBLE
            // The adapter is created only in this non-empty branch, so
            // nativeBookingRoomsListingAdapter stays uninitialized when the first bind finds no
            // apartments. updateAprtmentAdpaterUi checks the same size before it touches the
            // adapter.
            setDataToRecyclerView()
        } else {
            binding.BottomBookLayout.visibility = View.GONE
            binding.scrollview.visibility = View.GONE
            binding.propertyfoundTV.visibility = View.GONE
            binding.nodataforappliedFilterRoomLayout.visibility = View.VISIBLE
            binding.noDataForAppliedFilterRoommessage.visibility = View.VISIBLE
            binding.noDataForAppliedFilterRoommessage.text =
                getString(R.string.NB_Filter_no_results_found_change_filters_msg)
        }

        // updateCardDataAfterSelection runs last and can override the visibility set above. For
        // example, a selected cart room that is no longer available hides the scroll view even
        // when the list is non-empty.
        initializePropertyName()
        initializeAnnouncementData()
        loadPropertyThumbnailImage()
        setPropertiesFoundText()
        // The dropdown arrow opens the full announcement list, while the banner itself shows only
        // the first entry.
        binding.nativeBookingAnnouncementBanner.announcementdroparrow.setOnClickListener {
            announcemntDropdownViewClick()
        }
        updateCardDataAfterSelection()
    }

    /**
     * Opens the sheet of selected rooms and logs a view-cart analytics event. The event carries
     * the view model's viewSelectedRooms, the property currency code (empty when null) and the
     * total amount in property currency as a Double.
     */
    private fun viewSelectionTextViewClick() {
        NativeBookingRoomSelectionBottomSheet(
            requireActivity(), nativeBookingViewModel, this
        ).showDialog()
        GoogleAnalytics.getInstance().viewCart(
            GoogleAnalytics.getInstance().getViewCartItemData(
                nativeBookingViewModel,
                nativeBookingViewModel.apartmentInfoModel.viewSelectedRooms
            ),
            nativeBookingViewModel.propertyCurrencyCode ?: "",
            nativeBookingViewModel.apartmentInfoModel.totalAmountPropertyCurrency.toDouble()
        )
    }

    private fun onBookButtonClick() {

        // Sends one breadcrumb per selected apartment and rate-plan pair. selectedNoOfRooms is
        // always sent as "1", whatever room count was chosen.
        if (!nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty()) {
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.forEach {
                val parameter = hashMapOf(
                    "memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                    "apartmentName" to (it.first.apartmentName ?: "").toString(),
                    "ratePlanName" to (it.second.ratePlanName ?: "").toString(),
                    "ratePlanCode" to (it.second.ratePlanCode ?: "").toString(),
                    "selectedNoOfRooms" to "1"
                )
                AsrNewRelicEvent.traceBreadCrumb(
                    "Tapped on Select Rooms button of " +
                            "NativeBookingRoomsListingFragment", parameter
                )

            }
        }
        // When checkMaxAllowedPersons reports that the selected rooms cannot hold the guests, a
        // confirm popup asks first, and its proceed action calls the same callAddonsApi.
        if (nativeBookingViewModel.apartmentInfoModel.checkMaxAllowedPersons()) {
            showMaxRoomSelectionPopup()
        } else {
            callAddonsApi()
        }
    }

    private fun callAddonsApi() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // Each response first resets isAddOnsAvailable to false, so a previous request's result
        // never carries over.
        nativeBookingViewModel.getAddOns().observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            isAddOnsAvailable = false
            var size = 0
            size = response?.addOnList?.size ?: 0

            // With a non-empty add-on list, the response is stored and parsed into the selected
            // rate plans. The loop then stops at the first selected rate plan whose addOnList is
            // non-empty. For example, with two selected rates where only the second has add-ons,
            // the flag becomes true on index 1.
            if (size > 0) {
                nativeBookingViewModel.addOnsInfoModel.nativeBookingAddOnsResponse = response
                nativeBookingViewModel.parseAddonsResponse(requireActivity(), nativeBookingViewModel)

                for (i in 0 until nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size!!) {
                    if (nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!![i].second.addOnList != null && nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!![i].second.addOnList?.size ?: 0 > 0) {
                        isAddOnsAvailable = true
                        break
                    }
                }
            } else {
                // With no add-ons, any stored add-on list is cleared. This assignment takes effect
                // only when an earlier response object exists. The redeemed amount is then reset.
                nativeBookingViewModel.addOnsInfoModel.nativeBookingAddOnsResponse?.addOnList =
                    arrayListOf()
                nativeBookingViewModel.resetRedeemedAmount()
            }
            // A manage-reservation journey without add-ons re-prices the reservation here.
            // Otherwise showAllNpNbRatePopUpWhenVoucherJourney runs.
            if (!isAddOnsAvailable && nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
                callModifiedBookingDetails()
            } else {
                showAllNpNbRatePopUpWhenVoucherJourney()
            }
        }
    }

    private fun callModifiedBookingDetails() {
        // Acts only on a non-null modify-reservation result. When a voucher is selected, its
        // discounted amount is copied as a string, for example a null amount becomes "0.0". Its
        // redeemable points and minimum spend are also copied, the minimum spend defaulting to
        // 0.0, and redeemable points are recomputed before re-pricing.
        nativeBookingViewModel.modifyReservation().observe(viewLifecycleOwner){
            it?.let {
                if(nativeBookingViewModel.voucherInfoModel?.selectedVoucher!= null) {
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.discountedAmount = (it.discountedAmount ?: 0.0).toString()
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.totalRedeemablePoints = it.totalRedeemablePoints
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.minSpent = nativeBookingViewModel.modifyReservation?.minSpendAmount?:0.0
                    nativeBookingViewModel.getRedeemablePoints(nativeBookingViewModel)
                }

                // The true flag makes the price-distribution result continue in
                // handleVoucherFlowResponse, not on the summary screen.
                callPriceDistributionAPI(true)
            }
        }
    }

    /**
     * With a voucher, a cash-discount voucher and no add-ons triggers a re-price, and the flow
     * continues from its price distribution through handleVoucherFlowResponse. Otherwise the flow
     * continues unless every selected rate is NB/NP, in which case the voucher is discarded after
     * the dialog. Without a voucher, the flow goes straight to the journey-specific navigation.
     */
    private fun showAllNpNbRatePopUpWhenVoucherJourney() {
        if (nativeBookingViewModel.voucherInfoModel?.selectedVoucher != null) {

            // A cash-discount voucher with no add-ons must be revalidated and re-priced before
            // moving on. With add-ons present, this branch is skipped even for a cash-discount
            // voucher.
            if (!isAddOnsAvailable && nativeBookingViewModel.voucherInfoModel?.isCashDiscountVoucherCodeApplied == true) {
                if (nativeBookingViewModel.NBJourneyType == BookingFromManageReservation) {
                    callModifiedBookingDetails()
                } else if (nativeBookingViewModel.NBJourneyType == BookingFromVouchers ||
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher != null
                ) {
                    // Reached for every journey other than manage reservation, because the
                    // selected voucher is non-null inside the outer check. The voucher code is
                    // revalidated with the flag true, the result is applied through
                    // handleRedeemResponse, and the booking is re-priced with fromVoucherOrManage
                    // true.
                    nativeBookingViewModel.voucherInfoModel?.validateRedeemableVoucherAsync(
                        nativeBookingViewModel, nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.voucherCode, true
                    )?.observe(viewLifecycleOwner) {
                        nativeBookingViewModel.voucherInfoModel?.handleRedeemResponse(
                            it,
                            nativeBookingViewModel,
                            true
                        )
                        callPriceDistributionAPI(true)
                    }
                }
            } else if (!nativeBookingViewModel.apartmentInfoModel.isAllSelectedRatesNPNB) {
                // At least one selected rate accepts the voucher, so the flow continues normally.
                // Manage reservation goes through its popup logic, and other journeys go straight
                // on.
                if (nativeBookingViewModel.NBJourneyType == BookingFromManageReservation) {
                    showPopInManageReservationJourney()
                } else {
                    gotoNextScreen()
                }
            } else {
                // Every selected rate is NB or NP, so the voucher cannot apply. Nothing moves
                // until the user taps OK, which discards the voucher and then continues.
                DialogGenericMessage(requireActivity())
                    .setTitle(requireActivity().getString(R.string.NB_Voucher_not_applicable_for_all_NBNP_popup_title))
                    .setMessage(requireActivity().getString(R.string.NB_Voucher_not_applicable_for_all_NBNP_popup_description))
                    .setButtonMessage(requireActivity().getString(R.string.Go_green_ok))
                    .addPositiveCallback {
                        btnAllNpNbRateAction()
                    }
                    .show()
            }
        } else {
            if (nativeBookingViewModel.NBJourneyType == BookingFromManageReservation) {
                showPopInManageReservationJourney()
            } else {
                gotoNextScreen()
            }
        }
    }

    /**
     * Reached only after a price distribution started from the voucher or manage-reservation
     * paths. In the all-NB/NP case, btnAllNpNbRateAction runs before the dialog is built. The
     * voucher is therefore already discarded and navigation already started when the informational
     * dialog appears, and its OK callback does nothing.
     */
    private fun handleVoucherFlowResponse(){
        if (nativeBookingViewModel.apartmentInfoModel.isAllSelectedRatesNPNB) {
            btnAllNpNbRateAction()
            DialogGenericMessage(requireActivity())
                .setTitle(requireActivity().getString(R.string.NB_Voucher_not_applicable_for_all_NBNP_popup_title))
                .setMessage(requireActivity().getString(R.string.NB_Voucher_not_applicable_for_all_NBNP_popup_description))
                .setButtonMessage(requireActivity().getString(R.string.Go_green_ok))
                .addPositiveCallback {
                }
                .show()
        } else {
            if (nativeBookingViewModel.NBJourneyType == BookingFromManageReservation) {
                showPopInManageReservationJourney()
            } else {
                gotoNextScreen()
            }
        }
    }

    private fun showPopInManageReservationJourney() {
        // The view model decides whether a popup is needed, its title and message, and whether the
        // flow may proceed. Null title or message are shown as empty text.
        val response =nativeBookingViewModel.showPopUpOnModifyReservationClick(nativeBookingViewModel)

        if(response.showPopup == true){
            // With add-ons available, the popup is skipped and the flow moves on to the add-ons
            // screen at once.
            if(isAddOnsAvailable){
                gotoNextScreen()
            }else{
                DialogGenericMessage(requireActivity())
                    .setTitle(response.popupTitle?:"")
                    .setMessage(response.popupMessage ?: "")
                    .setButtonMessage(requireActivity().getString(R.string.Go_green_ok))
                    .addPositiveCallback {
                        if (response.navigationScreen == NavigationScreen.NextScreen) {
                            gotoNextScreen()
                        }
                    }
                    .show()
            }
        }else{
            // Without a popup, the flow moves on only when the view model returns NextScreen. Any
            // other value leaves the user on this screen.
            if (response.navigationScreen == NavigationScreen.NextScreen){
                gotoNextScreen()
            }
        }
    }

    /**
     * Removes the voucher from the booking, tells the listener that no code is applied by passing
     * None with null values, and then continues. The listener step is skipped when the fragment
     * was created without one.
     */
    private fun btnAllNpNbRateAction() {
        nativeBookingViewModel.voucherInfoModel?.handleVoucherDiscarded(nativeBookingViewModel)
        listener?.updateAppliedCodeValues(NativeBookingCodeType.None, null, null, null)
        gotoNextScreen()
    }

    /**
     * Internal, so it can be called from elsewhere in the module. With add-ons, the add-ons
     * fragment is opened with this fragment as its callback. Otherwise price distribution runs
     * with the default false and ends on the summary and payment screen.
     */
    internal fun gotoNextScreen() {
        if (isAddOnsAvailable) {
            (requireActivity() as MainActivity).addFragment(NativeBookingRoomAddonsFragment.newInstance( false, null, this))
        } else {
            callPriceDistributionAPI()
        }
    }

    override fun handleNavigationToLinkVoucher(
        codeString: String,
        selectedCode: NativeBookingCodeType,
        enteredcodevalue: String?,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<NativeBookingErrorScreen?, String?>?
    ) {
        TODO("Not yet implemented")
    }

    private fun showMaxRoomSelectionPopup() {
        // The proceed action retries callAddonsApi. Cancel has no action. The window is sized to
        // 80% of the screen width before it is shown, for example 1080 px gives 864 px.
        val dialog = AsrTwoHandlersPopUpDialog(
            requireActivity(),
                getString(R.string.NB_Room_not_enough_to_accommodate_guest_are_you_sure),
                getString(R.string.NB_Room_not_enough_to_accommodate_guest_message),
                { callAddonsApi () },
                null,
                getString(R.string.NB_Room_not_enough_to_accommodate_guest_proceed),
                getString(R.string.NB_Room_not_enough_to_accommodate_guest_cancel)
            )

            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.getPopUpdialog()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.showDialog() }

    private fun setPropertiesFoundText() {
        // Runs only when the filtered list is non-null. The count, for example 4, is passed to the
        // view model, which builds the property-destination label.
        nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList?.size?.let {
            binding.propertyfoundTV.text =
                nativeBookingViewModel.displaypopertyFoundWithCount(
                    requireActivity(),
                    it.coerceAtLeast(0),
                    NativeBookingSearchDestination.PropertyDestination
                )
        }
    }

    private fun initializePropertyName() {
        // A named property makes the header clickable and opens its details screen.
        if (!selectedProperty.propertyName.isNullOrEmpty()) {
            binding.SelectedPropertyRelLayout.isClickable = true
            binding.propertynameTV.text = selectedProperty.propertyName
            binding.SelectedPropertyRelLayout.setOnClickListener {
                callSearchBookingPropertyList(selectedProperty)
            }
        } else {
            // Without a name, the header shows the destination name for property searches and the
            // empty property name otherwise. In both cases it stays non-clickable.
            if (nativeBookingViewModel.propertyInfoModel.destinationType == NativeBookingSearchDestination.PropertyDestination) {
                binding.propertynameTV.text = nativeBookingViewModel.displayDestinationName
            } else {
                binding.propertynameTV.text = selectedProperty.propertyName
            }
            binding.SelectedPropertyRelLayout.isClickable = false
        }
    }

    private fun callSearchBookingPropertyList(selectedProperty: BookingPropertyList) {
        (requireActivity() as MainActivity).addFragment(NativeBookingPropertyDetailsFragment.newInstance(selectedProperty))
    }

    private fun initializeAnnouncementData() {
        // Only the first announcement is shown in the banner. Its title is rendered as HTML, and
        // when the title is empty the description is used instead.
        if (selectedProperty.announcements != null && !selectedProperty.announcements.isNullOrEmpty()) {
            binding.nativeBookingAnnouncementBanner.announcementbannerparentlayout.visibility =
                View.VISIBLE
            if (!selectedProperty.announcements!![0].announcementTitle
                    .isNullOrEmpty()
            ) {
                binding.nativeBookingAnnouncementBanner.announcementtitlevalue.text =
                    (HtmlCompat.fromHtml(
                        selectedProperty.announcements!![0].announcementTitle!!,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ))
            } else {
                binding.nativeBookingAnnouncementBanner.announcementtitlevalue.text =
                    selectedProperty.announcements!![0].announcementDescription?.let {
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
            }
            // Counter label for the banner, for example "(1/3)" when three announcements exist. It
            // is always 1 because the banner shows the first entry.
            binding.nativeBookingAnnouncementBanner.announcementcountvalue.text =
                "(1/" + (selectedProperty.announcements?.size ?: 0).toString() + ")"
        } else {
            binding.nativeBookingAnnouncementBanner.announcementbannerparentlayout.visibility =
                View.GONE
        }
    }

    private fun loadPropertyThumbnailImage() {
        // clipToOutline clips the image to the outline of the view's background, which is set at
        // the end of this method in both branches.
        binding.propertythumbnailimage.clipToOutline = true
        binding.propertythumbnailimage.scaleType = ImageView.ScaleType.FIT_XY

        if (!selectedProperty.newPropertyThumbnail.isNullOrEmpty()) {
            val imageView = binding.propertythumbnailimage
            // The thumbnail field holds a path relative to the base image URL. The request uses
            // the default drawable both as placeholder and on error, enables memory, disk and
            // network caching, and sends a fixed User-Agent header.
            val imageUrl = AsrConfigurationUrls.nativeBookingImageUrls +
                    selectedProperty.newPropertyThumbnail
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .placeholder(R.drawable.native_booking_default_image)
                .error(R.drawable.native_booking_default_image)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .setHeader("User-Agent", "ASR-Mobile-RWD")
                .build()
            // Enqueued asynchronously. Coil loads the image into the target view when the request
            // completes.
            Coil.imageLoader(imageView.context).enqueue(request)
        } else {
            // Without a thumbnail path, no network request is made and the default image is set
            // directly.
            binding.propertythumbnailimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireActivity(), R.drawable.native_booking_default_image
                )
            )
        }

        binding.propertythumbnailimage.background = AppCompatResources.getDrawable(
            requireActivity(), R.drawable.account_list_background
        )
    }

    /**
     * A new adapter is built on each call over the filtered list, or over an empty list when it is
     * null. This fragment is given to it both through the constructor and through
     * setNativeBookingRoomListingCallBack.
     */
    private fun setDataToRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val apartmentList =
            nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList ?: ArrayList()
        nativeBookingRoomsListingAdapter = NativeBookingRoomsListingAdapter(
            requireContext(), apartmentList, nativeBookingViewModel, this, null
        )
        // Removes every item decoration. Index 0 is used each time because the remaining
        // decorations shift down after each removal.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        nativeBookingRoomsListingAdapter.setNativeBookingRoomListingCallBack(this)
        binding.recyclerView.adapter = nativeBookingRoomsListingAdapter
        // Scrolls the outer scroll view back to the top of the list after a rebind.
        binding.scrollview.smoothScrollTo(0, binding.recyclerView.top)
    }

    private fun onFilterClicked() {
        //Filter Redirection
        (requireActivity() as MainActivity).addFragment(NativeBookingFilterFragment.newInstance(
            this,
            nativeBookingViewModel.apartmentInfoModel.destinationFilteredList, true
        ))
    }

    private fun setStayTypeForRooms() {
        // The label shows the current stay option. The notify dot appears only when a sort option
        // for rooms has been chosen.
        binding.roomsPriceDisplayByTV.text =
            nativeBookingViewModel.apartmentInfoModel.displaySelectedStayOptionForRooms(requireActivity())
        if (nativeBookingViewModel.apartmentInfoModel.selectedSortOptionForRooms != null) {
            binding.roomsImageViewNotify.visibility = View.VISIBLE
        } else {
            binding.roomsImageViewNotify.visibility = View.GONE
        }
    }

    private fun openSortBottomSheetDialogForRooms(
        actionSheetTypes: PropertyListActionSheetTypes,
        isTotalStayBottomSheet: Boolean,
        position: Int?
    ) {
        // The sheet receives the view model, the current position and this fragment as its
        // listener, so the chosen option is written to the shared model.
        NativeBookingSortByBottomSheet(
            requireActivity(),
            nativeBookingViewModel,
            position,
            actionSheetTypes,
            isTotalStayBottomSheet,
            this,
            true
        ).showDialog()
    }

    private fun announcemntDropdownViewClick() {
        // The sheet opens only when the property has an announcement list.
        selectedProperty.announcements?.let {
            NativeBookingAnnouncementBottomSheet(
                requireActivity(),
                it,
                this
            ).showDialog()
        }
    }


    override fun updateSortingOption(
        selectedSortingCode: PropertyListSortingOptions?,
        fromSortView: Boolean
    ) {
        // Forwards to the default body declared in INativeBookingSearchListFragment. The qualified
        // super names which supertype's implementation runs.
        super<INativeBookingSearchListFragment>.updateSortingOption(
            selectedSortingCode,
            fromSortView
        )
    }

    override fun OpenRateDescriptionBottomSheet(selectedrateplan: RatePlan?) {
        // The policies sheet opens only for a non-null rate plan.
        selectedrateplan?.let {
            NativeBookingRoomPoliciesBottomSheet(
                requireActivity(), selectedrateplan
            ).showDialog()
        }
    }

    override fun RatePlanButtonSelected(
        selectedrateplan: RatePlan?,
        apartments: Apartments?,
        roomPosition: Int,
        ratePosition: Int
    ) {
        // Both positions are stored before the null checks, so they are updated even when the
        // apartment or rate plan is null.
        selectedRoomPosition = roomPosition
        selectedRatePosition = ratePosition
        if (selectedrateplan != null && apartments != null) {
            // When checkMaxRatesCanSelectForRoom reports that no more rooms can be chosen for this
            // apartment, a popup formatted with noOfUnitRemaining is shown instead of the
            // selection sheet.
            if (nativeBookingViewModel.apartmentInfoModel.checkMaxRatesCanSelectForRoom(apartments, selectedrateplan)) {
                showPopups(
                    requireContext().getString(R.string.NB_Exceeds_Rooms_Available_message),
                    String.format(
                        requireContext().getString(R.string.NB_Exceeds_Rooms_Available_we_have_n_rooms_left),
                        apartments.noOfUnitRemaining
                    )
                )
            } else {
                handleApartmentRoomSelectionBottomSheet(selectedrateplan, apartments)
            }
        }
    }

    private fun handleApartmentRoomSelectionBottomSheet(
        selectedrateplan: RatePlan,
        apartments: Apartments
    ) {
        // The sheet opens directly unless the journey is from vouchers, or the journey is manage
        // reservation with a voucher code. Those two cases fall through to the NB/NP check below.
        if ((nativeBookingViewModel.NBJourneyType != BookingFromVouchers) && (
                    nativeBookingViewModel.selectedVoucherCode.isNullOrEmpty() ||
                            (nativeBookingViewModel.NBJourneyType != BookingFromManageReservation))
        ) {
            showBootomSheetForRoomSelection(selectedrateplan, apartments)
        } else if (selectedrateplan.ratePlanIdentifier != null && !(selectedrateplan.ratePlanIdentifier
                .isNullOrEmpty()) && (selectedrateplan.ratePlanIdentifier.equals(
                NativeBookingRoomRatePlanType.NB.toString(),
                true
            ) || selectedrateplan.ratePlanIdentifier.equals(
                NativeBookingRoomRatePlanType.NP.toString(),
                true
            ))
        ) {
            // A "0" room count on an NB/NP rate shows the not-applicable warning first. A null or
            // non-zero count goes straight to the sheet. For example, a manage reservation with a
            // voucher code, identifier "nb" and count "0" gets the warning.
            if (selectedrateplan.selectedRoomsCount != null && selectedrateplan.selectedRoomsCount!!.toInt() == 0) {
                showPopupForNpNbRateSelection(selectedrateplan, apartments)
            } else {
                showBootomSheetForRoomSelection(selectedrateplan, apartments)
            }
        } else {
            showBootomSheetForRoomSelection(selectedrateplan, apartments)
        }
    }

    private fun showBootomSheetForRoomSelection(
        selectedrateplan: RatePlan,
        apartments: Apartments
    ) {
        // The option list is built into the shared model first. The sheet then reads
        // roomSelectionOptions, which must be non-null after that call.
        nativeBookingViewModel.apartmentInfoModel.handleRoomSelectionOptionList(
            apartments,
            requireContext()
        )
        ApartmentRoomSelectionBottomSheet(
            apartments, requireActivity(), selectedrateplan,
            nativeBookingViewModel.apartmentInfoModel.roomSelectionOptions!!,
            this
        ).showDialog()
    }

    private fun showPopupForNpNbRateSelection(selectedrateplan: RatePlan, apartments: Apartments) {
        // "Yes" continues to the room selection sheet. The other button has no action of its own,
        // so the user stays on the listing and can pick other rates.
        val dialog = AsrTwoHandlersPopUpDialog(
            requireActivity(),
            requireContext().getString(R.string.NB_Voucher_not_applicable_on_room_selection_popup_title),
            requireContext().getString(R.string.NB_Voucher_not_applicable_on_room_selection_popup_description),
            { showBootomSheetForRoomSelection(selectedrateplan, apartments) },
            null,
            requireContext().getString(R.string.NB_Voucher_not_applicable_on_room_selection_popup_yes_btn),
            requireContext().getString(R.string.NB_Voucher_not_applicable_on_room_selection_popup_Select_Other_Rates_btn),
        )
        val width = (activity?.resources?.displayMetrics?.widthPixels!! * 0.8).toInt()
        dialog.getPopUpdialog()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.showDialog()
    }

    private fun showPopups(title: String, message: String) {
        // Popups here are sized to 90% of the screen width.
        val width = (requireActivity().resources.displayMetrics.widthPixels * 0.9).toInt()
        AsrPopupDialog(
            requireContext(), title, message,
            width, ViewGroup.LayoutParams.WRAP_CONTENT
        ).showDialog()
    }

    override fun RatePlanRoomSelectedDoneButton(
        selectedApartment: Apartments?,
        selectedrateplan: RatePlan?,
        roomCount: String?,
        isFromOnClickDelete: Boolean?
    ) {
        // A null room count does nothing. The remove-rooms label string doubles as a marker: a
        // roomCount equal to it means remove, and any other value is taken as the new count.
        if (roomCount != null) {
            // Registered, non-guest users outside manage reservation sync every change with the
            // server cart before the model changes. Guests and manage-reservation journeys only
            // change the local model.
            if ((nativeBookingViewModel.getLoginType() != LoginType.GuestLogin) &&
                (nativeBookingViewModel.NBJourneyType != BookingFromManageReservation)
            ) {
                // Registered user outside manage reservation: the selection goes through the cart API
                if (roomCount == requireContext().getString(R.string.NB_Appartment_List_Remove_Selected_Rooms)) {
                    // Confirmed delete from the delete popup. The cart request is sent without a
                    // progress indicator, and the model is changed only after the request
                    // succeeds.
                    if (isFromOnClickDelete == true) {
                        nativeBookingViewModel.nativeBookingCart(
                            NativeBookingCartAction.Delete,
                            selectedApartment,
                            selectedrateplan, false,
                            object : NativeBookingCartInterface {
                                // Forwards to the interface's default handling. The UI reacts only
                                // in isNativeBookingAPISucceeded.
                                override fun onCartResponseReceived(response: NativeBookingBookingCartResponse?) {
                                    super.onCartResponseReceived(response)
                                }

                                override fun isNativeBookingAPISucceeded(success: Boolean) {
                                    if (success) {
                                        // Only after a successful delete are the shared model, the
                                        // adapter row and the bottom bar updated, in that order.
                                        nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                                            selectedApartment,
                                            selectedrateplan, true,
                                            context = requireContext()
                                        )
                                        updateAprtmentAdpaterUi(selectedApartment)
                                        updateCardDataAfterSelection()
                                        val list = mutableListOf<RatePlan>()
                                        list.add(selectedrateplan!!)
                                        var amount: String? = null
                                        // The analytics value follows the current stay option: the
                                        // per-night rate for PerNight, the total-stay rate for
                                        // TotalStay, and 0.00 when neither is set.
                                        if (nativeBookingViewModel.apartmentInfoModel
                                                .selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight
                                        ) {
                                            amount = selectedrateplan?.perNightRate
                                        } else if (nativeBookingViewModel.apartmentInfoModel
                                                .selectedStaySortOptionForRooms == PropertyListSortingOptions.TotalStay
                                        ) {
                                            amount = selectedrateplan?.totalStayRate
                                        }
                                        GoogleAnalytics.getInstance().removeFromCart(
                                            GoogleAnalytics.getInstance().getItemData(
                                                selectedProperty, selectedApartment!!, list,
                                                "remove"
                                            ), nativeBookingViewModel.propertyCurrencyCode ?: "",
                                            amount?.toDouble() ?: 0.00
                                        )
                                    }
                                }
                            })
                    } else {
                        // Removal chosen from the room selection sheet. The count is set to "0" on
                        // the rate plan before the request, and an extra true flag is passed to
                        // handleRoomSelection on success.
                        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                        selectedrateplan?.selectedRoomsCount = "0"
                        nativeBookingViewModel.nativeBookingCart(
                            NativeBookingCartAction.Delete,
                            selectedApartment,
                            selectedrateplan, false,
                            object : NativeBookingCartInterface {
                                override fun onCartResponseReceived(response: NativeBookingBookingCartResponse?) {
                                    super.onCartResponseReceived(response)
                                }

                                override fun isNativeBookingAPISucceeded(success: Boolean) {
                                    // Dismissed before the success check, so the indicator closes
                                    // on failure too.
                                    AsrProgressIndicator.dialogDismiss()
                                    if (success) {
                                        nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                                            selectedApartment,
                                            selectedrateplan, true, true,
                                            context = requireContext()
                                        )
                                        updateAprtmentAdpaterUi(selectedApartment)
                                        updateCardDataAfterSelection()
                                        val list = mutableListOf<RatePlan>()
                                        list.add(selectedrateplan!!)
                                        var amount: String? = null
                                        if (nativeBookingViewModel.apartmentInfoModel
                                                .selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight
                                        ) {
                                            amount = selectedrateplan?.perNightRate
                                        } else if (nativeBookingViewModel.apartmentInfoModel
                                                .selectedStaySortOptionForRooms == PropertyListSortingOptions.TotalStay
                                        ) {
                                            amount = selectedrateplan?.totalStayRate
                                        }
                                        GoogleAnalytics.getInstance().removeFromCart(
                                            GoogleAnalytics.getInstance().getItemData(
                                                selectedProperty, selectedApartment!!, list,
                                                "remove"
                                            ), nativeBookingViewModel.propertyCurrencyCode ?: "",
                                            amount?.toDouble() ?: 0.00
                                        )
                                    }
                                }
                            })
                    }
                } else {
                    // first means the count exceeds the units left for this apartment, and second
                    // means the overall room limit is reached. Only when both are false is the add
                    // sent.
                    val check =
                        nativeBookingViewModel.apartmentInfoModel.checkTotalAllowedRoomsSelection(
                            selectedApartment,
                            selectedrateplan,
                            roomCount
                        )
                    if (check.first) {
                        showPopups(
                            requireContext().getString(R.string.NB_Exceeds_Rooms_Available_message),
                            String.format(
                                requireContext().getString(R.string.NB_Exceeds_Rooms_Available_we_have_n_rooms_left),
                                selectedApartment?.noOfUnitRemaining
                            )
                        )
                    } else if (check.second) {
                        showPopups(
                            requireContext().getString(R.string.NB_Max_Room_Selection_selected_maxinum_number_of_rooms_msg),
                            requireContext().getString(R.string.NB_Max_Room_Selection_remove_other_selection_to_select_this_room_msg)
                        )
                    } else {
                        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                        // The new count is written to the rate plan before the request, so the
                        // cart call carries it.
                        selectedrateplan?.selectedRoomsCount = roomCount
                        nativeBookingViewModel.nativeBookingCart(
                            NativeBookingCartAction.Add,
                            selectedApartment,
                            selectedrateplan,
                            false,
                            object : NativeBookingCartInterface {
                                override fun onCartResponseReceived(response: NativeBookingBookingCartResponse?) {
                                    super.onCartResponseReceived(response)
                                }

                                override fun isNativeBookingAPISucceeded(success: Boolean) {
                                    AsrProgressIndicator.dialogDismiss()
                                    if (success) {
                                        // The request may finish after the fragment has been
                                        // detached. The check keeps requireContext from being
                                        // called without an activity.
                                        if (activity != null) {
                                            nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                                                selectedApartment,
                                                selectedrateplan,
                                                false, context = requireContext()
                                            )
                                            updateAprtmentAdpaterUi(selectedApartment)
                                            updateCardDataAfterSelection()
                                            val list = mutableListOf<RatePlan>()
                                            list.add(selectedrateplan!!)
                                            var amount: Double = 0.00
                                            if (nativeBookingViewModel.apartmentInfoModel
                                                    .selectedStaySortOptionForRooms == PropertyListSortingOptions.PerNight
                                            ) {
                                                amount =
                                                    selectedrateplan?.perNightRate?.toDouble()
                                                        ?: 0.00
                                            } else if (nativeBookingViewModel.apartmentInfoModel
                                                    .selectedStaySortOptionForRooms == PropertyListSortingOptions.TotalStay
                                            ) {
                                                amount =
                                                    selectedrateplan?.totalStayRate?.toDouble()
                                                        ?: 0.00
                                            }
                                            // The reported value is the rate times the room count.
                                            // For example, a per-night rate of 120.0 with count
                                            // "2" logs 240.0, and a null count multiplies by 1.
                                            GoogleAnalytics.getInstance().addToCart(
                                                GoogleAnalytics.getInstance().getItemData(
                                                    selectedProperty, selectedApartment!!,
                                                    list, "add"
                                                ), nativeBookingViewModel.propertyCurrencyCode
                                                    ?: ""
                                                , amount * (selectedrateplan?.selectedRoomsCount?.toInt()
                                                    ?: 1)
                                            )
                                        }
                                    }
                                }
                            })
                    }
                }
            } else {
                // Guest or manage-reservation journey: the selection is kept locally
                if (roomCount == requireContext().getString(R.string.NB_Appartment_List_Remove_Selected_Rooms)) {
                    // Same two removal cases as the cart path, without any server call: a
                    // confirmed delete, or a removal from the sheet that sets the count to "0"
                    // first.
                    if (isFromOnClickDelete == true) {
                        nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                            selectedApartment, selectedrateplan, true, context = requireContext()
                        )
                    } else {
                        selectedrateplan?.selectedRoomsCount = "0"
                        nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                            selectedApartment, selectedrateplan, true, true, context = requireContext()
                        )
                    }
                    updateAprtmentAdpaterUi(selectedApartment)
                    updateCardDataAfterSelection()
                } else {
                    // The local path runs the same room-limit checks and popups as the cart path
                    // before it changes the model.
                    val check =
                        nativeBookingViewModel.apartmentInfoModel.checkTotalAllowedRoomsSelection(
                            selectedApartment,
                            selectedrateplan,
                            roomCount
                        )
                    if (check.first) {
                        showPopups(
                            requireContext().getString(R.string.NB_Exceeds_Rooms_Available_message),
                            String.format(
                                requireContext().getString(R.string.NB_Exceeds_Rooms_Available_we_have_n_rooms_left),
                                selectedApartment?.noOfUnitRemaining
                            )
                        )
                    } else if (check.second) {
                        showPopups(
                            requireContext().getString(R.string.NB_Max_Room_Selection_selected_maxinum_number_of_rooms_msg),
                            requireContext().getString(R.string.NB_Max_Room_Selection_remove_other_selection_to_select_this_room_msg)
                        )
                    } else {
                        selectedrateplan?.selectedRoomsCount = roomCount
                        nativeBookingViewModel.apartmentInfoModel.handleRoomSelection(
                            selectedApartment, selectedrateplan, false, context = requireContext()
                        )
                        updateAprtmentAdpaterUi(selectedApartment)
                        updateCardDataAfterSelection()
                    }
                }
            }
        }
    }


    private fun updateCardDataAfterSelection() {
        // Rebuilds the bottom bar from the shared model. The total is formatted by
        // getAmountString, and the string "0.00" is shown as "0".
        binding.usrcurrencytxt.text =
            Utility.getUserPreferenceCurrency() + " "
        var totalAmountPropertyCurrency =
            nativeBookingViewModel.getAmountString(
                nativeBookingViewModel.apartmentInfoModel
                    .totalAmount
            )

        if (totalAmountPropertyCurrency == "0.00") {
            binding.hotelratevalue.text = "0"
        } else {
            binding.hotelratevalue.text = totalAmountPropertyCurrency
        }
        binding.bookpropertytv.text =
            nativeBookingViewModel.apartmentInfoModel.noOfRoomSelected

        // The number of selected apartment and rate-plan pairs decides which of the visibility
        // cases below applies.
        val selectedRoomCount =
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0

        if (selectedRoomCount > 0) {
            binding.viewselectiontv.visibility = View.VISIBLE
            binding.viewselectiontv.isEnabled = true
            binding.viewselectiontv.setTextColor(Color.parseColor("#87674F"))
            // Selected rooms whose isCartRoomAvailable is false take priority. They hide the list,
            // show the no-longer-available message and disable Book, even when the filtered list
            // is non-empty.
            val unavailableRooms = nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList
                ?.filter {
                    !it.second.isCartRoomAvailable
                }
            unavailableRooms?.let {
                if (!unavailableRooms.isEmpty()) {
                    binding.noDataForAppliedFilterRoommessage.visibility = View.VISIBLE
                    binding.nodataforappliedFilterRoomLayout.visibility = View.VISIBLE
                    binding.scrollview.visibility = View.GONE
                    binding.noDataForAppliedFilterRoommessage.text =
                        context?.getString(R.string.NB_Shopping_Cart_room_you_selected_is_no_longer_available_message)
                    binding.bookbtn.isEnabled = false
                } else {
                    //Filter Empty Case
                    if (nativeBookingViewModel.apartmentInfoModel
                            .filteredApartmentsList.isNullOrEmpty()
                    ) {
                        binding.noDataForAppliedFilterRoommessage.visibility = View.VISIBLE
                        binding.nodataforappliedFilterRoomLayout.visibility = View.VISIBLE
                        binding.scrollview.visibility = View.GONE
                        binding.noDataForAppliedFilterRoommessage.text =
                            context?.getString(R.string.NB_Filter_no_results_found_change_filters_msg)
                        binding.bookbtn.isEnabled = false
                    } else {
                        binding.noDataForAppliedFilterRoommessage.visibility = View.GONE
                        binding.nodataforappliedFilterRoomLayout.visibility = View.GONE
                        binding.scrollview.visibility = View.VISIBLE
                        binding.bookbtn.isEnabled = true
                    }
                }
            }
        } else {
            // With nothing selected, Book stays disabled. When the list is non-empty, the scroll
            // view keeps the visibility set earlier in initializeData.
            if (nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList
                    .isNullOrEmpty()
            ) {
                binding.noDataForAppliedFilterRoommessage.visibility = View.VISIBLE
                binding.nodataforappliedFilterRoomLayout.visibility = View.VISIBLE
                binding.scrollview.visibility = View.GONE
                binding.noDataForAppliedFilterRoommessage.text =
                    context?.getString(R.string.NB_Filter_no_results_found_change_filters_msg)
                binding.bookbtn.isEnabled = false
            } else {
                binding.noDataForAppliedFilterRoommessage.visibility = View.GONE
                binding.nodataforappliedFilterRoomLayout.visibility = View.GONE
                binding.viewselectiontv.visibility = View.GONE
                binding.bookbtn.isEnabled = false
            }
        }
    }

    private fun updateAprtmentAdpaterUi(selectedApartment: Apartments?) {
        // The adapter exists only after a non-empty bind, so the row is reloaded only when the
        // filtered list has items.
        if ((nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList?.size ?: 0) > 0) {
            selectedApartment?.let {
                nativeBookingRoomsListingAdapter.reloadAdapter(
                    it,
                    selectedRoomPosition
                )
            }
        }
    }

    private fun showPopUpForRatePlanDelete(
        selectedApartment: Apartments?,
        selectedRatePlan: RatePlan?
    ) {
        // The flag is set before the dialog is built, so the confirm lambda passes true to
        // RatePlanRoomSelectedDoneButton.
        isFromOnClickDelete = true
        // Declared lateinit so the dismiss lambda can refer to the dialog before it is assigned.
        // The lambda runs only later, after assignment.
        lateinit var asrTwoHandlersPopUpDialog: AsrTwoHandlersPopUpDialog
        val width = (activity?.resources?.displayMetrics?.widthPixels!! * 0.8).toInt()
        val onDismissAction: () -> Unit = { asrTwoHandlersPopUpDialog.getPopUpdialog()?.dismiss() }
        asrTwoHandlersPopUpDialog = AsrTwoHandlersPopUpDialog(
            requireActivity(),
            requireContext().getString(R.string.NB_Room_Deletion_are_you_sure),
            requireContext().getString(R.string.NB_Room_Deletion_selected_rooms_will_be_removed),
            { RatePlanRoomSelectedDoneButton(selectedApartment, selectedRatePlan, requireContext().getString(R.string.NB_Appartment_List_Remove_Selected_Rooms),isFromOnClickDelete)},
            onDismissAction,
            requireContext().getString(R.string.NB_Room_Deletion_confirm),
            requireContext().getString(R.string.NB_Room_Deletion_cancel),
        )
        asrTwoHandlersPopUpDialog.getPopUpdialog()?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        asrTwoHandlersPopUpDialog.showDialog()
    }

    override fun DeleteOptionButton(
        selectedApartment: Apartments?,
        selectedrateplan: RatePlan?,
        roomcount: String?
    ) {
        // The room count from the callback is not used. A confirmation always comes first, and
        // confirming removes all rooms of that rate plan.
        showPopUpForRatePlanDelete(selectedApartment, selectedrateplan)
    }

    override fun DismissAnnouncementLayout(dismissLayout: Boolean) {
        // true hides the announcement banner and false shows it again.
        if (dismissLayout) {
            binding.nativeBookingAnnouncementBanner.announcementbannerparentlayout.visibility =
                View.GONE
        } else {
            binding.nativeBookingAnnouncementBanner.announcementbannerparentlayout.visibility =
                View.VISIBLE
        }
    }

    override fun RefreshOnDeleteSelectedRooms() {
        // Starts a fresh filter request, then reapplies the current filters and rebinds the
        // screen.
        callFilterApi()
        reloadPropertiesUI()
    }

    override fun GoToRoomsDetailsFragment(selectedApartment: Apartments?) {
        (requireActivity() as MainActivity).addFragment(
            NativeBookingRoomDetailsFragment.newInstance(
                nativeBookingViewModel,
                selectedApartment
            )
        )
    }

    override fun GotoGalleryView(galleryList: List<GalleryDetails>?) {
        val intent = Intent(getActivity(), NativeBookingGalleryViewActivity::class.java)
        var imageUrls: MutableList<String> = mutableListOf()
        // Each gallery path is prefixed with the base image URL. A null or empty gallery sends an
        // empty JSON array.
        if(!galleryList.isNullOrEmpty()){
            for (galleryImage in galleryList) {
                imageUrls.add(AsrConfigurationUrls.nativeBookingImageUrls + galleryImage.path)
            }}
        // The URL list travels as a JSON string under "ImagesList". The activity is started with
        // request code 500.
        intent.putExtra("ImagesList", Gson().toJson(imageUrls))
        startActivityForResult(
            intent,
            500
        )
    }

    override fun ReloadPropertyThumbnailImage() {

    }

    override fun SetBookButtonText() {
        // Runs from observers and asynchronous callbacks, so it does nothing once the fragment has
        // no activity.
        if (activity != null) {
            if (nativeBookingViewModel.getLoginType() == LoginType.RegisteredUser) {
                binding.bookbtn.text = getString(R.string.NB_View_Room_Selection_book)
            } else {
                // Users who are not registered see the copywrite label when it is non-empty and
                // the default Book text otherwise.
                binding.bookbtn.text =
                    if (!guestJourney?.Guest_Journey_Join_Book.isNullOrEmpty()) {
                        guestJourney?.Guest_Journey_Join_Book
                    } else {
                        getString(R.string.NB_View_Room_Selection_book)
                    }
            }
        }
    }

    override fun CallApartmentApi() {
        // Skipped when the fragment is not attached. Otherwise the apartments for the stored
        // property code are reloaded.
        if (isAdded) {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            val id = nativeBookingViewModel.selectedPropertyCode
            nativeBookingViewModel.getApartmentList(
                context = requireContext(), propertyCode = id
            ).observe(viewLifecycleOwner) { it ->
                AsrProgressIndicator.dialogDismiss()
                // A non-null result replaces the search result in the shared model and is
                // processed with the booking-cart flag. The screen is then rebuilt through
                // initializeData.
                it?.let { bookingSearchResultResponse ->
                    nativeBookingViewModel.apartmentInfoModel
                        .bookingSearchResultResponse = bookingSearchResultResponse
                    nativeBookingViewModel.processPropertyList(
                        requireContext(),
                        isNoRateAvailable = false,
                        isFromBookingCart = true
                    )
                    initializeData()
                }
            }
        }
    }

    private fun updateFilterCount() {
        // The badge shows the number of selected filters, for example "3", and is hidden when
        // there are none.
        if (!nativeBookingViewModel.apartmentInfoModel.selectedFilters.isEmpty()) {
            binding.filtercount.text =
                nativeBookingViewModel.apartmentInfoModel.selectedFilters.size.toString()
            binding.filtercount.visibility = View.VISIBLE
        } else
            binding.filtercount.visibility = View.GONE
    }



    override fun reloadPropertiesUI() {
        // With no filters selected, the filtered list is first reset to empty, and then
        // filterApartmentList recomputes it from the shared model before the rebind.
        if (nativeBookingViewModel.apartmentInfoModel.selectedFilters.isEmpty()) {
            nativeBookingViewModel.apartmentInfoModel.filteredApartmentsList = ArrayList()
        }
        nativeBookingViewModel.apartmentInfoModel.filterApartmentList()
        initializeData()
    }

    override fun updateAppliedCodeValues(
        userSelectedCodeType: NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<NativeBookingErrorScreen?, String?>?
    ) {
    }

    override fun updateDestinationSelection(
        nativebookingpref: NativeBookingSearchDestination,
        selectedDestination: NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {

    }

    override fun updateDestinationAndFilterData(
        nativebookingpref: NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {

    }

    override fun updateFilterChangeUi() {

    }

   /**
    * fromVoucherOrManage defaults to false. A non-null result is parsed into the model first. True
    * continues in handleVoucherFlowResponse, and false opens the summary and payment screen with
    * this fragment as its callback.
    */
   private fun callPriceDistributionAPI(fromVoucherOrManage: Boolean = false) {
        nativeBookingViewModel.priceDistribution().observe(viewLifecycleOwner) {
            it?.let {
                nativeBookingViewModel.parsePriceDistributionResponse(it, nativeBookingViewModel)
                if(fromVoucherOrManage){
                    handleVoucherFlowResponse()
                }else{
                (requireActivity() as MainActivity).addFragment(NativeBookingSummaryPaymentFragment.newInstance(false,null, null, this))}
            }
        }
    }
    companion object {
        /**
         * Creates the fragment with no listener and isFromDiscover false.
         */
        @JvmStatic
        fun newInstance(): NativeBookingRoomsListingFragment {
            return NativeBookingRoomsListingFragment()
        }
        @JvmStatic
        fun newInstance(listenerNB: INativeBookingSearchListFragment?, isFrom: Boolean = false): NativeBookingRoomsListingFragment {
            val fragment = NativeBookingRoomsListingFragment()
            fragment.listener = listenerNB
            fragment.isFromDiscover = isFrom
            return fragment
        }
    }

}
