/*
 * Shows the tax lines of a price breakdown, one inflated row per Taxes entry, with the tax
 * description as the label and the calculated amount as the value. The amount is formatted by the
 * view model's property-currency helper. A null list counts as zero rows, so the RecyclerView only
 * binds positions inside a non-null list.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Taxes
import com.norrotor.asr.databinding.NativeBookingConfirmationRoomRecyclerviewItemBinding

class NativeBookingPricebreakdownTaxesAdapter (
    var context: Context,
    var dataList: List<Taxes>?,
    var nativeBookingViewModel: NativeBookingViewModel) : RecyclerView.Adapter<NativeBookingPricebreakdownTaxesAdapter.ViewHolder>() {

    class ViewHolder(var binding : NativeBookingConfirmationRoomRecyclerviewItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NativeBookingConfirmationRoomRecyclerviewItemBinding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val tax = dataList?.get(position)
        holder.binding.valuelabeltext.text = tax?.taxDescription
        // A missing calculated amount is passed to the formatter as an empty string rather than
        // null.
        holder.binding.valuetext.text = nativeBookingViewModel.getAmountStringWithPropertyCurrency(tax?.calculatedTaxAmount ?: "")
    }

}
