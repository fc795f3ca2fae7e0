/*
 * Holds a nullable context, a navigator and a parent booking view model as properties, plus two
 * private fields that start at zero and null.
 */
package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.search.BookingSearchListResponse

/**
 * The two adapter parameters have no val or var, so they can be used only during construction and
 * are not kept as properties.
 */
class NativeBookingApartmentInfoViewModel(var mContext: Context?, var onNavigationItemClickListener: NativeBookingApartmentInfoNavigator?, apartmentsListAdapter: RecyclerViewApartmentsListAdapter,
                                          tripItemListAdapter: RecyclerViewBookingTripItemAddedAdapter, private var baseNativeBookingViewModel: NativeBookingViewModel?) {

    private var maxNoOfApartment: Int=0
    /**
     * Null until a list is assigned, so any reader has to handle the null case.
     */
    private var noOfRoomSelectionOptions: MutableList<String>?=null

}
