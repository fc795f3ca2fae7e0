/*
 * Shows the booking policies of one rate plan in a bottom sheet that is held fully expanded. The
 * init block inflates the layout, fills the text views from the rate plan, and then sets up the
 * sheet behavior. The caller opens it with showDialog. There is no listener, so closing it reports
 * nothing back.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.views.customviews.AsrCustomTextView

class NativeBookingRoomPoliciesBottomSheet(context1: Context, ratePlan: RatePlan) {
    private var context: Context
    /**
     * Declared nullable but always set from the non-null constructor argument, so the !! reads
     * below cannot fail on it.
     */
    private var selectedRatePlan: RatePlan?
    private var bottomSheetDialog: BottomSheetDialog

    init {
        this.context = context1
        this.selectedRatePlan = ratePlan
        bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.native_booking_apartment_poilicies_bottomsheet)
        initializeData()
        // This runs after setContentView because it needs the design_bottom_sheet view that the
        // dialog provides.
        setupBottomSheetBehavior()
    }

    private fun initializeData() {
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        val gueranteeTv = bottomSheetDialog.findViewById(R.id.guarantreeTv) as AsrCustomTextView?
        val bookingTitleTv = bottomSheetDialog.findViewById(R.id.bookingtitletv) as AsrCustomTextView?

        val bookingDescriptionTv = bottomSheetDialog.findViewById(R.id.bookingdescr) as AsrCustomTextView?

        val dialogCrossButton =
            bottomSheetDialog.findViewById<ImageView>(R.id.codeBottomDialogCrossBtn)
        dialogCrossButton?.setClickable(true)

        dialogCrossButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bookingDescriptionTv?.text = selectedRatePlan!!.guaranteeDescription +
                "\n" + selectedRatePlan!!.cancellationDescription

        // With ratePlanDescription "X", the text is the guarantee, then a blank line, "X" and a
        // newline. When it is null or empty, the text is the guarantee followed by one newline.
        if (!selectedRatePlan!!.ratePlanDescription.isNullOrEmpty()){
            gueranteeTv?.text = selectedRatePlan!!.guaranteeDescription +
                    "\n\n" + selectedRatePlan!!.ratePlanDescription + "\n"
        }else{
            gueranteeTv?.text = selectedRatePlan!!.guaranteeDescription +
                    "\n"
        }

        // The title comes from a string resource, not from the rate plan.
        bookingTitleTv?.text = context.getString(R.string.NB_Room_Rates_booking_policies)
    }

    private fun setupBottomSheetBehavior() {
        val bottomSheetView = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The !! throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheetView!!)

        // Set the initial state to expanded
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Skip the collapsed state when the sheet is hidden
        behavior.skipCollapsed = true

        // Add a callback to handle state changes
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Together with skipCollapsed, this keeps the sheet from being dragged into a smaller
            // state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded when the user starts dragging it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Slide progress is not used.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }
}
