/*
 * Lists filter categories as text rows and marks the selected ones. Each row shows the category
 * title. Selected categories get bold text in the black colour, and all others get gray text. The
 * adapter only reads the list it is given and attaches no click handling.
 */
package com.norrotor.asr.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.FilterCategory
import com.norrotor.asr.databinding.ListItemBuyVoucherFilterBinding

class BuyVoucherSortFilterAdapter(
    private val listOfFilterOptions: List<FilterCategory>

) : RecyclerView.Adapter<BuyVoucherSortFilterAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            ListItemBuyVoucherFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfFilterOptions.count()
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.txtOption.text = listOfFilterOptions[position].title

        // Selection comes from each FilterCategory's isSelected flag at bind time, so a changed
        // flag shows only after that row is bound again.
        if (listOfFilterOptions[position].isSelected) {

            holder.binding.txtOption.typeface = Typeface.DEFAULT_BOLD
            holder.binding.txtOption.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.asr_black))
        } else {

            holder.binding.txtOption.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.gray))
        }
    }

    class ItemViewHolder(val binding: ListItemBuyVoucherFilterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
