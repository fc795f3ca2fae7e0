/*
 * Lists property services through BaseAdapter with one fixed row layout, and lets callers toggle
 * the unread-message flag of a service found by its displayName.
 */
package com.norrotor.asr.adapters

import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.reservation.PropertyServices

class PropertyInfoIndicatorAdapter(private val data: List<PropertyServices>, viewModel: BaseViewModel) : BaseAdapter<BaseViewModel>() {
    private var reservationVM: BaseViewModel = viewModel
    override fun getReservationType(position: Int): String {
        return ""
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getViewModel(): BaseViewModel {
        return reservationVM
    }

    override fun getAnyForPosition(position: Int): Any {
        return data[position]
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.list_item_property_info
    }


    /**
     * Changes only the first service whose displayName matches. With no match, indexOfFirst gives
     * -1 and no redraw happens. A match mutates that element in place and then redraws every row.
     */
    fun updateBlueDot(isBlueDot :Boolean, displayName : Int) {
        var mIndex = data.indexOfFirst { it.displayName == displayName }
        if(mIndex !=-1){
            data[mIndex].hasUnreadMessages = isBlueDot
            notifyDataSetChanged()
        }
    }


}
