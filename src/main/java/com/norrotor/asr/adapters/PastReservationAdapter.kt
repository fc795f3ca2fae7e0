/*
 * Feeds BaseAdapter a list of reservation groups, one row per inner list, with a placeholder
 * layout for empty groups and the same type string and view model for every row.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

class PastReservationAdapter(
    var data: ArrayList<List<Reservations>>,
    viewModel: ReservationViewModel,
    var reservationType: String
) : BaseAdapter<ReservationViewModel>() {
    private var reservationVM: ReservationViewModel = viewModel
    override fun getReservationType(position: Int): String {
        return reservationType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getViewModel(): ReservationViewModel {
        return reservationVM
    }

    override fun getAnyForPosition(position: Int): Any {
        return data[position]
    }

    /**
     * For data [[a, b], []] row 0 gets reservation_parent_item and row 1 gets item_no_reservation.
     */
    override fun getLayoutIdForPosition(position: Int): Int {

        if(data[position].isEmpty()) {
            return R.layout.item_no_reservation
        } else {
            return R.layout.reservation_parent_item
        }
    }

}
