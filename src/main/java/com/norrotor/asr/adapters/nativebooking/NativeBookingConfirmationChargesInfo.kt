package com.norrotor.asr.adapters.nativebooking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.databinding.NativeBookingConfirmationRoomRecyclerviewItemBinding

/**
 * Lists the charge lines of the selected add-ons on the confirmation screen, one row per entry of
 * addOnsDetails.
 */
class NativeBookingConfirmationChargesInfo(private val addOnsDetails: List<AddOnList>?) :
    RecyclerView.Adapter<NativeBookingConfirmationChargesInfo.NativeBookingConfirmationChargesViewHolder>() {
    /**
     * The total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (addOnsDetails != null)addOnsDetails.size else 0
    }

    override fun onBindViewHolder(holder: NativeBookingConfirmationChargesViewHolder, position: Int) {
        if (addOnsDetails != null) {
            val addOn=addOnsDetails[position]
            // A non-empty grouping key marks an airport transfer, whose label is the prepared
            // selection description instead of a guest count and title.
            if (addOn.airportTransferGroupingKey.isNotEmpty()) {
                holder.binding.valuelabeltext.setText(addOn.displaySelectedAddOnDescription)
                holder.binding.valuetext.setText(addOn.displayAddOnLineItemAmountPropertyCurrency)
            }else{
                // With guests selected, the label is prefixed by their total, so 2 children and 1
                // adult give "3 X " followed by the title. With no guests, the title is shown
                // alone.
                if (addOn.selectedChildsCount.toInt() > 0 || addOn.selectedAdultsCount.toInt() > 0) {
                    val addOnGuest = addOn.selectedChildsCount.toInt() + addOn.selectedAdultsCount.toInt()
                    holder.binding.valuelabeltext.setText("$addOnGuest X " + addOn.title)
                } else {
                    holder.binding.valuelabeltext.setText(addOn.title)
                }
                // Both branches show the line amount in the property currency.
                holder.binding.valuetext.setText(addOn.displayAddOnLineItemAmountPropertyCurrency)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingConfirmationChargesViewHolder {
        val itemBinding = NativeBookingConfirmationRoomRecyclerviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NativeBookingConfirmationChargesViewHolder(itemBinding)
    }

    /**
     * Provides a reference to the view each data item in complex layout within a data item
     *
     * @property binding the binding variable in confirmation layout
     */
    inner class NativeBookingConfirmationChargesViewHolder(val binding: NativeBookingConfirmationRoomRecyclerviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
