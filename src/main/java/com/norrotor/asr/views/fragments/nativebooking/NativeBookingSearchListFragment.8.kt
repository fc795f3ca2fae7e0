package com.norrotor.asr.views.fragments.nativebooking

import android.view.View
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.Configurations.NativeBookingErrorScreen
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.Configurations.NativeBookingSearchDestination
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix,
    INativeBookingGuestFlowInterface {
    /**
     * Every use goes through a safe call, so while this is null those steps are skipped.
     */
    internal var nativeBookingViewModel: NativeBookingViewModel? = null
    private var isDestinationUpdated = false
    private var isBackFromNoRoomAvailable = false
    private var selectedCodeType: NativeBookingCodeType = NativeBookingCodeType.None
    private var isFromVoucher: Boolean = false
    private var DisplaySelectedDestination = ""
    private var selectedDestination: String? = null
    private fun goToFilterScreen() {
        // Pending selections are reset to empty before the filter screen opens, so it starts with
        // nothing awaiting apply.
        nativeBookingViewModel?.propertyInfoModel?.selectedBeforeApplyFilters = ArrayList()
        nativeBookingViewModel?.apartmentInfoModel?.selectedBeforeApplyFilters = ArrayList()

        // A property destination pairs the apartment model's list with true, otherwise the
        // property model's list goes with false; reloadPropertiesUI uses the same pairing for the
        // count.
        if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.PropertyDestination) {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingFilterFragment.newInstance(
                    this,
                    nativeBookingViewModel?.apartmentInfoModel?.destinationFilteredList, true
                )
            )
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingFilterFragment.newInstance(
                    this,
                    nativeBookingViewModel?.propertyInfoModel?.destinationFilteredList, false
                )
            )
        }
    }
    override fun updateDestinationSelection(
        nativebookingpref: NativeBookingSearchDestination,
        selectedDestination: NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {
        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType =
            nativebookingpref
        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType =
            selectedDestination
        DisplaySelectedDestination = displaySelectedDestination
        // Filters chosen for the previous destination are cleared when the destination changes.
        nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList =
            bookingSearchPropertyLis
        isDestinationUpdated = true
        // In the voucher flow a destination change goes straight on to the journey checks;
        // otherwise the Apply button is enabled for the user.
        if (!isFromVoucher)
            enableApplyButton(true)
        if (isFromVoucher) {
            checkJourneyAndHandleScenarios()
        }

    }

    override fun reloadPropertiesUI() {
        // Any exception here is caught and logged, so a failed count update does not propagate out
        // of onResume.
        try {
            if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.PropertyDestination) {
                binding.NfilterappliedTV.text =
                    nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(
                        requireActivity()
                    )
            } else {
                binding.NfilterappliedTV.text =
                    nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(
                        requireActivity()
                    )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        // The filter count is refreshed on every resume, for example after returning from the
        // filter screen.
        reloadPropertiesUI()
        (activity as MainActivity).setStatusBarNonTransparent()
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun updateDestinationAndFilterData(
        nativebookingpref: NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = nativebookingpref
        DisplaySelectedDestination = selectedDestination
        // Records that the values came back from the no-rooms screen.
        isBackFromNoRoomAvailable = true
    }

    override fun updateAppliedCodeValues(
        userSelectedCodeType: NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<NativeBookingErrorScreen, String>?
    ) {
        binding.doyouhaveacodeValue.visibility = View.VISIBLE
        binding.doyouhaveacodeValue.text = enteredCodeValue
        selectedCodeType = userSelectedCodeType
        // Each branch leaves at most one of the corporate, voucher and promotion codes set and
        // clears the others to "", and every branch except Voucher discards any selected voucher
        // first.
        when (userSelectedCodeType) {
            NativeBookingCodeType.Corporate -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    setSelectedCorporateCode(enteredCodeValue)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    setSelectedVoucherCode("")
                    setSelectedPromotionCode("")
                }


            }

            NativeBookingCodeType.Voucher -> {

                // Only the Voucher branch changes the journey type; the other branches leave it as
                // it was.
                nativeBookingViewModel?.setNBJourneyType(
                    NativeBookingJourneyType.BookingFromVouchers
                )

                nativeBookingViewModel?.apply {

                    setSelectedVoucherCode(enteredCodeValue)
                    setSelectedPromotionCode("")
                    setSelectedCorporateCode("")
                    voucherInfoModel?.selectedVoucher = redeemVoucher

                    setSelectedVoucherProgrammeCode(redeemVoucher?.voucherProgrammeCode)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                }

                // The voucher and error pair may be null and are passed on as received.
                handleVoucherApplyButtonAction(redeemVoucher, errortuple)

            }

            NativeBookingCodeType.Promotion -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    setSelectedPromotionCode(enteredCodeValue)
                    setSelectedCorporateCode("")
                    setSelectedVoucherCode("")
                }
            }

            NativeBookingCodeType.None -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    setSelectedPromotionCode("")
                    setSelectedCorporateCode("")
                    setSelectedVoucherCode("")
                }

            }

            else -> {}
        }

        // Runs after every branch, including the empty else.
        updateCodeDataSection()

    }

}
