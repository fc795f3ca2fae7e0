package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.search.BookingSearchListResponse

class NativeBookingApartmentInfoViewModel(var mContext: Context?, var onNavigationItemClickListener: NativeBookingApartmentInfoNavigator?, apartmentsListAdapter: RecyclerViewApartmentsListAdapter,
                                          tripItemListAdapter: RecyclerViewBookingTripItemAddedAdapter, private var baseNativeBookingViewModel: NativeBookingViewModel?) {

    private var maxNoOfApartment: Int=0
    private var noOfRoomSelectionOptions: MutableList<String>?=null

    // Builds the list of room-count options and sets the maximum number of apartments from the booking configuration
    fun setMaxNoOfApartment(context: Context) {

        val mBookingSearchListResponse: BookingSearchListResponse? = baseNativeBookingViewModel?.getBookingSearchListResponse()
        val bookingConfigurations = mBookingSearchListResponse?.getBookingConfiguration()
        // Without configurations, both fields keep their previous values.
        if (baseNativeBookingViewModel != null && bookingConfigurations != null && bookingConfigurations.isNotEmpty()) {

            // Rebuilt on each call so that repeated calls do not duplicate entries.
            noOfRoomSelectionOptions = mutableListOf()     // Initializing list to add room no.'s
            noOfRoomSelectionOptions!!.add(context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms))    // To offer user to remove rooms

            if (baseNativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromVouchers
                    || baseNativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {

                // This must run before the cap check below, which reads this flag. A missing
                // category is checked as "".
                baseNativeBookingViewModel?.getVoucherInfoModel()?.isCashDiscountVoucherCodeApplied = (baseNativeBookingViewModel?.getVoucherInfoModel() != null
                        && baseNativeBookingViewModel?.getVoucherInfoModel()?.isCashOrDiscountVoucher(baseNativeBookingViewModel?.getVoucherInfoModel()?.getSelectedVoucher()?.getCategory()
                        ?: "") == true)
            }

            // Registered users rebooking a reservation, or redeeming a voucher that is not cash or
            // discount, are capped at one apartment; returning here skips the configured maximum.
            if (baseNativeBookingViewModel?.getLoginType() == Configurations.LoginType.RegisteredUser && (baseNativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromManageReservation
                    || (baseNativeBookingViewModel?.getNBJourneyType() == Configurations.NativeBookingJourneyType.BookingFromVouchers && baseNativeBookingViewModel?.getVoucherInfoModel() != null &&
                    baseNativeBookingViewModel?.getVoucherInfoModel()?.isCashDiscountVoucherCodeApplied == false))) {

                maxNoOfApartment=1
                noOfRoomSelectionOptions!!.add(maxNoOfApartment.toString())
                return
            }


            // Takes the first configuration with a non-empty maximum. A non-numeric value throws
            // NumberFormatException. With no such entry the maximum is 0 and only the remove
            // option is offered.
            maxNoOfApartment = baseNativeBookingViewModel?.getBookingSearchListResponse()!!.getBookingConfiguration()
                    ?.firstOrNull { it?.getMaxNoOfApartment()?.isNotEmpty() == true }?.getMaxNoOfApartment()?.let { Integer.parseInt(it) } ?: 0

            //loop  iterating from 1 to max no of apartments
            var i = 1
            // For example, a maximum of 3 gives options [remove, "1", "2", "3"].
            while (i <= maxNoOfApartment) {

                noOfRoomSelectionOptions!!.add(i.toString())    // storing values 1,2,3,4,5 .. max in list of strings.
                ++i
            }
        }
    }

}
