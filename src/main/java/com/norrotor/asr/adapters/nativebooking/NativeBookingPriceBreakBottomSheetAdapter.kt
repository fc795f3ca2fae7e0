/*
 * Lists the nightly rates for a price breakdown bottom sheet, one row per NightlyRate, with its
 * display date and its price. NativeBookingViewModel formats each price in the property's
 * currency. A null list gives no rows.
 */
package com.norrotor.asr.adapters.nativebooking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.NightlyRate
import com.norrotor.asr.databinding.PriceBreakdownBottomsheetListItemBinding

class NativeBookingPriceBreakBottomSheetAdapter(
    var dataList: List<NightlyRate>?,
    var nativeBookingViewModel: NativeBookingViewModel
) : RecyclerView.Adapter<NativeBookingPriceBreakBottomSheetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingPriceBreakBottomSheetAdapter.ViewHolder {
        // The row is inflated without a parent, so the RecyclerView does not apply the root's
        // layout params.
        val listItemBind = PriceBreakdownBottomsheetListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(listItemBind)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: NativeBookingPriceBreakBottomSheetAdapter.ViewHolder, position: Int) {
        val dataItem = dataList?.get(position)
        holder.binding.datelabeltext.text = dataItem?.displayDate
        // A missing item or price is passed as an empty string, so the view model decides what an
        // absent amount shows.
        holder.binding.pricevaluetext.text = nativeBookingViewModel.getAmountStringWithPropertyCurrency(dataItem?.price ?: "")
    }

    class ViewHolder(var binding: PriceBreakdownBottomsheetListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
