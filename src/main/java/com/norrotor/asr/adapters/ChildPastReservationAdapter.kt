/*
 * Gives BaseAdapter what it asks for per row: the reservation at that position as the bound item,
 * the shared ReservationViewModel, and the reservation_child_item layout for every position.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

class ChildPastReservationAdapter(
    var data: List<Reservations>,
    private var reservationVM: ReservationViewModel,
) : BaseAdapter<ReservationViewModel>() {
    override fun getAnyForPosition(position: Int): Any {
        return data[position];
    }

    override fun getViewModel(): ReservationViewModel {
        return reservationVM!!;
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.reservation_child_item
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getReservationType(position: Int): String {
        // Every position reports an empty reservation type.
        return "";
    }
}
