/*
 * Shows one row per mobile key, with the property name and room number taken from that key's
 * current reservation. A remove label appears only when showRemoveFlag is set. Tapping the label
 * hands the row's MobileKeyInfo to removeListener; the adapter itself never changes dataList.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.databinding.MobileKeyCountListItemBinding
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.IRemoveMobileKey
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyInfo

/**
 * showRemoveFlag is fixed at construction, so it hides or shows the remove label on all rows
 * alike.
 */
class SaflokMobileKeyCountAdapter(private val context: Context, private val dataList: List<MobileKeyInfo>, private val showRemoveFlag:Boolean, private val removeListener: IRemoveMobileKey)  :
    RecyclerView.Adapter<SaflokMobileKeyCountAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: MobileKeyCountListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item=dataList[position]
            /**
             * currentReservation may be null. The safe call then passes null as the text, which
             * leaves the label empty.
             */
            holder.binding.propertylabel.text=item.currentReservation?.propertyName
            holder.binding.countabel.text=item.currentReservation?.roomNumber
        if(showRemoveFlag){
            holder.binding.removelabel.visibility=View.VISIBLE
        }else{
            holder.binding.removelabel.visibility=View.GONE
        }
        /**
         * The label text and click listener are set even when the label is hidden. Each bind
         * replaces the listener, so it always refers to the item bound last.
         */
        holder.binding.removelabel.text=context.resources.getString(R.string.Mobile_key_settings_count_multiple_remove_key)
        holder.binding.removelabel.isClickable=true
        holder.binding.removelabel.setOnClickListener {
            removeListener.removeMobileKeyFromList(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(MobileKeyCountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = dataList.size

}
