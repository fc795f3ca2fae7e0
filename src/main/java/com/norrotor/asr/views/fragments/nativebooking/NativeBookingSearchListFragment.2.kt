package com.norrotor.asr.views.fragments.nativebooking

import android.os.Build
import android.view.View
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDate

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix, INativeBookingGuestFlowInterface {
    private var userConfirmedCheckInDate: LocalDate? = null
    private var userConfirmedCheckOutDate: LocalDate? = null
    var nativeBookingViewModel: NativeBookingViewModel? = null
    private var isEditMode: Boolean = false
    private var isFromModifyReservation: Boolean = false
    private lateinit var isFrom: String
    private var isFromVoucher: Boolean = false
    private var DisplaySelectedDestination: String = ""
    private var isDestinationUpdated: Boolean = false
    private var selectedDestination: String? = null
    private var selectedVoucherModal: VoucherModal? = null

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {

            if (nativeBookingViewModel?.selectedDestination != null) {
                binding.destinationValueTV.visibility = View.VISIBLE
                binding.destinationValueTV.text =
                    nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
            }

            if ((nativeBookingViewModel?.checkInDate != null) && (nativeBookingViewModel?.checkoutDate != null)) {
                // Falls back to this pattern when the current language has no entry; both dates
                // are parsed from LocalDate.toString(), which is always ISO-8601 yyyy-MM-dd.
                val dateFormat: String =
                    AsrConfig.nativeBookingDates[Utility.userPreferenceLanguage] ?: "ddd, dd MMM"
                val formattedCheckInDate = Utility.getFormattedDate(
                    nativeBookingViewModel?.checkInDate.toString(),
                    "yyyy-MM-dd",
                    dateFormat
                )
                val formattedCheckOutDate = Utility.getFormattedDate(
                    nativeBookingViewModel?.checkoutDate.toString(),
                    "yyyy-MM-dd",
                    dateFormat
                )
                binding.datesValueTV.text = "$formattedCheckInDate - $formattedCheckOutDate"
                // In edit mode the previously confirmed dates are kept, so just showing the screen
                // again does not overwrite them with the view model's dates.
                if (!isEditMode) {
                    handleDatesSelectionForModelParameter()
                }
            }

            // Runs once per destination change: the flag is cleared only after the filter count is
            // refreshed and the filter API is called, so later visibility changes do not refetch.
            if (isDestinationUpdated) {
                when (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType) {
                    // A property destination reads its filter count from apartmentInfoModel; every
                    // other type, including null, reads from propertyInfoModel.
                    Configurations.NativeBookingSearchDestination.PropertyDestination -> {
                        binding.NfilterappliedTV.text =
                            nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(
                                requireActivity()
                            )
                    }

                    else -> {
                        binding.NfilterappliedTV.text =
                            nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(
                                requireActivity()
                            )
                    }
                }
                callFilterApi()
                isDestinationUpdated = false
            }
        }
    }

    private fun handleDatesSelectionForModelParameter() {
        userConfirmedCheckInDate = nativeBookingViewModel?.checkInDate
        userConfirmedCheckOutDate = nativeBookingViewModel?.checkoutDate
    }

    private fun initializeView() {
        if (arguments != null) {
            // The typed getSerializable(String, Class) overload is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Bundle.getString with a default returns "" when the key is absent, so the !!
                // does not throw for a missing "from".
                isFrom = arguments?.getString("from", "")!!
                if (isFrom == "BookingFromOffers") {
                    nativeBookingViewModel?.asrOffer =
                        arguments?.getSerializable("asr_offer", AsrOffer::class.java) ?: AsrOffer()
                }
                if (isFrom == "BookingFromVouchers") {
                    isFromVoucher = true
                    nativeBookingViewModel?.voucherModal =
                        arguments?.getSerializable("voucher_model", VoucherModal::class.java) ?: VoucherModal()
                    // Kept locally as well as in the view model, so this screen still has the
                    // voucher it was opened with.
                    selectedVoucherModal = nativeBookingViewModel?.voucherModal
                }
            } else {
                isFrom = arguments?.getString("from", "")!!
                if (isFrom == "BookingFromOffers") {
                    nativeBookingViewModel?.asrOffer =
                        (arguments?.getSerializable("asr_offer") as AsrOffer)

                }
                if (isFrom == "BookingFromVouchers") {
                    isFromVoucher = true
                    nativeBookingViewModel?.voucherModal =
                        (arguments?.getSerializable("voucher_model") as VoucherModal)
                    selectedVoucherModal = nativeBookingViewModel?.voucherModal
                }
            }
        }
        // isFrom is only assigned when arguments exist; reading it uninitialised would throw
        // UninitializedPropertyAccessException.
        if (::isFrom.isInitialized && isFrom == "BookingFromOffers") {
            nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromOffers
        } else {
            // The offers journey does not take the destination name from the view model; every
            // other journey does, using "" when none is set.
            DisplaySelectedDestination =
                nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
                    ?: ""
        }
        // Runs after the offers check, so a modify-reservation flow ends up as
        // BookingFromManageReservation even if it came from offers.
        if (isFromModifyReservation) {
            nativeBookingViewModel?.NBJourneyType =
                Configurations.NativeBookingJourneyType.BookingFromManageReservation
            nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
                Configurations.NativeBookingSearchDestination.PropertyDestination
        }
        arguments?.let {
            // getBoolean returns false when the key is absent, so edit mode is off by default.
            isEditMode = it.getBoolean("is_edit_mode")
        }
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.topbar.titleText.text = getString(R.string.NB_Search_Confirmation_title)
        binding.designationLayout.isClickable = true
        binding.designationLayout.setOnClickListener {
            destinationNextButtonClick()
        }
        binding.datesLayout.isClickable = true
        binding.datesLayout.setOnClickListener {
            datesNextButtonClick()
        }
        binding.roomsplusbutton.isClickable = true
        binding.roomsplusbutton.setOnClickListener {
            roomsPlusButtonClick()
        }
        // The plus buttons start disabled and are only enabled elsewhere, for example when a minus
        // click re-enables them.
        binding.roomsplusbutton.isEnabled = false
        binding.roomsminusbutton.isClickable = true
        binding.roomsminusbutton.setOnClickListener {
            roomMinusButtonClick()
        }
        binding.adultsplusbutton.isClickable = true
        binding.adultsplusbutton.setOnClickListener {
            adultsPlusButtonClick()
        }
        binding.adultsplusbutton.isEnabled = false
        binding.adultsminusbutton.isClickable = true
        binding.adultsminusbutton.setOnClickListener {
            adultsMinusButtonClick()
        }
        binding.childrentitle.isClickable = true
        binding.childrentitle.setOnClickListener {
            childrenTitleClick()
        }
        binding.childrenplusbutton.isEnabled = false
        binding.childrenplusbutton.isClickable = true
        binding.childrenplusbutton.setOnClickListener {
            childrenPlusButtonClick()
        }
        binding.childrenminusbutton.isClickable = true
        binding.childrenminusbutton.setOnClickListener {
            childrenMinusButtonClick()
        }
        binding.showresultsBtn.setOnClickListener {
            showResultsButtonClick()
        }
        binding.doyouhaveacodeLayout.isClickable = true
        binding.doyouhaveacodeLayout.setOnClickListener {
            openCodeBottomSheetDialog()
        }
    }

    private fun childrenMinusButtonClick() {
        // The count is parsed from the displayed text, so that text must always hold a plain
        // integer. For example, "2" becomes 1.
        val childrencurrentcount = binding.childrencountText.text.toString().toInt() - 1
        binding.childrencountText.setText(childrencurrentcount.toString())
        // The view model's value is read back from the text just written, so it always matches the
        // display.
        nativeBookingViewModel?.selectedNoOfChildrenDroid =
            binding.childrencountText.text.toString().toInt()
        // At 0 the minus button is disabled, so the UI cannot drive the count below zero.
        if (childrencurrentcount == 0) {
            binding.childrenminusbutton.isEnabled = false
            binding.childrenminusbutton.isClickable = false
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        } else {
            binding.childrenminusbutton.isEnabled = true
            binding.childrenminusbutton.isClickable = true
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        handleChildrenRoomsGuestError(childrencurrentcount)
    }

    /**
     * Only applies to package-style vouchers. While the rooms error is visible, it is cleared only
     * when the children count reaches 0; otherwise the apply button follows validateInput().
     */
    private fun handleChildrenRoomsGuestError(childrencurrentcount: Int) {
        //update button click based on package card rule
        if(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null){
            val isPackageOrSimilarVoucher =
                nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == true
            if (isPackageOrSimilarVoucher) {
                if (binding.RoomsErrorTV.visibility == View.VISIBLE) {
                    if (childrencurrentcount == 0) {
                        binding.RoomsErrorTV.visibility = View.GONE
                        enableApplyButton(true)
                    } else {
                        enableApplyButton(false)
                    }
                } else {
                    enableApplyButton(validateInput())
                }
            }
        }
    }

    private fun adultsRoomsGuestErrorHandling(adultsCurrentCount: Int) {
        //update button click based on package card rule
        if(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null){
            val isPackageOrSimilarVoucher =
                nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == true
            if (isPackageOrSimilarVoucher) {
                if (binding.RoomsErrorTV.visibility == View.VISIBLE) {
                    // This is an equality test. The error clears only when adults exactly equal
                    // the voucher's noOfPax; for example, with noOfPax 2 and 2 adults it clears,
                    // and with 3 adults the apply button stays disabled.
                    val isPaxLimitExceed =
                        (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.noOfPax == adultsCurrentCount)
                    if (isPaxLimitExceed) {
                        binding.RoomsErrorTV.visibility = View.GONE
                        enableApplyButton(true)
                    } else {
                        enableApplyButton(false)
                    }
                } else {
                    enableApplyButton(validateInput())
                }
            }
        }
    }

}
