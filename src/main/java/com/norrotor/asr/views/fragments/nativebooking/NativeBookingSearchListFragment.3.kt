package com.norrotor.asr.views.fragments.nativebooking

import android.util.Log
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.Configurations.NativeBookingSearchDestination
import com.norrotor.asr.Configurations.PropertyListType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingBottomSheetCodeEditText

// Opens the code bottom sheet and loads the property list for a city or a country,
// then filters the result and shows the property result screen.
class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix,
    INativeBookingGuestFlowInterface {

    private var isFromDiscover = false

    private var isSortFilterApplied = false

    var nativeBookingViewModel: NativeBookingViewModel? = null

    private var selectedDestination: String? = null

    private var selectedCodeType: NativeBookingCodeType = NativeBookingCodeType.None

    private fun openCodeBottomSheetDialog() {
        // The sheet is prefilled with the code currently shown, and this fragment is passed for
        // both callback parameters.
        NativeBookingBottomSheetCodeEditText(
            requireActivity(),
            nativeBookingViewModel,
            selectedCodeType,
            binding.doyouhaveacodeValue.text.toString(),
            this,
            this
        ).showDialog()
    }

    /**
     * Dismisses the progress indicator in case the fragment is destroyed before the observer
     * fires.
     */
    override fun onDestroy() {
        super.onDestroy()
        AsrProgressIndicator.dialogDismiss()
    }

    /**
     * An empty cityCode is passed to getBookingPropertyList as it stands.
     */
    private fun callBookingPropertyList(cityCode: String = "") {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), viewDetached = false)
        nativeBookingViewModel?.apply {
            // Observing with viewLifecycleOwner stops callbacks once the view is destroyed. Each
            // emission that does arrive adds another result screen.
            getBookingPropertyList(cityCode = cityCode)?.observe(
                viewLifecycleOwner
            ) {
                if (it != null) {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it
                    // Country searches show properties grouped, and processPropertyList builds
                    // groupedPropertyList from the stored response.
                    if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.CountryDestaination) {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Grouped
                        nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                        Log.i("Grouped list",
                            nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList.toString())
                    } else {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Normal
                        // City searches show the response list unchanged. The !! throws if the
                        // response has no propertyList.
                        nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList =
                            nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList!!
                    }
                } else {
                    // A null response clears the stored list, but the result screen is still
                    // opened below.
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
                }

                // The indicator is dismissed before filtering, so the filter step runs without it
                // shown.
                AsrProgressIndicator.dialogDismiss()

                // Filters are reapplied only when at least one is selected, so an empty selection
                // keeps the list built above.
                if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters != null &&
                    nativeBookingViewModel?.propertyInfoModel!!.selectedFilters?.isNotEmpty()!!
                ) {
                    nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType!!,
                        nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                        requireActivity()
                    )
                }
                // This flag is always true by the time the result screen is created.
                isSortFilterApplied = true
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyResultFragment.newInstance(
                        isSortFilterApplied,
                        parentFragment = this@NativeBookingSearchListFragment,
                        isFromDiscover = isFromDiscover
                    )
                )
            }
        }
    }

    private fun callBookingPropertyListForCity(cityCode: String = "") {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), viewDetached = false)
        nativeBookingViewModel?.apply {
            getBookingPropertyList(cityCode = cityCode)?.observe(viewLifecycleOwner) {
                if (it != null) {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it
                    if (nativeBookingViewModel?.propertyInfoModel?.destinationType == NativeBookingSearchDestination.CountryDestaination) {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Grouped
                        nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                        Log.i("Grouped list",
                            nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList.toString())
                    } else {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Normal
                        nativeBookingViewModel?.propertyInfoModel?.apply {
                            filteredPropertyList =
                                bookingPropertyListResponse?.propertyList!!
                        }
                    }
                } else {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
                }

                AsrProgressIndicator.dialogDismiss()

                // Unlike callBookingPropertyList, this filter runs on every response, even when no
                // filters are selected. It reads the destination type from propertyInfoModel
                // rather than from the view model's selectedDestination, and the !! throws if that
                // type is null.
                nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                    nativeBookingViewModel?.propertyInfoModel?.destinationType!!,
                    nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                    requireActivity()
                )
                isSortFilterApplied = true
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyResultFragment.newInstance(
                        isSortFilterApplied,
                        this@NativeBookingSearchListFragment,
                        isFromDiscover
                    )
                )
            }
        }
    }
}
