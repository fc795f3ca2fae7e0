/*
 * Shows one row per reservation in the reservation_parent_item layout, with the property name as
 * the row title.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.ReservationParentItemBinding

import java.util.ArrayList

class UpComingReservationAdapter(context: Context, reservationList: List<Reservations>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context
    private var reservationList: List<Reservations>
    private val viewPool = RecyclerView.RecycledViewPool()
    private val childItemsList: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with no parent, so the root's layout_width and layout_height are
        // not turned into layout params at this point.
        val binding = ReservationParentItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reservation = reservationList[position]
        // onCreateViewHolder only ever creates ViewHolder, so this cast holds. It smart-casts
        // holder for the rest of the method.
        holder as ViewHolder

        holder.binding.propertytitletext.text = reservation.propertyName
        childItemsList.add("English")
    }

    override fun getItemCount(): Int {
        return reservationList.size
    }

    class ViewHolder(var binding: ReservationParentItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * These properties have no initializers, so this block is what gives them the constructor
     * values before any binding happens.
     */
    init {
        this.context = context
        this.reservationList = reservationList
    }
}
