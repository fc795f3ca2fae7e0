/*
 * Displays the airport transfer options stored at index pos of addOnList.airportTransfer as rows
 * in a list. Each row shows the option's title, description and price, plus a subtitle that
 * nativeBookingAddOnsViewModel builds from the title and a grouping key. A "more details" label
 * expands and collapses the description. The radio button's checked state comes from
 * clearTVSelected1 or the option's own selection flag, and any change on it passes the option to
 * listener.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingAddOnsViewModel
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.databinding.NativeBookingAirportAddOnsListItemBinding
import com.norrotor.asr.views.fragments.nativebooking.ActionClick

class NativeBookingAirportAddonsListItemAdapter(var context: Context, var nativeBookingViewModel: NativeBookingViewModel, var addOnList: AddOnList?, var pos: Int, var clearTVSelected1: Boolean, var listener: ActionClick,var nativeBookingAddOnsViewModel:NativeBookingAddOnsViewModel) : RecyclerView.Adapter<NativeBookingAirportAddonsListItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: NativeBookingAirportAddOnsListItemBinding =NativeBookingAirportAddOnsListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // Yields 0 when addOnList, its airportTransfer list, the entry at pos or that entry's
        // value is null; pos must be a valid index into airportTransfer.
        return addOnList?.airportTransfer?.get(pos)?.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addOn = addOnList?.airportTransfer?.get(pos)?.value?.get(position)
        holder.binding.radiovaluetext.text = addOn?.title
        // The view model maps the option's serviceInventoryCode to a grouping key, and the next
        // line combines that key with the title to build the subtitle.
        val groupingKey = this@NativeBookingAirportAddonsListItemAdapter.nativeBookingAddOnsViewModel.airportTransferGroupingKey(addOn?.serviceInventoryCode)
        holder.binding.aiporttype.text = this@NativeBookingAirportAddonsListItemAdapter.nativeBookingAddOnsViewModel.displayAirportTansferListItemSubTitle(addOn?.title, groupingKey)
        holder.binding.aiportdesc.text = addOn?.description
        // Each bind resets the label text and the three-line limit, so a recycled row starts
        // collapsed.
        holder.binding.MoreDetailsTV.text = context.getString(R.string.NB_Airport_Add_On_more_details)
        holder.binding.aiportdesc.setMaxLines(3)
        holder.binding.radiovalueamount.text = addOn?.displayTotalPricePrefCurr
        holder.binding.radioYes.tag = addOn?.description
        // Toggles between the collapsed and the expanded description
        holder.binding.MoreDetailsTV.setOnClickListener {
            // The label's current text is the only record of the expanded state, so it is compared
            // with the "more details" string to decide which way to toggle.
            if (holder.binding.MoreDetailsTV.getText() == context.getString(R.string.NB_Airport_Add_On_more_details)) {
                holder.binding.aiportdesc.setMaxLines(Integer.MAX_VALUE)
                holder.binding.MoreDetailsTV.text = context.getString(R.string.NB_Property_Details_less_details)
                holder.binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.buy_voucher_drop_up_arrow), null)
            } else {
                holder.binding.aiportdesc.setMaxLines(3)
                holder.binding.MoreDetailsTV.text = context.getString(R.string.NB_Airport_Add_On_more_details)
                holder.binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.buy_voucher_drop_down_arrow), null)
            }
        }

        //clear tv selected
        holder.binding.radioYes.setOnCheckedChangeListener(null)
        // The old listener was removed just above, so setting the checked state here cannot report
        // the previous row's option; clearTVSelected1 unchecks every row.
        if(clearTVSelected1){
            holder.binding.radioYes.setChecked(false)
        }
        else{
            holder.binding.radioYes.setChecked(addOn?.isAirportTranferSelected == true)
        }
        // Fires on both checking and unchecking and passes the option captured at bind time; a
        // null option is passed as null.
        holder.binding.radioYes.setOnCheckedChangeListener { compoundButton, b ->

            listener.onRadioButtonClick(addOn)
        }
    }

    class ViewHolder(var binding: NativeBookingAirportAddOnsListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
