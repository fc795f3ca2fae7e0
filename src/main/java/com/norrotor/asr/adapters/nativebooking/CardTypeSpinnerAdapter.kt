/*
 * Lists supported card types, showing a tick and darker text on the chosen one. At first the
 * choice comes from the selectedCardType string given at construction. Once reloadAdapter supplies
 * a CardSupported, that object's cardType decides instead. Rows are matched by cardType string, so
 * entries that share a cardType are ticked together.
 */
package com.norrotor.asr.adapters.nativebooking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.databinding.NativeBookingBottomSheetListItemBinding

class CardTypeSpinnerAdapter(private val cardList: List<CardSupported>, private var selectedCardType: String) :
        RecyclerView.Adapter<CardTypeSpinnerAdapter.ApartmentRoomSelectionAdapterViewHolder>() {

    private var selectedItem: CardSupported? = null

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: ApartmentRoomSelectionAdapterViewHolder, position: Int) {

        holder.binding.ListTitleTV.text = cardList[position].cardType
        // A non-null selectedItem takes precedence. selectedCardType applies only while
        // selectedItem is null, so passing null to reloadAdapter brings back the initial choice.
        if (selectedItem != null && selectedItem!!.cardType == cardList[position].cardType) {
            holder.binding.tickImageView.visibility = View.VISIBLE
            holder.binding.ListTitleTV.setTextColor(Color.parseColor("#292929"))
        } else if (selectedItem == null && selectedCardType == cardList[position].cardType) {
            holder.binding.tickImageView.visibility = View.VISIBLE
            holder.binding.ListTitleTV.setTextColor(Color.parseColor("#292929"))
        } else {
            holder.binding.tickImageView.visibility = View.GONE
            holder.binding.ListTitleTV.setTextColor(Color.parseColor("#9D9D9D"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentRoomSelectionAdapterViewHolder {
        val binding = NativeBookingBottomSheetListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApartmentRoomSelectionAdapterViewHolder(binding)
    }

    /**
     * Rebinds every row so the tick leaves the old choice and appears on the new one.
     */
    fun reloadAdapter(selectedItem1: CardSupported?) {
        selectedItem = selectedItem1
        this.notifyDataSetChanged()
    }

    inner class ApartmentRoomSelectionAdapterViewHolder(val binding:
                                                        NativeBookingBottomSheetListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
