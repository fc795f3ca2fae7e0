/*
 * Shows a non-cancelable dialog listing reservations in a vertical RecyclerView and reports the
 * position of the tapped row to a callback the caller supplies. The constructor stores the list
 * and id, and onCreate inflates the layout, fills the list through setData and makes the close
 * icon dismiss. roomSelectionCallback returns this so it can be chained, and it must be called
 * before any row is tapped. Tapping a row does not dismiss the dialog.
 */
package com.norrotor.asr.views.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.R
import com.norrotor.asr.adapters.RoomSelectionAdapter
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.DialogSelectRoomBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener

class DialogSelectRoom(
    context: Context,
    private val listOfReservation: List<Reservations>,
    val id: String,
) : Dialog(context, R.style.NewDialog) {
    private lateinit var binding: DialogSelectRoomBinding
    /**
     * Set only through roomSelectionCallback; reading this lateinit before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ((position: Int) -> Unit)
    private var dialog: Dialog? = null

    init {
        dialog = Dialog(context)
        // With cancelable off, back presses and outside touches do not close the dialog, so within
        // this class only imgClose dismisses it.
        setCancelable(false)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogSelectRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setData()
        binding.imgClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setData() {
        val adapterRoomSelection = RoomSelectionAdapter(listOfReservation, id)
        binding.recyclerViewRoomSelection.adapter = adapterRoomSelection
        binding.recyclerViewRoomSelection.layoutManager = LinearLayoutManager(binding.recyclerViewRoomSelection.context, LinearLayoutManager.VERTICAL, false)
        // Clicks are caught by a touch listener on the RecyclerView, not by the adapter, and the
        // row position is passed straight to callback.
        binding.recyclerViewRoomSelection.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                binding.recyclerViewRoomSelection,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        callback.invoke(position)
                    }

                    // Long presses are ignored.
                    override fun onLongItemClick(view: View?, position: Int) {
                    }
                },
            ),
        )
    }

    /**
     * Replaces any earlier callback, as in DialogSelectRoom(ctx, list, id).roomSelectionCallback {
     * pos -> ... }.show().
     */
    fun roomSelectionCallback(callback: (position: Int) -> Unit): DialogSelectRoom {
        this.callback = callback
        return this
    }
}
