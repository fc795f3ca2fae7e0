package com.norrotor.asr.views.fragments.nativebooking

import android.content.Intent
import android.net.Uri
import android.view.View
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils

class NativeBookingSearchListFragment : ASRBaseFragment(), INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment, ICheckCodePrefix,
    INativeBookingGuestFlowInterface {
    /**
     * Per-room limits used to derive the adult, children and room caps in the button handlers.
     */
    private var adultMaxCountValue = 1
    private var childrenMaxCountValue = 0
    private var roomMaxCountValue = 1
    internal var nativeBookingViewModel: NativeBookingViewModel? = null
    private var selectedVoucherModal: VoucherModal? = null
    private var maxAdultsAllowed = 0
    private var maxChildrenAllowed = 0

    private var isEditMode = false
    private lateinit var isFrom: String
    private var selectedDestination: String? = null

    /**
     * Counts are read with 1 room, 2 adults and 0 children passed as defaults to
     * convertStringToInt. A property destination marked external opens its booking URL through
     * ACTION_VIEW, and nothing happens when that URL is empty. Other property destinations go to
     * apartment details, and any other destination type goes to the property list.
     */
    internal fun onClickShowResultsButton() {
        nativeBookingViewModel?.selectedNoOfRooms =
            Utils.convertStringToInt(getBinding().roomscountText.text.toString(), 1)
        nativeBookingViewModel?.selectedNoOfAdults =
            Utils.convertStringToInt(getBinding().adultscountText.text.toString(), 2)
        nativeBookingViewModel?.selectedNoOfChildren =
            Utils.convertStringToInt(getBinding().childrencountText.text.toString(), 0)
        if (this.nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            if (nativeBookingViewModel?.propertyInfoModel != null && nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true) {
                if (!this.nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.externalBookingURL.isNullOrEmpty()) {
                    val url_asset =
                        Uri.parse(this.nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.externalBookingURL)
                    startActivity(Intent(Intent.ACTION_VIEW, url_asset))
                }
            } else {
                callApartmentDetailsFromScreen()
            }
        } else {
            callBookingPropertyList()
        }
    }

    private fun childrenPlusButtonClick() {
        // The cap is rooms times the per-room limit, recomputed on every tap because the room
        // count may have changed. For example, 2 rooms × 3 gives 6. Plain toInt() throws
        // NumberFormatException on non-numeric text.
        maxChildrenAllowed = getBinding().roomscountText.text.toString().toInt() * childrenMaxCountValue
        var i = getBinding().childrencountText.text.toString().toInt()
        getBinding().childrencountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfChildrenDroid =
            getBinding().childrencountText.text.toString().toInt()
        // Equality rather than >= means the plus button turns off only when the count lands
        // exactly on the cap.
        if (maxChildrenAllowed == getBinding().childrencountText.text.toString().toInt()) {

            getBinding().childrenminusbutton.isEnabled = true
            getBinding().childrenminusbutton.isClickable = true

            getBinding().childrenplusbutton.isEnabled = false
            getBinding().childrenplusbutton.isClickable = false
        } else if (getBinding().childrencountText.text.toString().toInt() == 0) {

            getBinding().childrenminusbutton.isEnabled = false
            getBinding().childrenminusbutton.isClickable = false

            getBinding().childrenplusbutton.isEnabled = true
            getBinding().childrenplusbutton.isClickable = true
        } else {
            getBinding().childrenminusbutton.isEnabled = true
            getBinding().childrenminusbutton.isClickable = true

            getBinding().childrenplusbutton.isEnabled = true
            getBinding().childrenplusbutton.isClickable = true
        }
        handleChildrenRoomsGuestError(childrencurrentcount = i)
    }

    private fun childrenTitleClick() {
        // This shows the children policy with an empty button text and a positive callback that
        // does nothing.
        DialogGenericMessage(
            requireActivity()
        ).setTitle(getString(R.string.NB_Search_Confirmation_Children_Policies_title))
            .setMessage(getString(R.string.NB_Search_Confirmation_Children_Policy))
            .setButtonMessage("").hideOkButton(false)
            .addPositiveCallback { }.show()
    }

    private fun adultsMinusButtonClick() {
        // Unlike the plus handlers, this parse is given 2 as a default instead of calling toInt().
        var i = Utils.convertStringToInt(getBinding().adultscountText.text.toString(), 2)
        getBinding().adultscountText.setText((--i).toString())
        nativeBookingViewModel?.selectedNoOfAdultsDroid =
            Utils.convertStringToInt(getBinding().adultscountText.text.toString(), 2)
        // One adult is the floor, so minus is turned off there.
        if (i == 1) {
            getBinding().adultsminusbutton.isEnabled = false
            getBinding().adultsminusbutton.isClickable = false
            getBinding().adultsplusbutton.isEnabled = true
            getBinding().adultsplusbutton.isClickable = true
        } else {
            getBinding().adultsminusbutton.isEnabled = true
            getBinding().adultsminusbutton.isClickable = true
            getBinding().adultsplusbutton.isEnabled = true
            getBinding().adultsplusbutton.isClickable = true
        }
        adultsRoomsGuestErrorHandling(adultsCurrentCount = i)
    }

    private fun adultsPlusButtonClick() {
        // The adult cap is rooms times the per-adult limit, e.g. 2 rooms × 2 gives 4.
        maxAdultsAllowed = getBinding().roomscountText.text.toString().toInt() * adultMaxCountValue
        var i = getBinding().adultscountText.text.toString().toInt()
        getBinding().adultscountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfAdultsDroid =
            getBinding().adultscountText.text.toString().toInt()
        if (maxAdultsAllowed == getBinding().adultscountText.text.toString().toInt()) {

            getBinding().adultsminusbutton.isEnabled = true
            getBinding().adultsminusbutton.isClickable = true

            getBinding().adultsplusbutton.isEnabled = false
            getBinding().adultsplusbutton.isClickable = false
        } else if (i == 1) {

            getBinding().adultsminusbutton.isEnabled = false
            getBinding().adultsminusbutton.isClickable = false

            getBinding().adultsplusbutton.isEnabled = true
            getBinding().adultsplusbutton.isClickable = true
        } else {
            getBinding().adultsminusbutton.isEnabled = true
            getBinding().adultsminusbutton.isClickable = true

            getBinding().adultsplusbutton.isEnabled = true
            getBinding().adultsplusbutton.isClickable = true
        }
        adultsRoomsGuestErrorHandling(adultsCurrentCount = i)
    }

    private fun roomMinusButtonClick() {
        var i = getBinding().roomscountText.text.toString().toInt()
        getBinding().roomscountText.setText((--i).toString())
        nativeBookingViewModel?.selectedNoOfRoomsDroid =
            getBinding().roomscountText.text.toString().toInt()
        // One room is the floor, so minus is turned off there.
        if (i == 1) {

            getBinding().roomsminusbutton.isEnabled = false
            getBinding().roomsminusbutton.isClickable = false

            getBinding().roomsplusbutton.isEnabled = true
            getBinding().roomsplusbutton.isClickable = true
        } else {
            getBinding().roomsminusbutton.isEnabled = true
            getBinding().roomsminusbutton.isClickable = true

            getBinding().roomsplusbutton.isEnabled = true
            getBinding().roomsplusbutton.isClickable = true
        }

        maxAdultsAllowed = i * adultMaxCountValue
        val allowedAdultToSet = maxAdultsAllowed
        nativeBookingViewModel?.selectedNoOfAdultsDroid = allowedAdultToSet
        // Fewer rooms lower the cap, so a count above it is cut back. For example, going from 3
        // rooms to 2 with 2 per room gives a cap of 4, so 5 adults becomes 4 and plus is turned
        // off.
        if (getBinding().adultscountText.text.toString().toInt() >= maxAdultsAllowed) {
            getBinding().adultscountText.setText(maxAdultsAllowed.toString())

            getBinding().adultsplusbutton.isEnabled = false
            getBinding().adultsplusbutton.isClickable = false
        }

        // Children are capped the same way, e.g. 2 rooms × 1 gives at most 2 children.
        maxChildrenAllowed = i * childrenMaxCountValue
        val allowedChildrenToSet = maxChildrenAllowed
        nativeBookingViewModel?.selectedNoOfChildrenDroid = allowedChildrenToSet
        if (getBinding().childrencountText.text.toString().toInt() >= maxChildrenAllowed) {
            getBinding().childrencountText.setText(maxChildrenAllowed.toString())

            getBinding().childrenplusbutton.isEnabled = false
            getBinding().childrenplusbutton.isClickable = false
        }

        // Re-check the single-room voucher rule against the new room count.
        handleRoomsGuestError(roomCurrentCount = i)
    }

    private fun roomsPlusButtonClick() {
        var i = getBinding().roomscountText.text.toString().toInt()
        getBinding().roomscountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfRoomsDroid =
            getBinding().roomscountText.text.toString().toInt()
        // Reaching roomMaxCountValue disables plus, so the count cannot pass it by tapping.
        if (roomMaxCountValue == i) {

            getBinding().roomsminusbutton.isEnabled = true
            getBinding().roomsminusbutton.isClickable = true

            getBinding().roomsplusbutton.isEnabled = false
            getBinding().roomsplusbutton.isClickable = false
        } else if (i == 1) {

            getBinding().roomsminusbutton.isEnabled = false
            getBinding().roomsminusbutton.isClickable = false

            getBinding().roomsplusbutton.isEnabled = true
            getBinding().roomsplusbutton.isClickable = true
        } else {
            getBinding().roomsminusbutton.isEnabled = true
            getBinding().roomsminusbutton.isClickable = true

            getBinding().roomsplusbutton.isEnabled = true
            getBinding().roomsplusbutton.isClickable = true
        }

        // More rooms only raise the caps, so plus buttons are re-enabled when under the new cap
        // and nothing is disabled here.
        maxAdultsAllowed = i * adultMaxCountValue
        if (getBinding().adultscountText.text.toString()
                .toInt() < maxAdultsAllowed
        ) {
            getBinding().adultsplusbutton.isEnabled = true
            getBinding().adultsplusbutton.isClickable = true
        }
        maxChildrenAllowed = i * childrenMaxCountValue
        if (getBinding().childrencountText.text.toString()
                .toInt() < maxChildrenAllowed
        ) {

            getBinding().childrenplusbutton.isEnabled = true
            getBinding().childrenplusbutton.isClickable = true
        }
        // Re-check the single-room voucher rule against the new room count.
        handleRoomsGuestError(roomCurrentCount = i)
    }


    // With a package-like voucher only a single room is allowed.
    private fun handleRoomsGuestError(roomCurrentCount: Int) {
        // This only acts for a package-like voucher, and an empty category is passed when the
        // voucher has none. A shown error clears only at one room; until then Apply stays
        // disabled. With no error shown, Apply follows validateInput().
        if (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null && nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: ""
            ) == true
        ) {
            if (getBinding().RoomsErrorTV.visibility == View.VISIBLE) {
                if (roomCurrentCount == 1) {
                    getBinding().RoomsErrorTV.visibility = View.GONE
                    enableApplyButton(true)
                } else enableApplyButton(false)
            } else enableApplyButton(validateInput())
        }
    }

    /**
     * showCalendarsViaEditCalendar is always the inverse of isEditMode. The offers path passes
     * only a string and no listener.
     */
    private fun datesNextButtonClick() {
        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers) {
            if (this.isEditMode) {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        showCalendarsViaEditCalendar = false,
                        isComingFromGiftVouchers = false,
                        this
                    )
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        showCalendarsViaEditCalendar = true,
                        isComingFromGiftVouchers = false,
                        this
                    )
                )
            }
        } else if (this::isFrom.isInitialized && this.isFrom == "BookingFromOffers") {
            (requireActivity() as MainActivity).addFragment(BookingCalendarFragment.newInstance("BookingFromOffers"))
        } else {
            if (this.isEditMode) {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        showCalendarsViaEditCalendar = false,
                        isComingFromGiftVouchers = false,
                        this,
                        this.isEditMode
                    )
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        showCalendarsViaEditCalendar = true,
                        isComingFromGiftVouchers = false,
                        this,
                        isEditMode = false
                    )
                )
            }
        }
    }

    private fun destinationNextButtonClick() {
        // isFrom is lateinit, so it is checked with isInitialized first; reading it unset would
        // throw UninitializedPropertyAccessException.
        if (this::isFrom.isInitialized && this.isFrom == "BookingFromOffers") {
            // Without an offer no fragment is opened.
            if (nativeBookingViewModel?.asrOffer != null) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(
                        "BookingFromOffers",
                        nativeBookingViewModel?.asrOffer!!
                    )
                )
            }
        } else if (this::isFrom.isInitialized && this.isFrom == "BookingFromVouchers") {
            // Without a selected voucher no fragment is opened.
            if (selectedVoucherModal != null) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(
                        "BookingFromVouchers",
                        selectedVoucherModal!!, this
                    )
                )
            }
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingSearchDestinationFragment.newInstance(
                    isFromVouchersOfferOrEvoucher = false,
                    isComingThroughFacilities = false,
                    this
                )
            )
        }
    }
}
