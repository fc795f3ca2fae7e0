/*
 * Shows a bottom sheet that lists room counts for one apartment and rate plan, lets the user tap
 * one, and on Done hands the apartment, rate plan and chosen count to the listener. Building the
 * object inflates the layout, finds the views and wires the adapter and click handlers, so the
 * caller only has to call showDialog. The tapped value lives in selectedRoomCount, which stays
 * null until a row is tapped. Each tap also goes back into the adapter so it can mark that row.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.ApartmentRoomSelectionAdapter
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class ApartmentRoomSelectionBottomSheet(
    apartment: Apartments,
    context1: Context,
    ratePlan: RatePlan,
    roomCountList: List<String>,
    listener1: INativeBookingRoomsListingFragment
) {
    private var context: Context
    private var selectedRatePlan: RatePlan
    private var apartments: Apartments
    private var bottomSheetDialog: BottomSheetDialog
    /**
     * Found by id in initializeViews, so null if the layout has no such view; every use goes
     * through a safe call.
     */
    private var DoneTextView: AsrCustomTextView? = null
    /**
     * Holds the last tapped value, and stays null until a row is tapped.
     */
    private var selectedRoomCount: String? = null
    private lateinit var roomCounts: List<String>
    private  var RoomCountList: RecyclerView? = null
    private lateinit var adapter: ApartmentRoomSelectionAdapter
    private lateinit var listener: INativeBookingRoomsListingFragment

    init {
        this.context = context1
        this.selectedRatePlan = ratePlan
        this.apartments = apartment
        bottomSheetDialog = BottomSheetDialog(context)
        this.roomCounts = roomCountList
        this.listener = listener1
        bottomSheetDialog.setContentView(R.layout.apartment_room_selection_bottom_sheet_layout)
        // Views must be looked up before initializeData, which attaches the adapter and click
        // listeners to them.
        initializeViews()
        initializeData()
    }

    private fun initializeViews() {
        // Clears the sheet container's own background so only the inflated layout's background
        // shows.
        bottomSheetDialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        DoneTextView = bottomSheetDialog.findViewById(R.id.donebtn) as AsrCustomTextView?
        RoomCountList = bottomSheetDialog.findViewById(R.id.CodeListRecyclerView)
        RoomCountList?.setNestedScrollingEnabled(false)
        val mLayoutManager = LinearLayoutManager(context)
        RoomCountList?.setLayoutManager(mLayoutManager)

    }

    private fun initializeData() {
        DoneTextView?.setOnClickListener {
            doneTextViewClick()
        }

        // This runs from init, so selectedRoomCount is still null here and the adapter starts with
        // an empty string as its selection.
        adapter = ApartmentRoomSelectionAdapter(context, roomCounts, (selectedRoomCount ?: ""))
        RoomCountList?.setAdapter(adapter)

        // The !! throws at construction if the layout lacks the recycler view.
        RoomCountList?.addOnItemTouchListener(RecyclerItemClickListener(context, RoomCountList!!, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position indexes roomCounts, the same list the adapter shows, so the rows and
                // values line up.
                selectedRoomCount = roomCounts.get(position)
                // Tapping row 2 of ["1","2","3"] stores "3" and redraws the list with "3" as the
                // selection.
                adapter.reloadAdapter(selectedRoomCount!!)
            }

            // Long presses are ignored.
            override fun onLongItemClick(view: View?, position: Int) {

            }
        }))

    }

    private fun doneTextViewClick(){
        // If Done is pressed before any row is tapped, the listener is not called and the sheet
        // just closes.
        if (selectedRoomCount != null){
            listener.RatePlanRoomSelectedDoneButton(apartments,selectedRatePlan,selectedRoomCount!!,false)
        }
        dismissDialog()
    }

    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }
}
