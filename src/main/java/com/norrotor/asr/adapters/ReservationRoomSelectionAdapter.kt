/*
 * Shows a checkbox row for each reservation label and keeps a parallel list of checked states.
 * Whenever a box changes, it sends that whole list to the listener.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.databinding.RowRegistrationRoomBinding

import java.util.ArrayList

class ReservationRoomSelectionAdapter(
    private val listOfReservation: List<String>,
    var onItemClickListener: OnItemClickListener?,
) : RecyclerView.Adapter<ReservationRoomSelectionAdapter.ItemViewHolder>() {

    /**
     * Holds one flag per row, indexed by adapter position. The init block sizes it to match
     * listOfReservation.
     */
    var selectedFlags:ArrayList<Boolean> = arrayListOf()

    interface OnItemClickListener {
        // Gets every flag in row order. For example, three rows with only the second checked give
        // [false, true, false].
        fun onItemClick(selectedFlags: List<Boolean>)
    }

    /**
     * Fills the list to the row count so that selectedFlags[position] is always in range.
     */
    init {
        for (i in 0 until listOfReservation.size) {
            selectedFlags.add(false)
        }
    }

    class ItemViewHolder(val binding: RowRegistrationRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.agreementconsenttv.text = listOfReservation[position]
        /**
         * The listener is detached before isChecked is restored. Otherwise a recycled view's old
         * listener would fire and write this row's saved state into another row's flag.
         */
        holder.binding.termscheckbox.setOnCheckedChangeListener(null)
        holder.binding.termscheckbox.isChecked = selectedFlags[position]

        /**
         * The position is captured at bind time. The shared selectedFlags list itself is passed
         * on, not a copy.
         */
        holder.binding.termscheckbox.setOnCheckedChangeListener { _, isChecked ->
            selectedFlags[position] = isChecked

            onItemClickListener?.onItemClick(selectedFlags)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(RowRegistrationRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = listOfReservation.size

}
