/*
 * Shows the rooms a guest has picked, one row per apartment and rate plan pair, in a RecyclerView.
 * Each row gets the apartment and rate plan names, a price made from the user's preferred currency
 * and the plan's display amount, and the tax message. A rate plan whose cart room is no longer
 * available swaps the rate block for an unavailability message, dims the text and disables the
 * thumbnail. The first gallery image loads through Coil from the configured image base URL. Delete
 * taps only report a position to the listener, so removing the room and refreshing the list is
 * left to the listener.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingBookRoomSelectionActionSheetListItemBinding
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.INativeBookingRoomSelectionBottomSheet

/**
 * Each entry of viewSelectedRooms is one row, and its index is the position later passed to
 * deleteRoom.
 */
class NativeBookingRoomSelectionActionSheetAdapter(
    private val context: Context,
    private val mListener: INativeBookingRoomSelectionBottomSheet,
    private val viewSelectedRooms: List<Pair<Apartments, RatePlan>>
) : RecyclerView.Adapter<NativeBookingRoomSelectionActionSheetAdapter.NativeBookingRoomSelectionActionSheetViewHolder>() {

    /**
     * COLORCODE is the text colour for rows whose room is still available, and COLORCODEGR is the
     * colour for rows whose room is not.
     */
    companion object {
        const val COLORCODE = "#4D4D4D"
        const val COLORCODEGR = "#B2B2B2"
    }

    inner class NativeBookingRoomSelectionActionSheetViewHolder(val binding: NativeBookingBookRoomSelectionActionSheetListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return viewSelectedRooms.size
    }

    override fun onBindViewHolder(holder: NativeBookingRoomSelectionActionSheetViewHolder, position: Int) {
        val apartment = viewSelectedRooms[position].first
        val ratePlan = viewSelectedRooms[position].second
        // Each pair stands for a single room, so the count label is fixed at "1x " whatever the
        // list holds.
        holder.binding.roomcountTextView.text = "1x "
        holder.binding.roomcounttypeTextView.text = apartment.apartmentName
        holder.binding.asrmemberTv.text = ratePlan.ratePlanName
        // The currency is read on every bind, so a changed preference shows up the next time a row
        // is rebound.
        val preferenceCurrency: String = Utility.userPreferenceCurrency

        holder.binding.rateTv.text = "$preferenceCurrency ${ratePlan.displayTotalRoomAmount}"
        holder.binding.taxTV.text = ratePlan.notInclusiveTaxesAndFeesMsg

        // isCartRoomAvailable picks the row's state, and both branches set the same views so a
        // recycled row takes the new state fully.
        if (ratePlan.isCartRoomAvailable) {
            holder.binding.RoomNotAvailableMsg.visibility = View.GONE
            holder.binding.RateLayout.visibility = View.VISIBLE
            holder.binding.rateTv.text = "$preferenceCurrency ${ratePlan.displayTotalRoomAmount}"
            holder.binding.taxTV.text = ratePlan.notInclusiveTaxesAndFeesMsg

            holder.binding.roomcountTextView.setTextColor((Color.parseColor(COLORCODE)))
            holder.binding.roomcounttypeTextView.setTextColor(Color.parseColor(COLORCODE))
            holder.binding.asrmemberTv.setTextColor(Color.parseColor(COLORCODE))
            holder.binding.selectedpropertythumbnailimage.isEnabled = true

        } else {
            holder.binding.RoomNotAvailableMsg.visibility = View.VISIBLE
            holder.binding.RoomNotAvailableMsg.text = context.getString(R.string.NB_Shopping_Cart_room_is_no_longer_available_message)
            holder.binding.RateLayout.visibility = View.GONE

            holder.binding.roomcountTextView.setTextColor((Color.parseColor(COLORCODEGR)))
            holder.binding.roomcounttypeTextView.setTextColor(Color.parseColor(COLORCODEGR))
            holder.binding.asrmemberTv.setTextColor(Color.parseColor(COLORCODEGR))
            holder.binding.selectedpropertythumbnailimage.isEnabled = false

        }

        // Only the final row hides its divider, so with three rooms the row at position 2 has
        // none.
        if (position == itemCount - 1) {
            holder.binding.bottomsheetDividerLine.visibility = View.GONE
        }

        // With no gallery list, nothing is loaded and the thumbnail keeps its clip and scale
        // settings as they were.
        if (apartment.galleryImages != null) {
            // An empty list or a null or empty first path skips the load, because firstOrNull
            // gives null and isNullOrEmpty is then true.
            if (!apartment.galleryImages!!.firstOrNull()?.path.isNullOrEmpty()) {
                // The URL is the configured base joined directly to the first image's path, and
                // the default drawable covers both loading and failure.
                holder.binding.selectedpropertythumbnailimage.load(AsrConfigurationUrls.nativeBookingImageUrls + apartment.galleryImages!![0].path) {
                    placeholder(R.drawable.native_booking_default_image)
                    error(R.drawable.native_booking_default_image)
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }
            }

            // Clipping and FIT_XY are applied whenever a gallery list exists, even when no image
            // was loaded.
            holder.binding.selectedpropertythumbnailimage.setClipToOutline(true)
            holder.binding.selectedpropertythumbnailimage.scaleType = ImageView.ScaleType.FIT_XY

        }

        // The listener gets the position this row was bound at and decides what happens to the
        // list.
        holder.binding.deleteicon.setOnClickListener {
            mListener.deleteRoom(position)

        }

    }


    /**
     * The row is inflated without attaching to the parent because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingRoomSelectionActionSheetViewHolder {
        val binding: NativeBookingBookRoomSelectionActionSheetListItemBinding =
            NativeBookingBookRoomSelectionActionSheetListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NativeBookingRoomSelectionActionSheetViewHolder(binding)
    }

}
