package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment, BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix, INativeBookingGuestFlowInterface {

    private var nativeBookingViewModel: NativeBookingViewModel? = null
    private var roomMaxCountValue = 1
    private var maxAdultsAllowed: Int = 0
    private var maxChildrenAllowed: Int = 0
    private var adultMaxCountValue = 1
    private var childrenMaxCountValue = 0
    private var isEditMode: Boolean = false
    private lateinit var isFrom: String
    private var selectedDestination: String? = null
    private var selectedVoucherModal: VoucherModal? = null
    private var isFromVoucher: Boolean = false
    var isBackFromNoRoomAvailable = false

    private fun initializeData() {
        if (!isAdded) return

        // isFrom is lateinit and may never be set; only the offers journey skips the date and
        // destination summary.
        if (!this::isFrom.isInitialized || isFrom != "BookingFromOffers") {
            // Falls back to a default pattern when the user's language has no configured date
            // format.
            var dateFormat = AsrConfig.nativeBookingDates[Utility.getUserPreferenceLanguage()] ?: "ddd, dd MMM"
            var checkinDate = Utility.getFormattedDate(nativeBookingViewModel?.checkInDate.toString(), "yyyy-MM-dd", dateFormat)
            var checkoutDate = Utility.getFormattedDate(nativeBookingViewModel?.checkoutDate.toString(), "yyyy-MM-dd", dateFormat)
            binding.datesValueTV.text = "$checkinDate - $checkoutDate"
            // In edit mode the dates already held by the view model are kept rather than
            // re-applied.
            if (!isEditMode) {
                handleDatesSelectionForModelParameter()
            }
            binding.destinationValueTV.text =
                nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
        }

        binding.showresultsBtn.setOnClickListener {
            showResultsButtonClick()
        }

        var maxBookingConfiguration =
            nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)
        maxBookingConfiguration?.let {
            // Missing or non-numeric limits become 0, which leaves the matching plus button
            // untouched below.
            childrenMaxCountValue = it.maxNoOfChild?.toIntOrNull() ?: 0
            roomMaxCountValue = it.maxNoOfApartment?.toIntOrNull() ?: 0
            adultMaxCountValue = it.maxNoOfAdult?.toIntOrNull() ?: 0

            // Vouchers other than cash or discount ones, and bookings from a managed reservation, allow a single room
            if (nativeBookingViewModel != null && (selectedVoucherModal != null && isFromVoucher == true) && (nativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == false)) {
                roomMaxCountValue = 1
            } else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                roomMaxCountValue = 1
            }

        }

        // Rooms cannot go below 1, so the minus button is disabled at that count.
        if (nativeBookingViewModel?.selectedNoOfRoomsDroid == 1) {
            binding.roomscountText.setText("1")
            binding.roomsminusbutton.isEnabled = false
        } else {
            binding.roomscountText.setText(nativeBookingViewModel?.selectedNoOfRoomsDroid.toString())
        }

        // Adults bottom out at 1; at 2 a decrement is still allowed.
        if (nativeBookingViewModel?.selectedNoOfAdultsDroid == 2) {
            binding.adultscountText.setText("2")
            binding.adultsminusbutton.isEnabled = true
        } else {
            binding.adultscountText.setText(nativeBookingViewModel?.selectedNoOfAdultsDroid.toString())
            if (nativeBookingViewModel?.selectedNoOfAdultsDroid == 1) binding.adultsminusbutton.isEnabled = false
        }

        if (nativeBookingViewModel?.selectedNoOfChildrenDroid == 0) {
            binding.childrencountText.setText("0")
            binding.childrenminusbutton.isEnabled = false
        } else {
            binding.childrencountText.setText(nativeBookingViewModel?.selectedNoOfChildrenDroid.toString())
        }

        // A non-cash, non-discount voucher with one room keeps the rooms plus button disabled.
        // Otherwise this block only enables the button, and only while below roomMaxCountValue.
        if ((selectedVoucherModal != null && isFromVoucher == true) && (binding.roomscountText.text.toString().toInt() == 1)) {
            if (nativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == false) {
                binding.roomsplusbutton.isEnabled = false
                binding.roomsplusbutton.isClickable = false
            } else if (roomMaxCountValue > binding.roomscountText.text.toString().toInt()) {
                binding.roomsplusbutton.isEnabled = true
                binding.roomsplusbutton.isClickable = true
            }
        } else if (roomMaxCountValue > binding.roomscountText.text.toString().toInt()) {
            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        }

        // The adult cap scales with rooms. For example, 2 rooms with maxNoOfAdult 3 gives 6, so
        // plus stays enabled while fewer than 6 adults are selected.
        maxAdultsAllowed =
            binding.roomscountText.text.toString().toInt() * adultMaxCountValue

        if (maxAdultsAllowed > (binding.adultscountText.text.toString()
                .toInt())
        ) {
            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        }

        // The same rule applies to children. For example, 2 rooms with maxNoOfChild 2 allows up to
        // 4.
        maxChildrenAllowed =
            binding.roomscountText.text.toString().toInt() * childrenMaxCountValue

        if (maxChildrenAllowed > (binding.childrencountText.text.toString()
                .toInt())
        ) {
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        // A property destination counts apartment filters; any other destination counts property
        // filters.
        if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            binding.NfilterappliedTV.text =  nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(requireActivity())
        } else {
            binding.NfilterappliedTV.text =   nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(requireActivity())
        }

        if (this::isFrom.isInitialized && isFrom == "BookingFromOffers") {
            launchLearnMoreJourney()
        }
        checkJourneyAndHandleScenarios()
        // Runs after every count and label is set, so validation sees the final values.
        enableApplyButton(validateInput()) // To check Apply button is Enable or Not
        binding.filterLayout.isClickable = true
        binding.filterLayout.setOnClickListener {
            goToFilterScreen()
        }

        updateCodeDataSection()
    }

    /**
     * Does nothing when no destination is selected.
     */
    private fun callFilterApi() {
        nativeBookingViewModel?.selectedDestination?.let {
            // Earlier selections are cleared only on a fresh search, not when editing or returning
            // from the no-rooms screen.
            if (!isEditMode && !isBackFromNoRoomAvailable) {
                nativeBookingViewModel?.clearSelectedData()
            }
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            val destinationType = nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType
            val propertyId = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode ?: ""

            // The observer is bound to the view lifecycle, so it stops with the view. The progress
            // indicator is dismissed on every emission, even a null one.
            nativeBookingViewModel?.getFilterListResponse(destinationType, propertyId)?.observe(viewLifecycleOwner) { response ->
                AsrProgressIndicator.dialogDismiss()
                response?.let { filterListResponse -> nativeBookingViewModel?.processDestinationFilters(filterListResponse) }
            }
        }
    }

}
