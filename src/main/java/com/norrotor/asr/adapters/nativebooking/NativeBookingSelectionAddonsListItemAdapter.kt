/*
 * Lists add-ons in a RecyclerView and shows each one as either selected or unselected, based on
 * its isAddOnSelected flag. Selected rows get the selection background, the total amount, the
 * selected description, a delete icon and a tick. Unselected rows get the plain background, a plus
 * icon and the general description. When nativeBookingJourneyType is the manage-reservation
 * journey, a selected add-on that carries an unavailability message shows it. Tapping the icon
 * hands the add-on, its position and the occupancy count to the listener, so the caller must set
 * the journey type before rows are bound.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.databinding.NativeBookingSelectionAddOnsListItemBinding

/**
 * A null addOnsList yields no rows, and maxOccupancyCount is only passed on to the listener
 * unchanged.
 */
class NativeBookingSelectionAddonsListItemAdapter(
    private val mContext: Context,
    private var addOnsList: List<AddOnList>?,
    private var maxOccupancyCount:String,
    private var mListener: INativeBookingAddOnsAdapter
) :
    RecyclerView.Adapter<NativeBookingSelectionAddonsListItemAdapter.AddOnsHolder>() {

    /**
     * While this is null or any other journey, no unavailability error is ever shown.
     */
    var nativeBookingJourneyType: NativeBookingJourneyType? = null

    inner class AddOnsHolder(val binding: NativeBookingSelectionAddOnsListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is captured when the holder is created, before any bind sets FIT_XY, so rows
         * without an image can restore the layout's own scale type.
         */
        val defaultScaleType: ImageView.ScaleType = binding.selectedpropertythumbnailimage.scaleType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnsHolder {


        val binding = NativeBookingSelectionAddOnsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddOnsHolder(binding)
    }

    override fun getItemCount(): Int {
        return addOnsList?.size ?: 0

    }


    override fun onBindViewHolder(holder: AddOnsHolder, position: Int) {

        val addOns = addOnsList?.get(position)
        holder.binding.addonnametv.text = addOns?.displayTitle
        // The error text is hidden on every bind first, so a recycled row never keeps an earlier
        // error and only the branch below can reveal it.
        holder.binding.addonerrortext.visibility = View.GONE
        if (addOns?.isAddOnSelected == true ) {
            holder.binding.selectedpropertythumbnailimage.background = AppCompatResources.getDrawable(mContext, R.drawable.add_ons_selection_background)
            holder.binding.amountvalietext.visibility = View.VISIBLE
            holder.binding.amountvalietext.text = addOns.displayTotalAddOnsAmount
            holder.binding.addondescTv.text = addOns.displaySelectedAddOnDescription
            holder.binding.deleteicon.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.delete_icon_voucher))
            holder.binding.tickimageView.visibility = View.VISIBLE

            // The error appears only in the manage-reservation journey, only for a selected
            // add-on, and only when the message is non-empty.
            if(nativeBookingJourneyType == NativeBookingJourneyType.BookingFromManageReservation) {
                if (!addOns.addOnNotAvailableErrMsg.isNullOrEmpty()) {
                    holder.binding.addonerrortext.visibility = View.VISIBLE
                    holder.binding.addonerrortext.text = addOns.addOnNotAvailableErrMsg
                }
            }
        } else {
            // The unselected branch hides the amount and tick that a recycled selected row may
            // have left visible.
            holder.binding.selectedpropertythumbnailimage.background = AppCompatResources.getDrawable(mContext, R.drawable.add_ons_deselection_background)
            holder.binding.amountvalietext.visibility = View.GONE
            holder.binding.deleteicon.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.native_booking_addons_plus_icon))
            holder.binding.tickimageView.visibility = View.GONE
            holder.binding.addondescTv.text = addOns?.displayDescription

            holder.binding.selectedpropertythumbnailimage.setClipToOutline(true)
        }

        holder.binding.deleteicon.setOnClickListener {
            // The same icon serves both states, so whether it acts as delete or add is left to the
            // listener.
            mListener.callAddOnsDetailsFromScreen(addOns!!, position, maxOccupancyCount)

        }
        // When an image exists it is loaded with the default drawable as placeholder and error
        // image, then clipped and stretched to fit.
        addOns?.image?.let {
            holder.binding.selectedpropertythumbnailimage.load(it) {
                placeholder(R.drawable.native_booking_default_image)
                error(R.drawable.native_booking_default_image)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }
            holder.binding.selectedpropertythumbnailimage.setClipToOutline(true)
            holder.binding.selectedpropertythumbnailimage.scaleType = ImageView.ScaleType.FIT_XY
        } ?: run {
            // Loading null replaces whatever picture a recycled row held, and the scale type goes
            // back to the value captured for this holder.
            holder.binding.selectedpropertythumbnailimage.load(null as String?)
            holder.binding.selectedpropertythumbnailimage.scaleType = holder.defaultScaleType
        }
    }
}
