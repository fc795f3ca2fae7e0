/*
 * Shows a list of strings in reservation child rows. Each string goes into the row's check-in
 * label, and the other fields of the layout keep their inflated contents.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.databinding.ReservationChildItemBinding

class ChildUpComingReservationAdapter(
    private var itemsList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val binding = ReservationChildItemBinding
            .inflate(
                LayoutInflater.from(parent.context)
            )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // get throws for a position outside itemsList, so getItemCount has to keep following the
        // list's size.
        var item = itemsList.get(position)
        var holder = (holder as ViewHolder)
        holder?.binding?.checkinlabel?.text = item
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    // constructor for initializing view holders
    class ViewHolder(var binding: ReservationChildItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
