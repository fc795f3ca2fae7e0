/*
 * Asks the user to confirm removing one mobile key. On yes, the dialog dismisses itself and hands
 * the key to IRemoveMobileKey.callingRemoveActionFromDialog; no and the cross only dismiss. The
 * view is built in onCreate, so callers construct the dialog and call showDialog.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.norrotor.asr.R
import com.norrotor.asr.databinding.AsrTwoHandlesDialogBinding

class MobileKeyRemoveConfirmDialog(
    context: Context,
    private val listener: IRemoveMobileKey,
    private val mobileKeyInfo: MobileKeyInfo
) : Dialog(context, R.style.NewDialog) {
    private lateinit var binding: AsrTwoHandlesDialogBinding

    init {
        // Back presses and outside taps do not close it, so one of the three buttons has to be
        // used.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AsrTwoHandlesDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titletext.text = context.getString(R.string.Mobile_key_settings_count_multiple_remove_key)
        // The message is the property name and room number joined by a space. It is hidden when
        // there is no reservation or when both parts are null.
        val room = mobileKeyInfo.currentReservation?.let { listOfNotNull(it.propertyName, it.roomNumber).joinToString(" ") }
        if (room.isNullOrEmpty()) binding.meesagetext.visibility = View.GONE else binding.meesagetext.text = room
        binding.deactivateButton.text = context.getString(R.string.Mobile_key_yes_option)
        binding.noThanksButton.text = context.getString(R.string.Mobile_key_no_option)
        binding.deactivateButton.setOnClickListener {
            // Dismissed first, so the dialog is gone before the listener starts the removal.
            dismiss()
            listener.callingRemoveActionFromDialog(mobileKeyInfo)
        }
        binding.noThanksButton.setOnClickListener { dismiss() }
        binding.crossImage.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        show()
    }
}
