package com.norrotor.asr.views.fragments.nativebooking

import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment

class NativeBookingSearchListFragment : ASRBaseFragment(),
    BookingCalendarFragment.INativeBookingCalenderFragment, INativeBookingSearchListFragment,
    INativeBookingGuestFlowInterface, ICheckCodePrefix {
    override var isFromModifyReservation: Boolean = false

    var nativeBookingViewModel: NativeBookingViewModel? = null

    private lateinit var newSearchTowHandlersPopupDialog: AsrTwoHandlersPopUpDialog

    var isSortFilterApplied = false

    private fun callApartmentApi() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        val destinationCode :String? =  nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode
        val code = destinationCode.toString()

        nativeBookingViewModel?.let { viewModel ->

            viewModel.getApartmentList(
                context = requireContext(),
                propertyCode = code
            )
                ?.observe(
                    this@NativeBookingSearchListFragment.viewLifecycleOwner
                )
                { apartmentListResponse ->
                    AsrProgressIndicator.dialogDismiss()
                    // The progress indicator is dismissed before this check, so it closes on every
                    // response. A null response still opens the rooms listing.
                    if (apartmentListResponse != null) {
                        if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                            nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse =
                                apartmentListResponse
                            val error = nativeBookingViewModel?.processPropertyList(
                                requireContext()
                            )
                            // A null or empty error means the property list was processed without
                            // problems.
                            if (error.isNullOrEmpty()) {
                                if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                                    // Saved filters are reapplied to the freshly loaded list
                                    // before the rooms screen opens. With no filters selected, the
                                    // list is shown as returned.
                                    if (!(nativeBookingViewModel?.apartmentInfoModel?.selectedFilters.isNullOrEmpty())) {
                                        nativeBookingViewModel?.apartmentInfoModel?.filterApartmentList()
                                    }
                                    isSortFilterApplied = true
                                    goToAprtmentScreen()
                                } else {
                                    callFilterApiForCity()
                                }
                            } else {
                                // Only the rate-unavailable error gets a popup. Any other error
                                // text is shown inline under the code field, and the apply button
                                // state is recomputed from the current input.
                                if (error == nativeBookingViewModel?.paymentInfoViewModel?.RATE_UNAVAILABLE) {
                                    val asrTwoHandlersPopUpDialog =
                                        AsrTwoHandlersPopUpDialog(
                                            requireActivity(),
                                            getString(R.string.NB_Rates_Not_Available_popup_title),
                                            getString(R.string.NB_Rates_Not_Available_popup_desc),
                                            RateUnavailableDialogAction(
                                                this,
                                                code
                                            ),
                                            null,
                                            getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_ok),
                                            getString(R.string.NB_Edit_booking_cancel)
                                        )

                                    // The width is 80% of the screen width, so 1080 px gives 864
                                    // px, and the height wraps the content. It is set after
                                    // construction and before the dialog is shown.
                                    asrTwoHandlersPopUpDialog.popUpdialog?.window?.setLayout(
                                        (resources.displayMetrics.widthPixels * 0.8).toInt(),
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    asrTwoHandlersPopUpDialog.showDialog()
                                } else {
                                    binding.invalidCodeErrorTV.isVisible = true
                                    binding.invalidCodeErrorTV.text = error
                                    enableApplyButton(validateInput())
                                }
                            }
                        }
                    } else {
                        goToAprtmentScreen()
                    }
                }
        }
    }

    internal fun goToAprtmentScreen(){
        (requireActivity() as MainActivity).addFragment(
            NativeBookingRoomsListingFragment.newInstance(this)
        )
    }

    private fun handleGotoApartmentScreen() {
        // The modify-reservation flow never asks for confirmation and always starts a new search.
        if (isFromModifyReservation) {
            removeFragmentsFromStack()
            onClickShowResultsButton()
        } else {
            // Confirmation is needed only when rooms are already selected. A null or empty list
            // goes straight to a new search.
            if (nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList != null && (nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.size
                    ?: 0) > 0
            ) {

                // The dialog is stored in the lateinit property so the cancel handler can hide
                // this same instance.
                newSearchTowHandlersPopupDialog = AsrTwoHandlersPopUpDialog(
                    requireActivity(),
                    getString(R.string.NB_New_search_popup_title),
                    getString(R.string.NB_New_search_popup_message),
                    {
                        // For registered users, the cart is deleted and the callback continues the
                        // flow. For all other users, local apartment state is reset here before
                        // the new search.
                        when (nativeBookingViewModel?.loginType) {
                            Configurations.LoginType.RegisteredUser -> {
                                nativeBookingViewModel?.nativeBookingCart(
                                    Configurations.NativeBookingCartAction.Delete,
                                    null,
                                    null,
                                    false,
                                    NativeBookingCartCallback(this)
                                )
                            }

                            else -> {
                                nativeBookingViewModel?.fromViewPreviousSelectionFlow = false
                                nativeBookingViewModel?.apartmentInfoModel?.resetApartmentInfo()
                                this@NativeBookingSearchListFragment.onClickShowResultsButton()
                                removeFragmentsFromStack()
                            }
                        }

                    },
                    {
                        newSearchTowHandlersPopupDialog.hideDialog()
                    },
                    getString(R.string.NB_Booking_Cancellation_remove_all_room_continue),
                    getString(R.string.NB_Booking_Cancellation_remove_all_room_cancel)
                )
                newSearchTowHandlersPopupDialog.popUpdialog?.window?.setLayout(
                    (activity?.resources?.displayMetrics?.widthPixels!! * 0.8).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                newSearchTowHandlersPopupDialog.showDialog()
            } else {
                removeFragmentsFromStack()
                onClickShowResultsButton()
            }
        }
    }

    internal fun removeFragmentsFromStack() {

        // When the fragment is not attached, activity is null and nothing is removed.
        val existingParentFrom = activity?.supportFragmentManager?.fragments

        // This list also includes the current fragment, since it matches its own type.
        val nativeBookingCalenderList = existingParentFrom?.filterIsInstance<NativeBookingSearchListFragment>()
        val nativeBookingFragmentList = existingParentFrom?.filter { fragment ->
            fragment is BookingCalendarFragment ||
                    fragment is NativeBookingPropertyResultFragment ||
                    fragment is NativeBookingRoomsListingFragment ||
                    fragment is NativeBookingRoomAddonsFragment ||
                    fragment is NativeBookingSummaryPaymentFragment
        }

        // Keeps the last search list fragment, removes the earlier ones
        for (index in 0 until (nativeBookingCalenderList?.size ?: 0)-1) {
            // The range stops one short of the size, so the last search list fragment stays. An
            // empty list gives an empty range, and nothing is removed.
            val fragment: NativeBookingSearchListFragment? = nativeBookingCalenderList?.get(index)
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                fragment?.let {
                    this.remove(it)
                }
            }?.commit()
        }

        // Every booking-flow screen found is removed, each in its own transaction.
        for (index in 0 until (nativeBookingFragmentList?.size ?: 0)) {
            val fragment: Fragment? = nativeBookingFragmentList?.get(index)
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                fragment?.let {
                    this.remove(it)
                }
            }?.commit()
        }
    }

}
