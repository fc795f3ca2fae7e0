/*
 * Renders voucher-category filter chips and keeps their selection in the TagCategory objects
 * themselves. Binding paints each chip from its isSelected flag, and a click rewrites the flags so
 * that the first entry acts as an exclusive "all" choice while the others toggle freely. After
 * each click every row is rebound and the whole mutated list is handed to onItemClicked;
 * updateDataSet swaps in a new list.
 */
package com.norrotor.asr.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.TagCategory
import com.norrotor.asr.databinding.BuyVoucherTypeListItemBinding

import java.util.ArrayList

class VoucherFilterTagAdapter(
    private val listOfCategories: ArrayList<TagCategory>,
    private val onItemClicked: (ArrayList<TagCategory>) -> Unit,
) :
    RecyclerView.Adapter<VoucherFilterTagAdapter.TagViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so flag changes made here are visible to whoever
     * passed it in.
     */
    private var mListOfTagCategory: ArrayList<TagCategory> =listOfCategories
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding: BuyVoucherTypeListItemBinding = BuyVoucherTypeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mListOfTagCategory.size
    }

    override fun onBindViewHolder(holder: TagViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.binding.interestLabel.text =
            holder.binding.root.context.getString(getResourceByKey(mListOfTagCategory[position].tagKey))

        // Selected chips get the select background with white text; the others get the deselect
        // background and the filter text color.
        if (mListOfTagCategory[position].isSelected) {
            holder.binding.interestLabel.background = AppCompatResources.getDrawable(holder.binding.root.context, R.drawable.interest_item_select_background)
            holder.tagName.setTextColor(holder.binding.root.context.getColor(R.color.asr_white_color))
        } else {
            holder.binding.interestLabel.background = AppCompatResources.getDrawable(holder.binding.root.context, R.drawable.interest_item_deselect_background)
            holder.tagName.setTextColor(holder.binding.root.context.getColor(R.color.buy_voucher_filter_tag_text))
        }

        holder.binding.interestLabel.setOnClickListener {
            // Tapping the first entry while it is already selected changes nothing and fires no
            // callback.
            if (position==0 && mListOfTagCategory[position].isSelected){
                return@setOnClickListener
            }
            // Selecting the first entry clears every flag, and the toggle below then sets that
            // entry alone; tapping any other entry only clears the first. Example: with [All
            // selected, cash, birthday], tapping cash gives [cash], tapping birthday next gives
            // [cash, birthday], and tapping All then gives [All].
            if (position==0 && !mListOfTagCategory[position].isSelected){
                mListOfTagCategory.forEachIndexed { index, t ->
                    mListOfTagCategory[index].isSelected = false
                }
            } else {
                mListOfTagCategory[0].isSelected = false
            }

            // Toggles the tapped entry and repaints this chip at once.
            if (mListOfTagCategory[position].isSelected) {
                mListOfTagCategory[position].isSelected = false
                holder.binding.interestLabel.background = AppCompatResources.getDrawable(holder.binding.root.context, R.drawable.interest_item_deselect_background)
                holder.tagName.setTextColor(holder.binding.root.context.getColor(R.color.buy_voucher_filter_tag_text))
            } else {
                mListOfTagCategory[position].isSelected = true
                holder.binding.interestLabel.background = AppCompatResources.getDrawable(holder.binding.root.context, R.drawable.interest_item_select_background)
                holder.tagName.setTextColor(holder.binding.root.context.getColor(R.color.asr_white_color))
            }
            // Rebinds every row so that chips whose flags were cleared above are redrawn too.
            notifyDataSetChanged()
            // Receives the same list instance, already updated.
            onItemClicked(mListOfTagCategory)
        }
    }

    /**
     * Maps a tag key to its label string. The match is exact and case-sensitive, and unknown keys
     * fall back to the all-vouchers label.
     */
    private fun getResourceByKey(key: String): Int {
        return when (key){
            "All" -> {
                R.string.buy_vouchers_all_vouchers
            }
            "property" -> {
                R.string.add_voucher_property_specific_vouchers
            }
            "package" -> {
                R.string.buy_voucher_package_vouchers
            }
            "free-stay" -> {
                R.string.buy_voucher_free_stay_voucher
            }
            "discount_rate" -> {
                R.string.buy_voucher_discount_rate
            }
            "discount_room" -> {
                R.string.buy_discount_room
            }
            "cash" -> {
                R.string.buy_voucher_cash_vouchers
            }
            "discount_total" -> {
                R.string.buy_discount_total
            }
            "discount" -> {
                R.string.buy_voucher_discount_vouchers
            }
            "birthday" -> {
                R.string.add_voucher_birthday_vouchers
            }
            else -> {
                R.string.buy_vouchers_all_vouchers
            }
        }
    }

    /**
     * Replaces the backing list without copying it; later clicks mutate the new list.
     */
    fun updateDataSet(list: ArrayList<TagCategory>){
        mListOfTagCategory = list
        notifyDataSetChanged()
    }

    inner class TagViewHolder(binding: BuyVoucherTypeListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var tagName: TextView
        val binding = binding

        init {
            tagName = binding.interestLabel
        }
    }
}
