/*
 * Binds one card per apartment in a list of room search results. Each card shows the room's name,
 * capacity, size and notices, an image pager and the lowest rate, and nests a second RecyclerView
 * that lists the room's rate plans through NativeBookingRoomRatesAdapter. Tapping the rates header
 * opens or closes that nested list and logs an analytics event when it opens. The fragment
 * callback goes to every nested adapter and image adapter and can be swapped later. reloadAdapter
 * records a selected apartment, and the card whose name matches it opens its rate list on its next
 * bind.
 */
package com.norrotor.asr.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingRoomsListItemBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

/**
 * The list, view model and callback come in through the constructor. selectedApartmentRate may be
 * null, and then no card is opened on bind.
 */
class NativeBookingRoomsListingAdapter(
    private val mContext: Context,
    private var itemsList: List<Apartments>,
    var nativebookingviewmodel: NativeBookingViewModel,
    private var callBack: INativeBookingRoomsListingFragment,
    private var selectedApartmentRate: Apartments?
) : RecyclerView.Adapter<NativeBookingRoomsListingAdapter.RoomListingHolder>() {

    /**
     * Holds only the layout manager made by the most recent bind, because each bind builds a new
     * one for its own nested list.
     */
    private var mLayoutManager1: LinearLayoutManager? = null


    inner class RoomListingHolder(val binding: NativeBookingRoomsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomListingHolder {
        return RoomListingHolder(
            NativeBookingRoomsListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * Binding runs in this order: nested rate list, text fields, image pager, rate line, click
     * handlers, and last the forced expansion for the selected apartment. The expansion runs last
     * so that it sets the visibility the row keeps.
     */
    override fun onBindViewHolder(holder: RoomListingHolder, position: Int) {
        val apartmentRoomInfo = itemsList[position]

        // Each row needs its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        mLayoutManager1 = LinearLayoutManager(mContext)
        holder.binding.recyclerView.layoutManager = mLayoutManager1;
        // ratePlan must be non-null here. An empty list clears the nested adapter.
        apartmentRoomInfo.ratePlan!!.let {
            if (it.size > 0) {
                val nativeBookingRoomRatesAdapter =
                    NativeBookingRoomRatesAdapter(
                        mContext,
                        it,
                        nativebookingviewmodel,
                        apartmentRoomInfo, position, callBack
                    )
                holder.binding.recyclerView.adapter = nativeBookingRoomRatesAdapter
            } else {
                holder.binding.recyclerView.adapter = null
            }
        }

        holder.binding.RoomTypeTextView.text = apartmentRoomInfo.apartmentName
        holder.binding.MaximunPplTV.text = apartmentRoomInfo.maxPersonInRoom
        holder.binding.RoomSizeTV.text = apartmentRoomInfo.dimension

        // A null or empty message hides the notice, so rows without one take no space for it.
        if (apartmentRoomInfo.displayNonASRParticipatingMsg.isNullOrEmpty()) {
            holder.binding.proprtyparticipateTV.visibility = View.GONE
        } else {
            holder.binding.proprtyparticipateTV.visibility = View.VISIBLE
            holder.binding.proprtyparticipateTV.text =
                apartmentRoomInfo.displayNonASRParticipatingMsg
        }

        // The flag decides visibility, so the remaining-units text is shown even when it is empty,
        // as long as the flag is true.
        if (apartmentRoomInfo.isDisplayNoOfUnitRemaining) {
            holder.binding.LastNRoomsTV.visibility = View.VISIBLE
            holder.binding.LastNRoomsTV.text = apartmentRoomInfo.displayNoOfUnitRemaining
        } else {
            holder.binding.LastNRoomsTV.visibility = View.GONE
        }


        //Rooms ImageSlider Pager
        val roomsimages = apartmentRoomInfo.galleryImages
        val mAdapter = NativeBookingPropertyImageAdapter(mContext, roomsimages, callBack)
        holder.binding.RoomImageSliderViewPager.adapter = mAdapter
        // Links the dot indicator tabs to the pager, so there is one dot per gallery image and the
        // current one follows paging.
        holder.binding.RoomsCircuarDotsTabLayout.setupWithViewPager(holder.binding.RoomImageSliderViewPager)

        //Rooms Rates
        holder.binding.RoomsFromTV.text =
            mContext.getString(R.string.NB_Property_Result_From_text)
        holder.binding.Roomsusrcurrencytxt.text = Utility.getUserPreferenceCurrency() + " "
        // This is called on the shared apartmentInfoModel before the lowest rate is read from this
        // row, on every bind.
        nativebookingviewmodel.apartmentInfoModel.displayLowestAvailableRateForRoom()
        holder.binding.Roomsratevalue.text = apartmentRoomInfo.displayLowestAvailableRate
        // Only the TotalStay sort option gives the per-stay suffix. Every other option shows per
        // night.
        if (nativebookingviewmodel.apartmentInfoModel.selectedStaySortOptionForRooms == Configurations.PropertyListSortingOptions.TotalStay) {
            holder.binding.Roomsstaytypevalue.text =
                " " + mContext.getString(R.string.NB_Property_Result_Per_Stay_text)
        } else {
            holder.binding.Roomsstaytypevalue.text =
                " " + mContext.getString(R.string.NB_Property_Result_Per_Night_text)
        }



        // The progress indicator is shown and then dismissed around a synchronous callback, so it
        // stays up only while GoToRoomsDetailsFragment runs.
        holder.binding.RoomHeaderRightArrow.setOnClickListener {
            AsrProgressIndicator.showProgressIndicator(mContext, false)
            callBack.GoToRoomsDetailsFragment(apartmentRoomInfo)
            AsrProgressIndicator.dialogDismiss()
        }
        holder.binding.roomratesLayout.setOnClickListener {
            // The current visibility of recyclerLayout is the open or closed state, so this branch
            // opens a closed list and the else branch closes an open one.
            if (holder.binding.recyclerLayout.visibility == View.GONE) {
                holder.binding.DividerLine.visibility = View.VISIBLE
                holder.binding.recyclerLayout.visibility = View.VISIBLE
                holder.binding.RoomsRatesDownArrow.setImageResource(R.drawable.buy_voucher_drop_up_arrow)
                holder.binding.recyclerLayout.visibility = View.VISIBLE
                // Logged only when the list opens. This needs propertyList in the search response
                // to be non-null with at least one entry, and needs ratePlan and apartmentType to
                // be non-null, otherwise the tap throws.
                GoogleAnalytics.getInstance().viewItemList(
                    GoogleAnalytics.getInstance()
                        .getItemData(
                            nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse?.propertyList!![0],
                            apartmentRoomInfo,
                            apartmentRoomInfo.ratePlan!!,
                            ""
                        ),
                    apartmentRoomInfo.apartmentType!!,
                    apartmentRoomInfo.apartmentName ?: ""
                )
            } else {
                holder.binding.DividerLine.visibility = View.GONE
                holder.binding.recyclerLayout.visibility = View.GONE
                holder.binding.RoomsRatesDownArrow.setImageResource(R.drawable.buy_voucher_drop_down_arrow)
            }
        }


        // Rows are matched by apartmentName, not by position. Every row with the same name as the
        // selected apartment is opened.
        selectedApartmentRate?.let { data ->
            if (data.apartmentName == apartmentRoomInfo.apartmentName) {
                holder.binding.DividerLine.visibility = View.VISIBLE
                holder.binding.recyclerLayout.visibility = View.VISIBLE
                holder.binding.RoomsRatesDownArrow.setImageResource(R.drawable.voucher_up_arrow)
                holder.binding.recyclerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the callback used by the click handlers and by adapters built after this call. Nested
     * adapters that already exist keep the callback they were given.
     */
    fun setNativeBookingRoomListingCallBack(iNativeBookingRoomsListingFragment: INativeBookingRoomsListingFragment) {
        this.callBack = iNativeBookingRoomsListingFragment
    }


    /**
     * Refreshes only the card for the selected apartment. If the name at the given position
     * differs, the list is searched for the first row with that name. For example, with position 2
     * at "Loft" and "Studio" at index 0, selecting "Studio" notifies 0. If no row matches, the
     * given position is notified. position must be a valid index.
     */
    fun reloadAdapter(apartments: Apartments, position: Int) {
        this.selectedApartmentRate = apartments
        var notifyPosition = position
        if (apartments.apartmentName != itemsList[position].apartmentName) {
            for (i in 0 until itemsList.size) {
                if (itemsList[i].apartmentName == selectedApartmentRate!!.apartmentName) {
                    notifyPosition = i
                    break
                }
            }
        }
        notifyItemChanged(notifyPosition)
    }


}
