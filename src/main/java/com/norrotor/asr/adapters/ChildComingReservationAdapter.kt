/*
 * Shows one row per reservation with the apartment name, the room number and formatted check-in
 * and check-out dates. onBindViewHolder casts the holder to its own ViewHolder, logs the
 * reservation as JSON and then fills the row. When the room number is empty, it shows a
 * not-assigned text followed by positionn + 1. positionn is fixed by the constructor, so every row
 * of one adapter shows the same number.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.databinding.ReservationChildItemBinding

class ChildComingReservationAdapter(
    private var context: Context,
    private var itemsList: List<Reservations>,
    private  var  positionn: Int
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
        // Every row reads itemsList at the row's own position.
        var reservations = itemsList[position]
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        var holder = holder as ViewHolder
        holder?.binding?.roomName?.text = reservations.apartmentName
        var gson = Gson()
        // Each bind serializes the whole reservation with Gson and logs it at error level under
        // the ChildAdapter tag.
        Log.e("ChildAdapter", gson.toJson(reservations))
        // A null roomNumber makes this test false and goes to the else branch, which assigns the
        // null text. Only an empty string shows the placeholder; for example, positionn 0 gives
        // the not-assigned text followed by 1.
        if (reservations.roomNumber?.isEmpty() == true){
            holder?.binding?.roomNumber?.text = context.resources?.getString(R.string.Current_reservation_not_assigned_room) + (positionn + 1)
        }else {
            holder?.binding?.roomNumber?.text = reservations.roomNumber
        }


        // Check-in and check-out are formatted from checkinDate and checkoutDate with the account
        // activity format.
        holder?.binding?.checkintimevalue?.text = CommonUtility.GetFormattedDate(
            reservations.checkinDate,
            AsrConfig.accountActivityDateConversionFormat
        )
        // Both dates use the same conversion format, so changing that config value changes both
        // labels.
        holder?.binding?.checkouttimevalue?.text = CommonUtility.GetFormattedDate(
            reservations.checkoutDate,
            AsrConfig.accountActivityDateConversionFormat
        )



    }

    /**
     * The count follows itemsList.size, one row per reservation.
     */
    override fun getItemCount(): Int {
        return itemsList.size
    }

    // constructor for initializing view holders
    class ViewHolder(var binding: ReservationChildItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
