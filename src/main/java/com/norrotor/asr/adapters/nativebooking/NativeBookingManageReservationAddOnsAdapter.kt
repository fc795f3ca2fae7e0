/*
 * Binds a nullable list of manage-reservation add-on records into rows, each showing the add-on
 * name and one detail line. Rows with a non-empty airport transfer grouping key show an
 * edit-details label and either a prompt for flight data or the flight number with its arrival
 * time. Other rows hide that label and show a quantity, guest and night summary built by
 * addOnDescription. Taps on the label send the row position to the INativeBookingManageReservation
 * listener, which does the editing.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingAddonsRecyclerviewItemBinding
import com.norrotor.asr.views.fragments.nativebooking.managereservation.INativeBookingManageReservation

class NativeBookingManageReservationAddOnsAdapter(
    private val context: Context,
    private var addonOutputList: List<ManageReservationAddonOutput>?,
    private var listener: INativeBookingManageReservation
) : RecyclerView.Adapter<NativeBookingManageReservationAddOnsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView renders no rows instead of failing.
        return addonOutputList?.size ?: 0
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addOnItem = addonOutputList?.get(position)
        if (addOnItem != null) {
            // An airport transfer is recognised only by a non-empty grouping key; every other
            // add-on goes to the description branch.
            if (addOnItem.airportTransferGroupingKey.isNotEmpty()) {
                holder.binding.addonsname.text = addOnItem.addOnName
                holder.binding.editdetailslabel.visibility = View.VISIBLE
                holder.binding.editdetailslabel.text =
                    context.getString(R.string.NB_Manage_Reservtaion_edit_details)
                // The prompt appears only when both flight number and arrival time are null or
                // empty; if either one is present, the else branch renders both fields.
                if ((addOnItem.flightNumber.isNullOrEmpty()) && (addOnItem.arrivalTime.isNullOrEmpty())) {
                    holder.binding.enterdetails.setTextColor(Color.parseColor("#C10327"))
                    holder.binding.enterdetails.text =
                        context.getString(R.string.NB_Manage_Reservtaion_enter_flight_no_and_arrival_time)
                } else {
                    holder.binding.enterdetails.setTextColor(Color.parseColor("#000000"))
                    // Arrival time is parsed with the "yyyy-MM-dd HH:mm" pattern and reduced to
                    // clock time, so a value ending in 14:30 shows as the flight number, a bar,
                    // then 14:30.
                    val formattedDate = Utility.getFormattedDate(
                        addOnItem.arrivalTime.toString(),
                        "yyyy-MM-dd HH:mm",
                        "HH:mm"
                    )
                    holder.binding.enterdetails.text =
                        "${addOnItem.flightNumber} | $formattedDate"
                }
            } else {
                holder.binding.addonsname.text = addOnItem.addOnName
                // A recycled row may still show the label from an earlier transfer row, so it is
                // hidden explicitly here.
                holder.binding.editdetailslabel.visibility = View.GONE
                holder.binding.editdetailslabel.setTextColor(Color.parseColor("#000000"))
                holder.binding.enterdetails.text = addOnDescription(addOnItem)
            }

            // The listener is attached on every bound row, including rows whose label is gone, and
            // it reports the position captured when the row was bound.
            holder.binding.editdetailslabel.setOnClickListener(View.OnClickListener {
                listener.editDetailsPerItemClick(position)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingManageReservationAddOnsAdapter.ViewHolder {
        val listItemBind =
            NativeBookingAddonsRecyclerviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(listItemBind)
    }


    /**
     * Holds the generated binding so that bind calls can reach the row's views directly.
     */
    class ViewHolder(var binding: NativeBookingAddonsRecyclerviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Builds the summary from the pricing type. Per-night and per-stay add-ons start with the
     * formatted quantity, and per-person types list adult and child counts above zero. Both then
     * append a night count equal to quantity minus one when that is positive: quantity 3 uses the
     * plural resource with 2, quantity 2 uses the singular resource with 1, and quantity 1 or null
     * adds nothing. Any other pricing type returns an empty string.
     */
    private fun addOnDescription(addOnItem: ManageReservationAddonOutput): String {
        var description = ""
        val adults = addOnItem.noOfAdults?.toInt()
        val children = addOnItem.noOfChildren?.toInt()
        val quantity = addOnItem.quantity?.toInt()
        if (addOnItem.pricingType == Configurations.AddOnsPricingType.PerNight
            || addOnItem.pricingType == Configurations.AddOnsPricingType.PerStay
        ) {
            val itemDescription = context.resources.getString(R.string.NB_Manage_Quantity)
            // The raw quantity field is formatted here, not the converted int.
            description = String.format(itemDescription, addOnItem.quantity)
            if (quantity != null && quantity - 1 > 0) {
                if (quantity - 1 == 1) {
                    val item = context.resources.getString(R.string.NB_Manage_no_of_night)
                    description += ", " + String.format(item, 1)
                } else {
                    val item = context.resources.getString(R.string.NB_Manage_no_of_nights)
                    description += ", " + String.format(item, quantity - 1)
                }
            }
        }
        if (addOnItem.pricingType == Configurations.AddOnsPricingType.PerPersonPerNight
            || addOnItem.pricingType == Configurations.AddOnsPricingType.PerPersonPerStay
        ) {
            if (adults != null && adults > 0) {
                val item = context.resources.getString(R.string.NB_Manage_no_of_Adults)
                // Adult and child strings are appended with no separator between them, so any
                // spacing must come from the resources.
                description += String.format(item, adults)
            }
            if (children != null && children > 0) {
                val item = context.resources.getString(R.string.NB_Manage_no_of_Children)
                description += String.format(item, children)
            }
            if (quantity != null && quantity - 1 > 0) {
                if (quantity - 1 == 1) {
                    val item = context.resources.getString(R.string.NB_Manage_no_of_night)
                    description += ", " + String.format(item, 1)
                } else {
                    val item = context.resources.getString(R.string.NB_Manage_no_of_nights)
                    description += ", " + String.format(item, quantity - 1)
                }
            }
        }
        return description
    }
}
