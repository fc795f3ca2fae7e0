/*
 * Gives BaseAdapter the row_summary_cards layout for every row, the CreditCard at each position as
 * that row's item, and the ReservationViewModel passed in at construction.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.GetMemberCardResponse
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

class SummaryCardAdapter(
    var data: List<GetMemberCardResponse.CreditCard>,
    viewModel: ReservationViewModel
) : BaseAdapter<ReservationViewModel>() {

    private var reservationVM: ReservationViewModel = viewModel
    override fun getLayoutIdForPosition(position: Int) = R.layout.row_summary_cards

    /**
     * Returns an empty string for every position.
     */
    override fun getReservationType(position: Int): String {
        return ""
    }

    override fun getViewModel(): ReservationViewModel {
        return reservationVM
    }

    override fun getAnyForPosition(position: Int): Any {
        return data[position]
    }

    /**
     * Reads the current data list, which is a public var that can be swapped.
     */
    override fun getItemCount(): Int = data.size
}
