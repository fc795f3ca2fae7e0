package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.business.booking.propertylisting.Announcements
import com.norrotor.asr.databinding.NativeBookingAnnouncementListItemBinding

/**
 * This class is used for showing the announcement banner
 */
class NativeBookingAnnouncementBannerAdapter(private val context: Context, private val announcements: List<Announcements>) :
    RecyclerView.Adapter<NativeBookingAnnouncementBannerAdapter.NativeBookingAnnouncementBannerViewHolder>() {
    /**
     * The total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return announcements.size
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [itemView][NativeBookingAnnouncementBannerViewHolder.itemView] to reflect
     * the item at the given position.
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [RecyclerView.ViewHolder.getBindingAdapterPosition] which will
     * have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: NativeBookingAnnouncementBannerViewHolder, position: Int) {
        // Wraps the announcement in an HTML page whose viewport fixes the scale at 1.0 and
        // disables zoom, and whose body uses the Open Sans font from the app's font resources. The
        // description is inserted as raw HTML, so any markup in it is rendered.
        val announcementHTMLData="<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>"+
                announcements[position].announcementDescription+ "</body </html>"
        // The page is passed as an HTML string in UTF-8 with no base URL and no history URL.
        holder.binding.announcementdescriptiontextview.loadDataWithBaseURL(null, announcementHTMLData,
            "text/html", "UTF-8", null)
        // One-based counter over the whole list, so the second of five banners shows "(2/5)".
        holder.binding.announcementcounttextview.text = "(" + (position + 1) + "/" + announcements.size + ")"
    }

    /**
     * Called when RecyclerView needs a new [NativeBookingAnnouncementBannerAdapter.NativeBookingAnnouncementBannerViewHolder][RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [findViewById][View.findViewById] calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeBookingAnnouncementBannerViewHolder {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        val itemBinding = NativeBookingAnnouncementListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NativeBookingAnnouncementBannerViewHolder(itemBinding)
    }

    /**
     * Provide a direct reference to each of the views within a data item
     *
     * @property binding The binding variable of announcement banner
     */
    inner class NativeBookingAnnouncementBannerViewHolder(val binding: NativeBookingAnnouncementListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
