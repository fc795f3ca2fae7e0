/*
 * Top-level binding adapters that layouts call through custom XML attributes. They set image
 * resources and text colours, load remote images with Coil, attach a ChildPastReservationAdapter
 * to a list, and fill a FlexboxLayout with rate-tag views.
 */
package com.norrotor.asr.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.flexbox.FlexboxLayout
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView?, resource: Int) {
    imageView?.setImageResource(resource)
}

@BindingAdapter("android:color")
fun setColor(textView: AsrCustomTextView, item: String) {
    // Color.parseColor throws IllegalArgumentException if the string is not a colour it can parse.
    textView.setTextColor(Color.parseColor (item))
}


@BindingAdapter("android:imageSrc")
fun loadurl(imageView: ImageView, url:String?) {
    // Clips the drawn image to the view's outline, such as a rounded background shape.
    imageView.clipToOutline = true
    val imageLoader = Coil.imageLoader(imageView.context)

    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView).apply {
            // The same drawable is shown while loading and when the request fails.
            placeholder(R.drawable.default_room)
            error(R.drawable.default_room)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }
        .build()
    imageLoader.enqueue(request)
}

@BindingAdapter(value = ["android:list","android:viewModel"],requireAll = false)
fun setAdapter(view: RecyclerView, list: ArrayList<Reservations>?,viewModel: ReservationViewModel?) {
    // A null list leaves the current adapter in place. A non-null list with a null viewModel sets
    // the adapter to null.
    if (list != null) {
        view.adapter=viewModel?.let {
            ChildPastReservationAdapter(
                list,
                it
            )
        }
    }
}


@BindingAdapter(value = ["bind:model"],requireAll=false)
fun addViews(view: FlexboxLayout, model: Pair<Apartments, RatePlan>) {
    // Views are removed first, so rebinding a reused FlexboxLayout does not stack tags from an
    // earlier item.
    view.removeAllViews()
    if (!model.second.displayRateTags.isNullOrEmpty()) {
        view.visibility = View.VISIBLE
        model.second.displayRateTags?.let {
            for (i in 0 until it.size) {
                // Only tags equal to the localized non-refundable string get a view; all other
                // tags are skipped.
                if (model.second.displayRateTags!![i] == view.context.getString(R.string.NB_Appartment_List_rate_tag_nonRefundable) )  {
                    val info: View = LayoutInflater.from(view.context)
                        .inflate(R.layout.native_booking_rate_tags_item, null)
                    info.findViewById<AsrCustomTextView>(R.id.RoomRateTagTV).text =
                        model.second.displayRateTags!![i]
                    view.addView(info)
                }
            }
        }
    }
}
