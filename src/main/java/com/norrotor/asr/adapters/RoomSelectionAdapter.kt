/*
 * Lists reservations by room number and property name, and marks the row whose room number equals
 * id. That row gets the pop-up title colour on both texts and a visible tick; all other rows get
 * black text and no tick. Matching is a plain string comparison on roomNumber, so every row with
 * that room number is marked. The colours are resolved through the application context from
 * ASRApplication rather than the item view's context.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.ListItemRoomSelectionBinding

class RoomSelectionAdapter(private val listOfReservation: List<Reservations>, val id:String) : RecyclerView.Adapter<RoomSelectionAdapter.ItemViewHolder>() {

    private var selectedPosition = -1

    class ItemViewHolder(val binding: ListItemRoomSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.txtRoomNo.text = listOfReservation[position].roomNumber
        holder.binding.txtPropertyName.text = listOfReservation[position].propertyName

        /**
         * Both branches set both text colours and the tick visibility. A recycled holder keeps
         * whatever the previous row left, so setting only one state would let a mark leak onto
         * other rows.
         */
        if (id == listOfReservation[position].roomNumber) {
            holder.binding.txtRoomNo.setTextColor(
                    ContextCompat.getColor(
                            ASRApplication.applicationContext(),
                            R.color.pop_up_title
                    )
            )
            holder.binding.txtPropertyName.setTextColor(
                    ContextCompat.getColor(
                            ASRApplication.applicationContext(),
                            R.color.pop_up_title
                    )
            )
            holder.binding.tickview.visibility = View.VISIBLE
        } else {
            holder.binding.txtRoomNo.setTextColor(
                    ContextCompat.getColor(
                            ASRApplication.applicationContext(),
                            R.color.asr_black
                    )
            )
            holder.binding.txtPropertyName.setTextColor(
                    ContextCompat.getColor(
                            ASRApplication.applicationContext(),
                            R.color.asr_black
                    )
            )
            // GONE removes the tick from layout, so no space is reserved for it on unmarked rows.
            holder.binding.tickview.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ListItemRoomSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = listOfReservation.size
}
