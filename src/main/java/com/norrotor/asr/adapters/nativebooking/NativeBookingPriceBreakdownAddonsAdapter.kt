/*
 * Shows one label-and-amount row for each AddOnList entry in a RecyclerView. onCreateViewHolder
 * creates the row binding, and onBindViewHolder picks the label from the entry's fields. The
 * amount is always the entry's property-currency line amount.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.databinding.NativeBookingConfirmationRoomRecyclerviewItemBinding

class NativeBookingPriceBreakdownAddonsAdapter(
    var context: Context,
    var dataList: List<AddOnList>
) : RecyclerView.Adapter<NativeBookingPriceBreakdownAddonsAdapter.ViewHolder>() {
    class ViewHolder(var binding: NativeBookingConfirmationRoomRecyclerviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Inflate the layout file
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflated without the parent, so the row root's XML layout parameters are not applied.
         */
        val binding =
            NativeBookingConfirmationRoomRecyclerviewItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count follows dataList, so onBindViewHolder only receives positions inside the
        // list.
        return dataList.size
    }

    // Binds the item to the layout
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = dataList[position]

        // Airport transfers show their selected description; other add-ons show the title,
        // prefixed with the guest count when any guests are selected
        if (currentItem.airportTransferGroupingKey.isNotEmpty()) {
            holder.binding.valuelabeltext.text = currentItem.displaySelectedAddOnDescription
            holder.binding.valuetext.text =
                currentItem.displayAddOnLineItemAmountPropertyCurrency
        } else if (currentItem.selectedChildsCount
                .toInt() > 0 || currentItem.selectedAdultsCount
                .toInt() > 0
        ) {
            // For example, 2 children and 1 adult give 3, so the label reads "3x" followed by the
            // title.
            val totalCount =
                currentItem.selectedChildsCount
                    .toInt() + currentItem.selectedAdultsCount.toInt()
            holder.binding.valuelabeltext.text =
                "${totalCount}x ${currentItem.displayTitle}"
            holder.binding.valuetext.text =
                currentItem.displayAddOnLineItemAmountPropertyCurrency

        } else {
            // Reached when both counts are zero or below, so no count prefix is shown.
            holder.binding.valuelabeltext.text = currentItem.displayTitle
            holder.binding.valuetext.text =
                currentItem.displayAddOnLineItemAmountPropertyCurrency
        }

    }

}
