/*
 * Shows a non-cancelable dialog that lists reservation strings in a RecyclerView and lets the user
 * pick rooms. The caller registers a handler through the chainable roomSelectionCallback, then
 * shows the dialog. onCreate inflates the binding and fills it through setData. Every item click
 * reports the full list of selection flags; proceed is enabled only while at least one flag is
 * true, and tapping it passes the latest flags to the handler. The handler must be registered
 * before proceed is tapped, because callback is lateinit.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationRoomSelectionAdapter
import com.norrotor.asr.databinding.RegistrationPopUpDialogBinding

class ReservationSelectRoom(
    var contexts: Context,
    private val listOfReservation: List<String>,
    val string: String
) : Dialog(contexts, R.style.NewDialog) {
    private var dialog: Dialog? = Dialog(contexts)

    init {
        // This blocks dismissal by the back button or an outside touch, so the cross image is the
        // only way shown here to close the dialog.
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private lateinit var binding: RegistrationPopUpDialogBinding
    private lateinit var callback: (List<Boolean>) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RegistrationPopUpDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setData()
        binding.crossImage.setOnClickListener {
            dismiss()
        }

    }


    private fun setData() {
        val adapter =
            ReservationRoomSelectionAdapter(listOfReservation, object : ReservationRoomSelectionAdapter.OnItemClickListener {
                override fun onItemClick(selectedFlags: List<Boolean>) {
                    // For example, flags [false, true, false] enable proceed and [false, false]
                    // disable it. The click listener is replaced on each item click, so proceed
                    // always sends the most recent list.
                    binding.proceedbtn.isEnabled = selectedFlags.contains(true)
                    binding.proceedbtn.setOnClickListener {
                        callback(selectedFlags)
                    }
                }
            })
        // The message is formatted with the item count as text; for example, three reservations
        // give the argument "3".
        binding.meesagetext.text = contexts.getString(
            R.string.Upcoming_multiple_reservation_multiple_apartment_check_in_selected_select_rooms,
            listOfReservation.size.toString()
        )
        binding.titletext.text = string
        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(contexts, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Returns this so the call can be chained, as in
     * ReservationSelectRoom(...).roomSelectionCallback { }.show().
     */
    fun roomSelectionCallback(callback: (List<Boolean>) -> Unit): ReservationSelectRoom {
        this.callback = callback
        return this
    }
}
