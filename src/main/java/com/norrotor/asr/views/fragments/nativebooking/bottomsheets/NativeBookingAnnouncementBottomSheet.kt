/*
 * Shows a list of announcements in a bottom sheet. The constructor inflates the layout and wires
 * the cross button, the done button and the list adapter, so the caller only needs showDialog. The
 * cross button only closes the sheet. The done button closes it and then tells the listener
 * through DismissAnnouncementLayout(true).
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingAnnouncementBannerAdapter
import com.norrotor.asr.business.booking.propertylisting.Announcements
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class NativeBookingAnnouncementBottomSheet(
    context1: Context,
    announcements1: List<Announcements>,
    listener: INativeBookingRoomsListingFragment
) {
    private var context: Context
    private var bottomSheetDialog: BottomSheetDialog
    private var recyclerViewList: RecyclerView? = null
    private var mListener: INativeBookingRoomsListingFragment
    private var announcements: List<Announcements>

    init {
        this.context = context1
        this.announcements = announcements1
        bottomSheetDialog = BottomSheetDialog(context)
        mListener = listener
        bottomSheetDialog.setContentView(R.layout.native_booking_announcement_bottom_sheet)
        initializeData()
    }

    private fun initializeData() {
        // Clears the sheet container's own background so only the inflated layout's background
        // shows.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        val doneButton =
            bottomSheetDialog.findViewById<AsrCustomTextView>(R.id.dismisstextview)
        val dialogCrossButton =
            bottomSheetDialog.findViewById<ImageView>(R.id.codeBottomDialogCrossBtn)
        dialogCrossButton?.setClickable(true)

        // Closing with the cross does not notify the listener, unlike the done button.
        dialogCrossButton?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        doneButton?.setOnClickListener {
            applyButtonClick()
        }

        // The !! makes construction throw if the layout has no view with this id.
        recyclerViewList = bottomSheetDialog.findViewById<RecyclerView>(R.id.CodeListRecyclerView)!!
        recyclerViewList?.setNestedScrollingEnabled(false)
        val mLayoutManager = LinearLayoutManager(context)
        recyclerViewList?.setLayoutManager(mLayoutManager)

        val adapter =
            NativeBookingAnnouncementBannerAdapter(
                context,
                announcements
            )
        recyclerViewList?.setAdapter(adapter)
    }


    /**
     * Closes the sheet first, then reports the dismissal to the listener.
     */
    fun applyButtonClick() {
        dismissDialog()
        mListener.DismissAnnouncementLayout(true)
    }

    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }
}
