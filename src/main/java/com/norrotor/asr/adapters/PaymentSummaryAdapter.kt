/*
 * Shows reservation charge entries through BaseAdapter, one row per element of data, with every
 * row using row_payment_and_summary and the shared ReservationViewModel.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

class PaymentSummaryAdapter(
    var data: List<GetReservationChargesResponse.Reservation>,
    viewModel: ReservationViewModel
) : BaseAdapter<ReservationViewModel>() {
    private var reservationVM: ReservationViewModel = viewModel


    override fun getAnyForPosition(position: Int): Any {
        return data[position]
    }

    override fun getViewModel(): ReservationViewModel {
        return reservationVM
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.row_payment_and_summary
    }

    /**
     * There is no per-row filtering, so an empty data list yields zero rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The position is ignored, and each row reports an empty reservation type.
     */
    override fun getReservationType(position: Int): String {
        return ""
    }
}
