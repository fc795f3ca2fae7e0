/*
 * Shows reservation results as rows with apartment name, confirmation number, accommodation
 * charge, tax, total and a selection checkbox. Ticking a box writes its checked state into that
 * reservation's isselected flag and passes the reservation to the OnClick listener, so the
 * selection is kept in the data list rather than in the views. All labels are read from the
 * application context's string resources.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.databinding.RetrieveReservationResponseListItemBinding
import com.norrotor.asr.views.activities.OnClick

/**
 * @ClassName : ReservationResponseAdapter
 * @Package : com.norrotor.asr.adapters
 * @Description : Handles The List of item Source on RecyclerView.
 **/

class ReservationResponseAdapter(
    var reservations: List<GetReservationDetailsResponse.Reservation>?,
    var listener: OnClick
) : RecyclerView.Adapter<ReservationResponseAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RetrieveReservationResponseListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Zero rows when the list is null.
        return reservations?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val datum = reservations?.get(position)
        holder.binding.aprtmentypettv.text = datum?.apartmentName
        // Label, a space, then the number; string concatenation turns a null number into the text
        // "null".
        holder.binding.confirmationtv.text =
            ASRApplication.applicationContext()
                .getString(R.string.Retrive_multiple_reservation_confirmation_no) + " " + datum?.confirmationNumber
        // A null reservation or charge becomes the text "null", because toString is called on the
        // nullable result.
        holder.binding.chargesvalue.text = datum?.reservationAccomCharge.toString().trim()
        holder.binding.taxvalue.text = datum?.reservationTax
        holder.binding.alltaxvalue.text = datum?.reservationTotalCharge
        holder.binding.taxlabel.text =
            ASRApplication.applicationContext().getString(R.string.Reservation_details_tax)
        holder.binding.alltaxlabel.text =
            ASRApplication.applicationContext()
                .getString(R.string.Retrive_single_reservation_total)

        // The !! also smart-casts datum to non-null, so the lines below use it without safe calls;
        // for example, 2 nights picks the plural text, while 1 or 0 picks the singular.
        val nightText = if (datum?.noOfNights?.toInt()!! > 1) {
            ASRApplication.applicationContext().getString(R.string.Summary_payment_nights_text)
        } else {
            ASRApplication.applicationContext().getString(R.string.Reservation_details_night)
        }
        // Built as the charges label, then " (", the night count, a space, the night word and ")",
        // trimmed at the ends.
        holder.binding.chargestextlabel.text =
            (ASRApplication.applicationContext().getString(R.string.account_activity_invoice_charges) + " (" + datum.noOfNights + " " + nightText + ")").trim()
        // The tick is restored from the model on each bind so a recycled row does not keep an old
        // tick; a null flag shows as unchecked.
        holder.binding.selectroomcheckbox.isChecked = datum.isselected == true
        holder.binding.selectroomcheckbox.setOnClickListener {
            // The model is updated before the listener is called, so the listener sees the new
            // isselected value.
            datum.isselected = holder.binding.selectroomcheckbox.isChecked
            listener.onClicked(reservations?.get(position))
        }

    }

    class ViewHolder(
        var binding: RetrieveReservationResponseListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
