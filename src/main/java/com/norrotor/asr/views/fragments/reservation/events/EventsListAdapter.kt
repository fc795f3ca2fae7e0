/*
 * Binds a list of property events to a RecyclerView, one row per event. The first row uses the
 * large cell and every later row uses the small cell; both cells sit in the same item layout and
 * are shown or hidden by visibility. Each row loads its image through Coil and reports taps on its
 * status layout to the callback by position. The adapter reads the mutable list handed to its
 * constructor; updateList replaces that list's contents in place and redraws every row. With a
 * null list the count is zero and updateList changes nothing.
 */
package com.norrotor.asr.views.fragments.reservation.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.events.EventsViewModel
import com.norrotor.asr.business.reservation.events.PropertyEvent
import com.norrotor.asr.databinding.EventsListItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

/*
 * This class helps to show list of Events.
*/
@Suppress("DEPRECATION")
class EventsListAdapter(
    private val context: Context,
    private val eventsList: MutableList<PropertyEvent>? = null,
    private val eventsViewModel: EventsViewModel,
    private var eventsAdapterItemCallBack: LanguageCallBack
) : RecyclerView.Adapter<EventsListAdapter.EventsListViewHolder>() {

    /**
     * There is one view type, so any holder may later be bound as either the large or the small
     * cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsListViewHolder {
        val binding =
            EventsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventsListViewHolder(binding)
    }

    /**
     * Holders are recycled, so each bind sets both cell visibilities again, not just the one it
     * shows.
     */
    override fun onBindViewHolder(holder: EventsListViewHolder, position: Int) {
        val eventsData = eventsList?.get(position)
        // For example, with three events, position 0 shows the large cell, and positions 1 and 2
        // show the small cell.
        if (position == 0) {
            holder.binding.bigcelllayout.visibility = View.VISIBLE
            holder.binding.smallcelllayout.visibility = View.GONE

            holder.binding?.datebigcellvalue?.text =
                eventsData?.eventDisplayTimeWithPrice
            holder.binding?.eventTitlebigcellValue?.text = eventsData?.title
            holder.binding?.eventmessagebigcellValue?.text = eventsData?.propertyName
            if (eventsData?.baseImageUrl != null) {
                val imageView = holder.binding.bigcellImageView
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(eventsData.baseImageUrl)
                    .target(imageView)
                    .placeholder(R.drawable.default_room)
                    .error(R.drawable.default_room)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .setHeader("User-Agent", "ASR-Mobile-RWD")
                    .build()
                imageLoader.enqueue(request)
            }
            // This clips the image to the view's outline, so a shaped background also shapes the
            // picture.
            holder.binding.bigcellImageView.clipToOutline = true
        } else {
            holder.binding.smallcelllayout.visibility = View.VISIBLE
            holder.binding.bigcelllayout.visibility = View.GONE

            holder.binding?.datevalue?.text = eventsData?.eventDisplayTimeWithPrice
            holder.binding?.eventTitleValue?.text = eventsData?.title
            holder.binding?.eventmessageValue?.text = eventsData?.propertyName
            if (eventsData?.baseImageUrl != null) {
                val imageView = holder.binding.smallcellImageview
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(eventsData.baseImageUrl)
                    .target(imageView)
                    .placeholder(R.drawable.default_room)
                    .error(R.drawable.default_room)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .setHeader("User-Agent", "ASR-Mobile-RWD")
                    .build()
                imageLoader.enqueue(request)
            }
            holder.binding.smallcellImageview.clipToOutline = true
        }
        //Listen events on each item event detail navigation
        holder.binding.statusLayout.setOnClickListener {
            // The callback gets the position captured when this row was last bound.
            eventsAdapterItemCallBack.onclick(position)
        }
    }

    override fun getItemCount(): Int {
        return eventsList?.size ?: 0
    }

    /*
     * This method to update eventsList
    */
    fun updateList(propertyEvents: List<PropertyEvent>) {
        // The list is cleared before it is filled, so propertyEvents must be a different list
        // object, or it would be emptied first.
        eventsList?.clear()
        eventsList?.addAll(propertyEvents)
        // Every row is rebound, and no item animations run.
        notifyDataSetChanged()
    }

    /**
     * The binding is public so that onBindViewHolder can reach both cells' views.
     */
    inner class EventsListViewHolder(val binding: EventsListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
