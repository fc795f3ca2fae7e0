/*
 * Shows voucher search results and bolds the first case-insensitive match of the current search
 * text in each option name. updateData swaps in the list and the query together and then redraws
 * every row. Rows whose isSelectable is false use a bold typeface for the whole name.
 */
package com.norrotor.asr.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.business.buyVoucher.SearchItem
import com.norrotor.asr.databinding.BuyVoucherSearchListItemBinding

import java.util.ArrayList

class SearchSelectionVoucherAdapter(
    private var listOfOptions: ArrayList<SearchItem>
) : RecyclerView.Adapter<SearchSelectionVoucherAdapter.SearchItemViewHolder>() {

    /**
     * When this is empty, no highlighting is done. It changes only through updateData.
     */
    private var filteredText:String=""
    inner class SearchItemViewHolder(val binding: BuyVoucherSearchListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val binding = BuyVoucherSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfOptions.size
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // The typeface is set in both cases because recycled holders keep the previous row's
        // typeface.
        if(!listOfOptions[position].isSelectable){
            holder.binding.txtOptionName.typeface= Typeface.DEFAULT_BOLD
        }else{
            holder.binding.txtOptionName.typeface= Typeface.DEFAULT
        }
        if (filteredText.isNotEmpty()) {

            holder.binding.txtOptionName.setTextColor(Color.parseColor("#4D4D4D"))
            // The stored query is lowercased, and indexOf searches the lowercased name, so case is
            // ignored. For example, query "Pa" on "Spa Package" searches "spa package" for "pa",
            // which gives startPos 1 and endPos 3.
            filteredText=filteredText.lowercase()
            val builder = SpannableStringBuilder()
            // Only the first occurrence is found, so later matches stay unbolded.
            val startPos = listOfOptions[position].displayItemName.lowercase().indexOf(filteredText)
            val endPos= startPos+filteredText.length
            // The span is built on the name in its original case, so the displayed casing is kept
            // while the matched range is bolded.
            val spanText = SpannableString(listOfOptions[position].displayItemName)

            // string does not contain the substring
            if (startPos == -1 ) {
                holder.binding.txtOptionName.text =  listOfOptions[position].displayItemName
            }else {
                spanText.setSpan(StyleSpan(Typeface.BOLD), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spanText)
                holder.binding.txtOptionName.text = builder
            }
        } else {
            holder.binding.txtOptionName.text = listOfOptions[position].displayItemName
        }
    }


    fun updateData(updatedOptions: ArrayList<SearchItem>,searchtext:String) {
        listOfOptions = updatedOptions
        filteredText=searchtext
        // Rebinds every row, so the new query is applied to all visible items at once.
        notifyDataSetChanged()
    }
}
