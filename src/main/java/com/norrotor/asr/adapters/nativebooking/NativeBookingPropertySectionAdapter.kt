/*
 * Lists property sections, one row per BookingPropertyListKeyValue, showing the entry's key in the
 * section header. For sections whose value is non-null and non-empty, it prepares the row's nested
 * RecyclerView with a vertical linear layout. A click on a row goes through the holder's listener
 * to onClick, which forwards the position to the optional itemClick callback set by the owner.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListKeyValue
import com.norrotor.asr.views.customviews.AsrCustomTextView

class NativeBookingPropertySectionAdapter (private val context: Context,
                                           private val propertyHeaderList: List<BookingPropertyListKeyValue>,
                                           private val nativeBookingViewModel: NativeBookingViewModel) : RecyclerView.Adapter<NativeBookingPropertySectionAdapter.NativeBookingPropertySectionViewHolder>() {
    /**
     * Stays null until the owner assigns it, and clicks are ignored while it is null.
     */
    var itemClick: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return propertyHeaderList.size
    }

    inner class NativeBookingPropertySectionViewHolder(itemView: View, listener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val cityNameItemTV: AsrCustomTextView = itemView.findViewById(R.id.citynameheadersection)
        val actualPropertyListView: RecyclerView = itemView.findViewById(R.id.childrecyclerView)

        init {
            // The position is read when the click happens, not when the row is bound, so it
            // follows any moves made after binding.
            itemView.setOnClickListener { listener(adapterPosition) }
        }
    }

    override fun onBindViewHolder(holder: NativeBookingPropertySectionViewHolder, position: Int) {
        val bookingPropertyListKeyTypeValue  = propertyHeaderList[position]
        holder.cityNameItemTV.text = bookingPropertyListKeyTypeValue.key

        // Only sections with a non-null, non-empty value get a layout manager here. A recycled
        // holder bound to an empty section keeps whatever its nested list was given earlier.
        if(!bookingPropertyListKeyTypeValue.value.isNullOrEmpty()) {
            val layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            holder.actualPropertyListView.setLayoutManager(layoutManager)
            holder.actualPropertyListView.setHasFixedSize(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingPropertySectionViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.nb_journey_temp_file, parent, false)
        // Each holder routes its clicks to this adapter's onClick.
        return NativeBookingPropertySectionViewHolder(view) { position -> onClick(position) }
    }

    fun onClick(position: Int) {
        itemClick?.invoke(position)
    }
}
