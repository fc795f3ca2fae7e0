/*
 * Inflates one parent reservation row for each entry of a string list. Binding puts no data from
 * itemsList into the row.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.databinding.ReservationParentItemBinding

class CancelledReservationAdapter(
    private var itemsList: List<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewPool = RecyclerView.RecycledViewPool()
    private val childItemsList = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is inflated without a parent, so the row gets RecyclerView's default layout
        // parameters instead of those declared at its root.
        val binding = ReservationParentItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
        position: Int) {


        // Each bind adds one more entry to childItemsList, and nothing in this class removes
        // entries.
        childItemsList.add("English");

    }

    override fun getItemCount(): Int {
        return itemsList?.size!!
    }

    // constructor for initializing view holders
    class ViewHolder(var binding: ReservationParentItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
