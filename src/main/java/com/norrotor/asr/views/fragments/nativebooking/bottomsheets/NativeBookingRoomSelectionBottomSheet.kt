/*
 * Shows a bottom sheet listing the rooms currently selected for booking, taken from the view
 * model's apartment info, and hands room deletions to the rooms-listing callback. Construction
 * inflates the layout, makes the sheet container transparent and builds the list with an adapter
 * that gets this object as its handler. A delete closes the sheet, then passes the chosen pair's
 * two parts to the listener; a bad position is logged and reported to analytics instead.
 */
package com.norrotor.asr.views.fragments.nativebooking.bottomsheets

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingRoomSelectionActionSheetAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

/**
 * Everything is set up in the constructor; callers only need showDialog and dismissDialog.
 */
class NativeBookingRoomSelectionBottomSheet(context1: Context, nativeBookingViewModel1: NativeBookingViewModel,listner:INativeBookingRoomsListingFragment) :
    INativeBookingRoomSelectionBottomSheet {
    private val context = context1
    private val bottomSheetDialog = BottomSheetDialog(context)
    private var adapter: NativeBookingRoomSelectionActionSheetAdapter? = null
    private lateinit var nativeBookingViewModel : NativeBookingViewModel
    private lateinit var RecyclerViewList: RecyclerView

    private lateinit var mListener: INativeBookingRoomsListingFragment
    init {
        bottomSheetDialog.setContentView(R.layout.native_booking_book_room_selection_action_sheet)
        val bottomSheet =
            bottomSheetDialog.window?.findViewById(com.google.android.material.R.id.design_bottom_sheet) as View?
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Both fields must be assigned before initializeData runs, since it reads the view model;
        // otherwise the lateinit access throws.
        this.nativeBookingViewModel = nativeBookingViewModel1
        mListener = listner
        initializeData()
    }
    private fun initializeData(){
        val crossButton = bottomSheetDialog.findViewById<ImageView>(R.id.codeBottomDialogCrossBtn)
        crossButton?.isClickable = true
        crossButton?.setOnClickListener { bottomSheetDialog.dismiss() }

        // This cast throws if the layout lacks the list view.
        RecyclerViewList = bottomSheetDialog.findViewById<View>(R.id.CodeListRecyclerView) as RecyclerView
        RecyclerViewList.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        RecyclerViewList.layoutManager = layoutManager

        // The non-null assertion throws when no selected-room list exists at construction time.
        adapter = NativeBookingRoomSelectionActionSheetAdapter(
            context,
            this,
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!
        )
        RecyclerViewList.adapter = adapter

    }
    fun showDialog() {
        bottomSheetDialog.show()
    }

    fun dismissDialog() {
        bottomSheetDialog.dismiss()
    }

    override fun deleteRoom(position: Int) {
        dismissDialog()
        // The event map is only used when the position lookup fails.
        var map = hashMapOf<String,String>(
            "position" to position.toString(),
            "memberId" to UserInfoSingleTon.info.profile.memberId.orEmpty()
        )
        map = CommonUtility.eventDataCheck(map)
        // A null or empty list skips both branches, so nothing is logged or reported.
        if(nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!=null && nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.size>0){
            // getOrNull returns null out of range; with two rooms, position 5 goes to the run
            // block.
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.getOrNull(position)?.let {
                mListener.DeleteOptionButton(it.first, it.second, context.getString(R.string.NB_Appartment_List_Remove_Selected_Rooms) )
            }
                ?: run {  Log.e("AdapterClick", "Attempted to access invalid position:$position")
                AsrNewRelicEvent.traceNewRelicEvent("delete room click event in NativeBookingRoomSelectionBottomSheet", "Attempted to access invalid position",map)
            }
        }
    }
}
