/*
 * Feeds BaseAdapter with room rows, each item pairing an apartment with its rate plan. Every row
 * uses the item_nb_rooms_list layout and shares the one view model. Every position reports the
 * same reservation type given at construction.
 */
package com.norrotor.asr.adapters.nativebooking

import com.norrotor.asr.R
import com.norrotor.asr.adapters.BaseAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan

class NativeBookingRoomAdapter(
    var data: ArrayList<Pair<Apartments, RatePlan>>,
    viewModel: NativeBookingViewModel,
    var reservationType: String
) : BaseAdapter<NativeBookingViewModel>() {

    private val reservationVM: NativeBookingViewModel = viewModel

    /**
     * The Pair itself is the object bound for the row.
     */
    override fun getAnyForPosition(position: Int): Any = data[position]


    override fun getViewModel(): NativeBookingViewModel {
        return reservationVM
    }

    /**
     * The position is ignored, so every row reports the same reservation type.
     */
    override fun getReservationType(position: Int): String {
        return reservationType
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_nb_rooms_list
    }

    override fun getItemCount(): Int = data.size
}
