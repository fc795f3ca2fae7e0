package com.norrotor.asr.views.fragments.nativebooking

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDate

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix,
    INativeBookingGuestFlowInterface {
    var nativeBookingViewModel: NativeBookingViewModel? = null
    private var userConfirmedCheckInDate: LocalDate? = null
    private var userConfirmedCheckOutDate: LocalDate? = null
    private var isEditMode = false

    fun callFilterApiForCity() {
        if (!nativeBookingViewModel?.propertyInfoModel?.propertyCode.isNullOrEmpty()) {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            nativeBookingViewModel?.getFilterListResponse(
                nativeBookingViewModel?.propertyInfoModel?.destinationType,
                nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
            )?.observe(
                viewLifecycleOwner
            ) { response ->
                AsrProgressIndicator.dialogDismiss()
                // On a null response the progress dialog is still dismissed, but no property list
                // is requested.
                if (response != null) {
                    // Filters are processed before the city list call, so that call sees them.
                    nativeBookingViewModel?.processDestinationFilters(response)
                    callBookingPropertyListForCity(
                        nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
                    )
                }
            }
        }
    }

    private fun showResultsButtonClick() {
        var errorCase: Pair<Configurations.NativeBookingErrorScreen, String>?

        if (!isEditMode) {
            // The view model's dates are replaced only outside edit mode, and only when both dates
            // were confirmed; a single confirmed date leaves the stored pair unchanged.
            if (userConfirmedCheckInDate != null && userConfirmedCheckOutDate != null) {
                //remember the last setting values
                nativeBookingViewModel?.checkInDate = userConfirmedCheckInDate
                nativeBookingViewModel?.checkoutDate = userConfirmedCheckOutDate
            }
        }

        // With no property filters selected, any earlier filtered list is dropped.
        if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }

        if (nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }

        // Sort choices are reset on every search, so results start sorted by total stay at
        // position 0 with no sort code chosen.
        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption = null
        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition = null
        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition = 0
        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption =
            Configurations.PropertyListSortingOptions.TotalStay

        nativeBookingViewModel?.apartmentInfoModel?.selectedSortOptionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortCodePositionForRooms =
            null
        nativeBookingViewModel?.apartmentInfoModel?.selectedStayCodePositionForRooms =
            0
        nativeBookingViewModel?.apartmentInfoModel?.selectedStaySortOptionForRooms =
            Configurations.PropertyListSortingOptions.TotalStay

        // Without a voucher code, the voucher checks are skipped and the apartment screen opens
        // directly.
        if (!nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()) {
            // This runs after the confirmed dates were copied above, so the voucher is checked
            // against the dates being searched, formatted as yyyy-MM-dd.
            errorCase = nativeBookingViewModel?.voucherInfoModel?.showErrorMessagesForVouchers(
                requireContext(),
                nativeBookingViewModel,
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher,
                CommonUtility.GetFormattedDate(
                    nativeBookingViewModel?.checkInDate.toString(),
                    "yyyy-MM-dd"
                ).toString(),
                CommonUtility.GetFormattedDate(
                    nativeBookingViewModel?.checkoutDate.toString(),
                    "yyyy-MM-dd"
                ).toString()
            )

            // A non-empty message means the voucher failed for these dates. The button is
            // disabled, and the rooms and guests check runs only after the date check passes.
            if (!errorCase?.second.isNullOrEmpty()) {
                handleUIForErrorHandlings(errorCase?.first, errorCase)
                binding.showresultsBtn.isEnabled = false
            } else {
                // The counts are passed exactly as displayed in the count fields.
                errorCase = nativeBookingViewModel?.voucherInfoModel?.showRoomsAdultsSelectionErrorMessages(
                    requireContext(),
                    nativeBookingViewModel?.voucherInfoModel?.selectedVoucher,
                    binding.roomscountText.text.toString(),
                    binding.adultscountText.text.toString(),
                    binding.childrencountText.text.toString()
                )
                if (errorCase?.second.isNullOrEmpty()) {
                    handleGotoApartmentScreen()
                } else {
                    handleUIForErrorHandlings(
                      Configurations.NativeBookingErrorScreen.GuestAndRoomsError, errorCase
                    )
                    binding.showresultsBtn.isEnabled = false
                }
            }
        } else {
            handleGotoApartmentScreen()
        }
        // This breadcrumb is logged on every tap, whether the apartment screen opened or an error
        // was shown. Null view texts are logged as empty strings.
        AsrNewRelicEvent.traceBreadCrumb(
            "Tapped on Show results button of NativeBookingSearchListFragment",
            hashMapOf("memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                "destination" to (binding.destinationValueTV.text ?: "").toString(),
                "dates" to (binding.datesValueTV.text ?: "").toString(),
                "selectedNoOfRooms" to (binding.roomscountText.text ?: "").toString(),
                "selectedNoOfAdults" to (binding.adultscountText.text ?: "").toString(),
                "selectedNoOfChildren" to (binding.childrencountText.text ?: "").toString(),
                "code" to (binding.doyouhaveacodeValue.text ?: "").toString(),
                "filter" to (binding.NfilterappliedTV.text ?: "").toString(),
            )
        )
    }

    private fun callApartmentDetailsFromScreen() {
        callApartmentApi()
    }
}
