/*
 * Wraps a Material BottomSheetDialog and builds all of it in the constructor, so a caller only
 * constructs it with the award and then calls showBottomSheetDialog.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.business.booking.propertylisting.ListOfAwards
import com.norrotor.asr.databinding.NativeBookingAwardDetailBottomSheetBinding

/**
 * Shows the title and summary of one property award; the cross button closes the sheet.
 */
class NativeBookingAwardDetailBottomSheet(context: Context, private val awards: ListOfAwards?) {
    private val bottomSheetDialog = BottomSheetDialog(context)
    private val binding = NativeBookingAwardDetailBottomSheetBinding.inflate(LayoutInflater.from(context))

    init {
        bottomSheetDialog.setContentView(binding.root)
        // Makes the sheet container's default background transparent so the layout's own
        // background shows; if the window or the container is null, this step is skipped.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        // A null award, or a null title or summary, shows as empty text rather than the word null.
        binding.awardtitletext.text = awards?.title.orEmpty()
        binding.awardsummarytext.text = awards?.summary.orEmpty()
        binding.codeBottomDialogCrossBtn.setOnClickListener { bottomSheetDialog.dismiss() }
    }

    fun showBottomSheetDialog() {
        bottomSheetDialog.show()
    }
}
