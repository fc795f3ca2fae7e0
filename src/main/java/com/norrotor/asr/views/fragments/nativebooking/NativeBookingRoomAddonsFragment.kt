/*
 * Shows the add-ons for every room selected in the booking and lets the user pick, remove or clear
 * them before moving on to the summary and payment step. All booking state lives in an
 * activity-scoped NativeBookingViewModel, so this screen, the add-on detail screens it opens and
 * the summary screen all read and change the same room and add-on lists. Each room gets an
 * inflated row with its own RecyclerView adapter. Any change to a selection removes and rebuilds
 * every row, then recomputes the totals through handleAddOnSelection. Leaving the screen runs the
 * journey-specific voucher or modified-reservation checks and then a price distribution request
 * before the summary fragment is pushed.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.NavigationScreen
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.INativeBookingAddOnsAdapter
import com.norrotor.asr.adapters.nativebooking.NativeBookingSelectionAddonsListItemAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingRoomAddOnsFragmentBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.INativeBookingSummaryPaymentFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment

/**
 * Besides being a fragment, it is the callback target for the add-ons list adapter and for the
 * breakfast, cleaning and airport detail screens, which call back into it so the rows and totals
 * can be rebuilt.
 */
class NativeBookingRoomAddonsFragment : ASRBaseFragment(), INativeBookingAddOnsAdapter,
    IBreakfastAddOnsFragment, INativeBookingAirportAddonsFragment,
    com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment, IBackButtonClicked {

    /**
     * Inflated once in onCreateView. Every later view update goes through it, so none of the
     * update methods may run before onCreateView.
     */
    lateinit var binding: NativeBookingRoomAddOnsFragmentBinding
    /**
     * Reassigned for each room row built in addAddonsData, so after a rebuild it holds the adapter
     * of the last room.
     */
    lateinit var adapter: NativeBookingSelectionAddonsListItemAdapter
    /**
     * Starts false. It is read from the IS_MANAGE_ADDONS argument written by newInstance in
     * onCreate, and afterwards changes only through updateAddonFlag.
     */
    private var isManageAddons = false
    /**
     * One (roomIndex, isOpen) pair per selected room, filled with false in initializeData. The
     * dropdown click handlers then overwrite the entry at the room's index.
     */
    private val isDropDownOpened = mutableListOf<Pair<Int, Boolean>>()
    private var mView: View? = null
    /**
     * Set only by the three-argument newInstance, equal to isManageAddons. It is not stored in the
     * arguments Bundle, so it lives only in the field. When true, Next simply goes back and onStop
     * runs the summary refresh.
     */
    private var isFromSummaryScreen = false
    var summaryPaymentListener: INativeBookingSummaryPaymentFragment? = null
    var roomListener: INativeBookingRoomsListingFragment? = null
    lateinit var nativeBookingViewModel: NativeBookingViewModel
    /**
     * Copied from the view model each time a room row is built and handed on to that row's
     * adapter.
     */
    private var journeyType: NativeBookingJourneyType? = null

    companion object {
        private const val IS_MANAGE_ADDONS = "isManageAddons"

        /**
         * Creates the screen without listeners, so isFromSummaryScreen stays false and Next takes
         * the forward navigation path.
         */
        fun newInstance(isManageAddons: Boolean): NativeBookingRoomAddonsFragment {
            val fragment = NativeBookingRoomAddonsFragment()
            val args = Bundle()
            args.putBoolean(IS_MANAGE_ADDONS, isManageAddons)
            fragment.arguments = args
            return fragment
        }
        /**
         * Used when the screen is opened from the summary. Here the same boolean both goes into
         * the arguments and marks the screen as opened from the summary, and the two listeners are
         * kept for the callbacks made on stop and on navigation.
         */
        fun newInstance(
            isManageAddons: Boolean,
            summaryPaymentListener: INativeBookingSummaryPaymentFragment?,
            roomListener: INativeBookingRoomsListingFragment?
        ): NativeBookingRoomAddonsFragment {
            val fragment = NativeBookingRoomAddonsFragment()
            val args = Bundle()
            args.putBoolean(IS_MANAGE_ADDONS, isManageAddons)
            fragment.arguments = args
            fragment.isFromSummaryScreen = isManageAddons
            fragment.summaryPaymentListener = summaryPaymentListener
            fragment.roomListener = roomListener
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate, so the base fragment already has it while
        // it creates itself.
        setScreenName(NativeBookingRoomAddonsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A missing Bundle or a missing key both give false.
        isManageAddons = arguments?.getBoolean(IS_MANAGE_ADDONS, false) ?: false

    }
    override fun onStop() {
        super.onStop()
        // Only a screen opened from the summary does work on stop. The first-argument newInstance
        // never sets this flag, so it does nothing here.
        if(isFromSummaryScreen) {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            // In the vouchers journey with a cash discount voucher applied, the voucher is
            // revalidated. When the response arrives, it is applied to the view model and
            // goToSummaryPaymentScreen runs a price distribution request and pushes a fresh
            // summary fragment.
            if (nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromVouchers) {

                if (nativeBookingViewModel.voucherInfoModel?.isCashDiscountVoucherCodeApplied == true) {
                    nativeBookingViewModel.voucherInfoModel?.validateRedeemableVoucherAsync(
                        nativeBookingViewModel,
                        nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.voucherCode,true
                    )?.observe(
                        viewLifecycleOwner
                    ) { redeemResponse ->
                        AsrProgressIndicator.dialogDismiss()
                        nativeBookingViewModel.voucherInfoModel?.handleRedeemResponse(
                            redeemResponse, nativeBookingViewModel,true
                        )
                        goToSummaryPaymentScreen()
                    }

                }
            }
            // In the manage reservation journey with a cash discount voucher, the reservation is
            // re-priced through callModifiedBookingDetails, which updates the voucher figures
            // before its own navigation.
            if (nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
                if (nativeBookingViewModel.voucherInfoModel?.isCashDiscountVoucherCodeApplied == true) {
                    callModifiedBookingDetails()
                }
            }
            // Runs straight away, before any of the asynchronous responses above arrive. The
            // summary listener is then asked to refresh its add-on selection from the shared view
            // model.
            AsrProgressIndicator.dialogDismiss()
            summaryPaymentListener?.updateAddOnsSelection()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first pass inflates the binding, fetches the activity-scoped view model and then
        // wires the views before loading data. initializeData needs both the binding and the view
        // model.
        if(mView == null) {
            binding = NativeBookingRoomAddOnsFragmentBinding.inflate(inflater,container,false)
            nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            initializeView()
            initializeData()
            return binding.root
        }
        else{
           return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches the same activity-scoped instance that onCreateView already stored.
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]

    }

    /**
     * Clears every room row and inflates them again from the view model, so each row's count badge
     * and adapter reflect the current selections. The first room's dropdown is opened again on
     * each rebuild.
     */
    private fun updateAllTheViews() {
        binding.filteradditionlinlayout.removeAllViews()
        initializeAddonsData()

    }

    private fun initializeView() {
        binding.topbarlayout1.titleText.text = getString(R.string.NB_Add_On_select_add_ons)
        binding.topbarlayout1.clearAllText.text = getString(R.string.NB_Add_On_clear_all)
        // Back arrow and Next, when opened from the summary, both go through the activity's back
        // dispatcher.
        binding.topbarlayout1.imageView1.setOnClickListener { onBackClicked() }
        binding.nextbtn.setOnClickListener {
            nextButtonClick()
        }
        binding.topbarlayout1.clearAllText.setOnClickListener {
            clearAllTextViewClick()
        }
        // The trailing space separates the currency code from the amount shown next to it.
        binding.usrcurrencytxt.text = Utility.getUserPreferenceCurrency() + " "
    }

    private fun initializeData() {
        // Totals are computed first, so the amount, count and hotel rate views below show values
        // that match the current selections.
        nativeBookingViewModel.addOnsInfoModel.handleAddOnSelection(isManageAddons,nativeBookingViewModel)
        binding.amountvaltext.text = (nativeBookingViewModel.addOnsInfoModel.displayTotalAmountForAddOnsWithCurrency)
        binding.addonsvaltext.text = nativeBookingViewModel.addOnsInfoModel.noOfAddOnsSelected
        if(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList != null){
            // A null or empty room list adds no dropdown entries.
            repeat(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0) {
                isDropDownOpened.add(Pair(it,false))
            }
        }

        initializeAddonsData()

        binding.hotelratevalue.text = (nativeBookingViewModel.addOnsInfoModel.totalAmount)
        // Clear all is enabled as soon as one room has a selected add-on, and the loop stops
        // there. For counts [0, 2, 0], index 0 disables it, index 1 enables it and breaks. With no
        // rooms the loop never runs and the button keeps its layout state.
        for (index in 0 until (nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0)) {
            if ((nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(index)?.second?.selectedAddOnsCount ?: 0) > 0){
                binding.topbarlayout1.clearAllText.isEnabled = true
                binding.topbarlayout1.clearAllText.isClickable = true
                break
            }
            else{
                binding.topbarlayout1.clearAllText.isEnabled = false
                binding.topbarlayout1.clearAllText.isClickable = false
            }
        }
        // Only has an effect in the manage reservation journey.
        enableDisableNextButton()
    }

    private fun initializeAddonsData() {
        repeat(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0){
            addAddonsData(it)
        }
    }
    /**
     * Skipped when the fragment is no longer attached, because the inflater and strings need the
     * activity.
     */
    private fun addAddonsData(pos : Int) {
        if (isAdded) {
            val inflater = LayoutInflater.from(requireActivity())
            val customview: View =
                inflater.inflate(R.layout.native_booking_add_ons_list_item, null)
            val recyclerView = customview.findViewById<RecyclerView>(R.id.filterListItemRecyclerView)
            val roomnotxt = customview.findViewById<AsrCustomTextView>(R.id.roomnoTextView)
            val roomtypetxt = customview.findViewById<AsrCustomTextView>(R.id.roomTypeTextView)
            val dropimage = customview.findViewById<ImageView>(R.id.FilterHeaderDownArrow)
            val selectedcounttxt = customview.findViewById<AsrCustomTextView>(R.id.FilterSelectedCount)
            // Room numbers are shown from 1, so pos 0 is labelled as room 1.
            roomnotxt.text = String.format(getString(R.string.NB_Add_On_room_number),pos +1)
            roomtypetxt.text = nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(pos)?.first?.apartmentName
            // Counts the add-ons flagged as selected for this room. If the room's add-on list is
            // null, the badge keeps its inflated visibility.
            val selectedcount = nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(pos)?.second?.addOnList?.filter { it.isAddOnSelected }?.size
            if (selectedcount != null) {
                if (selectedcount > 0){
                    selectedcounttxt.visibility = View.VISIBLE
                    selectedcounttxt.text = selectedcount.toString()
                }
                else{
                    selectedcounttxt.visibility = View.GONE
                }
            }
            dropimage.setClickable(true)
            // The image's id is replaced by the room index, so the click handler can use view.id
            // as the index into isDropDownOpened.
            dropimage.id = pos

            // Toggles this room's list and arrow icon, then rechecks whether the expand hint is
            // still needed now that the content height has changed.
            dropimage.setOnClickListener { view->
                if(recyclerView.isVisible) {
                    isDropDownOpened[view.id] = Pair(view.id, false)
                    recyclerView.visibility = View.GONE
                    dropimage.setImageResource(R.drawable.buy_voucher_drop_down_arrow)
                }
                else{
                    isDropDownOpened[view.id] = Pair(view.id, true)
                    recyclerView.visibility = View.VISIBLE
                    dropimage.setImageResource(R.drawable.buy_voucher_drop_up_arrow)
                }
                showExpandImageView()
            }
            // Nested scrolling is off so the outer NestedScrollView does all the scrolling for the
            // stacked room lists.
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setLayoutManager(LinearLayoutManager(requireActivity()))
            journeyType = nativeBookingViewModel.NBJourneyType
            adapter = NativeBookingSelectionAddonsListItemAdapter(
                requireActivity(),
                nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(pos)?.second?.addOnList,
                nativeBookingViewModel.apartmentInfoModel
                    .displaySelectedRoomsList?.get(pos)?.first?.maxOccupancy  ?:"",
                this
            )
            adapter.nativeBookingJourneyType = journeyType
            recyclerView.setAdapter(adapter)
            binding.filteradditionlinlayout.addView(customview)
            // Only the first room starts expanded. A programmatic click opens it, and this runs
            // after its row has been added to the container.
            if(pos==0){
                dropimage.performClick()
            }


        }
    }
    /**
     * The expand hint shows only when the content fits without scrolling. Any error is logged and
     * the hint is left as it was.
     */
    private fun showExpandImageView(){
        try {
            if(nestedScrollViewCanScroll()){
                binding.expanddropimgae.visibility = View.GONE
            }
            else{
                binding.expanddropimgae.visibility = View.VISIBLE
            }
        }
        catch (e : Exception){
            ASRLoger.writeLine(
                Log.INFO,
                "Addon Fragment ", e.printStackTrace().toString()
            )
        }
    }
    private fun nestedScrollViewCanScroll(): Boolean {
        try {
            // A direction of 1 checks for room to scroll down and -1 checks for room to scroll up.
            // Either one counts as scrollable.
            if(binding.nestedscroll.canScrollVertically(1) || binding.nestedscroll.canScrollVertically(-1))
                return true
            else
                return false
        }
        catch (e : Exception){
            return false
        }
    }
    /**
     * Each add-on in each room goes through resetAddOn, including unselected ones. Every call also
     * rebuilds all rows and recomputes the totals.
     */
    private fun clearAllTextViewClick(){
        repeat(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0) {
            nativeBookingViewModel.apartmentInfoModel
                .displaySelectedRoomsList?.get(it)?.second?.addOnList?.forEach {element ->
                    resetAddOn(element)
                }
        }

    }
    private fun nextButtonClick() {

        // When opened from the summary, Next just returns there. The summary listener is refreshed
        // later in onStop.
        if(isFromSummaryScreen){
            onBackClicked()

        }
        else {

            // The manage reservation journey with a cash discount re-prices the modified booking
            // first. Without a cash discount, it asks the view model whether a popup must be shown
            // before moving on.
            if (nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
                if (nativeBookingViewModel.voucherInfoModel?.isCashDiscountVoucherCodeApplied == true) {
                    // Adding Cash Discount Flow
                    callModifiedBookingDetails()

                }
                else{
                    val response = nativeBookingViewModel.showPopUpOnModifyReservationClick(nativeBookingViewModel)
                    if(response.showPopup){
                        // Navigation only continues when the user confirms and the response names
                        // NextScreen. Any other target simply closes the dialog and keeps the user
                        // on this screen.
                        DialogGenericMessage(requireActivity())
                            .setTitle(
                                response.popupTitle?:""
                            )
                            .setMessage(
                                response.popupMessage?:""
                            )
                            .setButtonMessage(getString(R.string.Go_green_ok))
                            .addPositiveCallback {
                                if (response.navigationScreen == NavigationScreen.NextScreen){
                                    goToSummaryPaymentScreen()
                                }
                            }.show()
                    }
                    else{
                        goToSummaryPaymentScreen()
                    }
                }
            } else if (nativeBookingViewModel.NBJourneyType != NativeBookingJourneyType.BookingFromVouchers) {
                if (nativeBookingViewModel.voucherInfoModel?.selectedVoucher != null) {
                    handleBookingFromVouchersOnNextClick()
                }
                else {
                    goToSummaryPaymentScreen()

                }
            }
            else {
                handleBookingFromVouchersOnNextClick()
            }
        }
        // A breadcrumb is traced for each add-on of each room, whichever branch ran above. For
        // example, two rooms with three add-ons each give six events, and each one records the
        // member id, title, description and selection flag.
        if (nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.isNotEmpty() == true) {
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.forEach {

                if (it.second.addOnList?.isNotEmpty() == true) {
                    it.second.addOnList?.forEach { addOnList ->

                        val map: MutableMap<String, String> =
                        mutableMapOf(
                            "memberId" to (UserInfoSingleTon.getInfo().profile.memberId?:"").toString(),
                            "displayTitle" to (addOnList.displayTitle?:"").toString(),
                            "displayDescription" to (addOnList.displayDescription?:"").toString(),
                            "addOnSelected" to addOnList.isAddOnSelected.toString(),
                        )
                                    AsrNewRelicEvent.traceBreadCrumb(
                                        "Tapped on Next button of NativeBookingRoomAddonsFragment",
                                        map.toMap()
                                    )
                            }
                    }
                }
            }
       }

    /**
     * Re-prices the modified reservation behind a progress indicator. A null result only dismisses
     * the indicator and leaves the user on this screen.
     */
    private fun callModifiedBookingDetails() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        nativeBookingViewModel.modifyReservation().observe(viewLifecycleOwner){
            modifiedBookingDetails ->
            AsrProgressIndicator.dialogDismiss()
            if(modifiedBookingDetails!=null) {
                // The selected voucher takes on the re-priced discount and points. A missing
                // discount is stored as the string of 0.00, which is "0.0". The minimum spend
                // comes from the view model's modifyReservation value, with 0.0 as the fallback,
                // before the redeemable points are recalculated.
                if(nativeBookingViewModel.voucherInfoModel?.selectedVoucher != null) {
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.discountedAmount =
                        (modifiedBookingDetails.discountedAmount
                            ?: 0.00).toString()
                    nativeBookingViewModel.voucherInfoModel
                        ?.selectedVoucher?.totalRedeemablePoints =
                        modifiedBookingDetails.totalRedeemablePoints
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.minSpent =
                        nativeBookingViewModel.modifyReservation?.minSpendAmount ?: 0.0
                    nativeBookingViewModel.getRedeemablePoints(nativeBookingViewModel)
                }
                // After the voucher update, the same popup check as in nextButtonClick decides
                // whether the summary opens at once or only after the user confirms.
                val response = nativeBookingViewModel.showPopUpOnModifyReservationClick(nativeBookingViewModel)
                if(response.showPopup){
                    DialogGenericMessage(requireActivity())
                        .setTitle(
                            response.popupTitle?:""
                        )
                        .setMessage(
                            response.popupMessage?:""
                        )
                        .setButtonMessage(getString(R.string.Go_green_ok))
                        .addPositiveCallback {
                            if (response.navigationScreen == NavigationScreen.NextScreen){
                                goToSummaryPaymentScreen()
                            }
                        }.show()
                }
                else{
                    goToSummaryPaymentScreen()
                }
            }
        }
    }


    /**
     * With a cash discount applied, the voucher is revalidated before going to the summary. The
     * selected voucher's code is used, or voucherModal's code when the selected one has none.
     * Without a cash discount it goes straight to the summary.
     */
    private fun handleBookingFromVouchersOnNextClick() {

        if (nativeBookingViewModel.voucherInfoModel?.isCashDiscountVoucherCodeApplied == true) {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            nativeBookingViewModel.voucherInfoModel?.validateRedeemableVoucherAsync(
                nativeBookingViewModel,
                if(nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.voucherCode != null){
                    nativeBookingViewModel.voucherInfoModel?.selectedVoucher?.voucherCode
                }
                else {
                    nativeBookingViewModel.voucherModal?.voucherCode
                }, true
            )?.observe(
                viewLifecycleOwner
            ) { redeemResponse ->
                AsrProgressIndicator.dialogDismiss()
                nativeBookingViewModel.voucherInfoModel?.handleRedeemResponse(
                    redeemResponse, nativeBookingViewModel,true
                )
                goToSummaryPaymentScreen()
            }

        }
        else{
            goToSummaryPaymentScreen()
        }
    }

    /**
     * Every forward path, including the one run from onStop, reaches the summary through this
     * price distribution request.
     */
    fun goToSummaryPaymentScreen(){
        callPriceDistributionAPI()
    }


    /**
     * Only the manage reservation journey gates Next on add-on errors. In other journeys the
     * button keeps whatever state it already has.
     */
    private fun enableDisableNextButton() {
        if(nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation)
            binding.nextbtn.isEnabled =
            !isAddOnErrorExistInList()
    }

    private fun isAddOnErrorExistInList(): Boolean {
        // Only the first room's add-ons are checked. Any add-on with a non-blank not-available
        // message disables Next.
        return this.nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.addOnList?.any {
            !it.addOnNotAvailableErrMsg.isNullOrBlank()
        }?:false
    }

    /**
     * Routes by pricing type name, ignoring case. PerStay with a non-empty airport transfer
     * grouping key opens the airport screen. Any other PerStay or a PerNight add-on opens the
     * cleaning screen. Every other pricing type opens the daily breakfast screen.
     */
    override fun callAddOnsDetailsFromScreen(addOnList: AddOnList, index: Int,maxOccupancyCount : String) {
        if(addOnList.pricingType.name.lowercase() == "PerStay".lowercase() && nativeBookingViewModel.addOnsInfoModel.airportTransferGroupingKey(addOnList.serviceInventoryCode).isNotEmpty()){
            navigateToAirportAddOnDetails(addOnList)
        }
        else if(addOnList.pricingType.name.lowercase() == "PerStay".lowercase() || addOnList.pricingType.name.lowercase() == "PerNight".lowercase()){
            navigateToCleaningAddOns(addOnList ,index)
        }
        else {
            navigateToDailyBreakfastAddOns(addOnList,maxOccupancyCount ,index)
        }
    }

    private fun navigateToDailyBreakfastAddOns(addOns: AddOnList,maxOccupancyCount : String, position: Int) {
        // A tap on an add-on that is already selected removes it from the analytics cart at its
        // current amount and then resets it. A tap on an unselected add-on opens its detail screen
        // instead.
        if (addOns.isAddOnSelected) {
            // The cart removal is reported before resetAddOn sets the amount to zero, so it logs
            // the amount the add-on had.
            GoogleAnalytics.getInstance()
                .removeFromCart(GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel, addOns, "remove"),nativeBookingViewModel.propertyCurrencyCode?:"",addOns.addOnLineItemAmount.toDouble())
            resetAddOn(addOns)
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingDailyBreakfastAddonsFragment.newInstance(
                    addOns, maxOccupancyCount,this,position
                )
            )
        }
    }

    private fun navigateToCleaningAddOns(addOns: AddOnList, position: Int) {
        if (addOns.isAddOnSelected) {
            GoogleAnalytics.getInstance()
                .removeFromCart(GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel, addOns, "remove"),nativeBookingViewModel.propertyCurrencyCode?:"",addOns.addOnLineItemAmount.toDouble())
            resetAddOn(addOns)
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingCleaningServiceAddonsFragment.newInstance(
                    addOns,position, this
                )
            )
        }
    }

    private fun navigateToAirportAddOnDetails(addOns: AddOnList) {
        if(addOns.isAddOnSelected) {
            GoogleAnalytics.getInstance()
                .removeFromCart(GoogleAnalytics.getInstance().getAddOnCartData(nativeBookingViewModel, addOns, "remove"),nativeBookingViewModel.propertyCurrencyCode?:"",addOns.addOnLineItemAmount.toDouble())
            resetAddOn(addOns)
        }
        else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingAirportAddonsFragment.newInstance(
                    addOns,this
                )
            )
        }
    }

    /**
     * In the manage reservation journey, an add-on with no error message is deleted through the
     * add-ons model against the first room's list, and Next is re-evaluated. Add-ons with an error
     * message, and those in every other journey, are cleared locally with their flag off and both
     * amounts set to "0". All rows and totals are rebuilt afterwards.
     */
    private fun resetAddOn(addOns: AddOnList) {
        if(nativeBookingViewModel.NBJourneyType == NativeBookingJourneyType.BookingFromManageReservation){
            if (addOns.addOnNotAvailableErrMsg.isNullOrEmpty()){
                nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.addOnList?.let {
                    nativeBookingViewModel
                        .addOnsInfoModel.
                            deleteAddOn(it, addOns, isManageAddons,nativeBookingViewModel)
                }
                enableDisableNextButton()
            }
            else {
                addOns.isAddOnSelected = false
                addOns.addOnLineItemAmount = "0"
                addOns.addOnLineItemAmountPropertyCurrency = "0"
            }
        }
        else {
            addOns.isAddOnSelected = false
            addOns.addOnLineItemAmount = "0"
            addOns.addOnLineItemAmountPropertyCurrency = "0"
        }
        updateAllTheViews()
        updateViews()
    }

    /**
     * Recomputes the totals with the current manage flag and refreshes the summary texts and the
     * clear-all state.
     */
    private fun updateViews() {
        nativeBookingViewModel.addOnsInfoModel.handleAddOnSelection(isManageAddons, nativeBookingViewModel)
        binding.amountvaltext.text = (nativeBookingViewModel.addOnsInfoModel.displayTotalAmountForAddOnsWithCurrency).toString()
        binding.addonsvaltext.text = (nativeBookingViewModel.addOnsInfoModel.noOfAddOnsSelected).toString()
        binding.hotelratevalue.text = (nativeBookingViewModel.addOnsInfoModel.totalAmount)
        if(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!=null) {
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!
                .forEach {

                    if (it.second.selectedAddOnsCount > 0) {
                        binding.topbarlayout1.clearAllText.isEnabled = true
                        binding.topbarlayout1.clearAllText.isClickable = true
                        // Returns from updateViews itself at the first room that has a selected
                        // add-on. Nothing follows the loop, so the effect is the same as a break.
                        return
                    } else {
                        binding.topbarlayout1.clearAllText.isEnabled = false
                        binding.topbarlayout1.clearAllText.isClickable = false
                    }
                }
        }
    }

    private fun updateViewsAfterRoomDelete() {
        // Always computes the totals in manage mode, whatever isManageAddons holds.
        nativeBookingViewModel.addOnsInfoModel.handleAddOnSelection(true, nativeBookingViewModel)
        binding.amountvaltext.text = (nativeBookingViewModel.addOnsInfoModel.displayTotalAmountForAddOnsWithCurrency).toString()
        binding.addonsvaltext.text = (nativeBookingViewModel.addOnsInfoModel.noOfAddOnsSelected).toString()
        binding.hotelratevalue.text = (nativeBookingViewModel.addOnsInfoModel.totalAmount)
        for (index in 0 until (nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.size ?: 0)) {
            if ((nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(index)?.second?.selectedAddOnsCount ?: 0) > 0){
                binding.topbarlayout1.clearAllText.isEnabled = true
                binding.topbarlayout1.clearAllText.isClickable = true
                break
            }
            else{
                binding.topbarlayout1.clearAllText.isEnabled = false
                binding.topbarlayout1.clearAllText.isClickable = false
            }
        }
    }

    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Called after a room is removed elsewhere, so the rows and totals are rebuilt in manage mode.
     */
    override fun refreshAddOnsSelectionData() {
        updateAllTheViews()
        updateViewsAfterRoomDelete()
    }

    /**
     * Only stores the flag and recomputes the selection. The visible rows and totals change at the
     * next rebuild.
     */
    override fun updateAddonFlag(flagValue: Boolean) {
        isManageAddons = flagValue
        nativeBookingViewModel.addOnsInfoModel.handleAddOnSelection(isManageAddons, nativeBookingViewModel)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Callback from the breakfast and cleaning detail screens. The amount and position are
     * ignored, and the view model is read again instead.
     */
    override fun updateAddonsFragment(totalAmount: String?, position: Int?) {
        updateAllTheViews()
        updateViews()

    }

    /**
     * Callback from the airport detail screen, handled the same way with its amount argument
     * ignored.
     */
    override fun updateAirportAddons(totalAmount: String?) {
        updateAllTheViews()
        updateViews()

    }

    /**
     * A null response only dismisses the indicator. A valid one is parsed into the view model and
     * then the summary fragment is pushed, with this fragment passed twice as a listener along
     * with the room listener.
     */
    private fun callPriceDistributionAPI() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        nativeBookingViewModel.priceDistribution().observe(viewLifecycleOwner){
            priceDistributionResponse->
            AsrProgressIndicator.dialogDismiss()
            if(priceDistributionResponse != null){
                nativeBookingViewModel.parsePriceDistributionResponse(priceDistributionResponse ,nativeBookingViewModel)
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSummaryPaymentFragment.newInstance(
                        true,this,this,roomListener
                    )
                )
            }

        }
    }

}
