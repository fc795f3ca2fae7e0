/*
 * Loads the logo of each supported credit card for a property into its own row, one row per
 * SupportedCardsList entry. Each bind builds the image URL by appending the entry's image source,
 * or its alternate source when the primary one is empty, to the configured base URL. It then
 * enqueues an asynchronous Coil request that draws into the row's image view. The list must be
 * non-null by the time the RecyclerView asks for its count or binds a row.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.SupportedCardsList
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.databinding.NativeBookingPropertyCreditcardsItemBinding

class NativeBookingPropertyCreditCardAdapter(var context: Context, var imageList : List<SupportedCardsList>?) : RecyclerView.Adapter<NativeBookingPropertyCreditCardAdapter.ViewHolder>() {

    class ViewHolder(var binding : NativeBookingPropertyCreditcardsItemBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NativeBookingPropertyCreditcardsItemBinding.inflate(layoutInflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new loader is built on every bind and given an SVG decoder factory, so logos served as
        // SVG can be decoded as well as bitmaps.
        val imageLoader = ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .build()
        var url = AsrConfigurationUrls.nativeBookingImageUrls + imageList!![position].imageSource
        // An empty image source falls back to the alternate image
        if(imageList!![position].imageSource?.isEmpty() == true) {
            url = AsrConfigurationUrls.nativeBookingImageUrls + imageList!![position].altImageSource
        }
        // The same default drawable is shown while loading and when the request fails. Memory,
        // disk and network caching are all enabled, so rebinding a row with the same URL can be
        // served from cache. A fixed User-Agent header is sent with the request.
        val request = ImageRequest.Builder(context)
            .error(R.drawable.native_booking_default_image)
            .placeholder(R.drawable.native_booking_default_image)
            .apply {
                data(url)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
            }
            .target(holder.binding.PropertyCCImage)
            .setHeader("User-Agent","ASR-Mobile-RWD")
            .build()
        // Enqueue returns at once, and the target image view is updated when the load finishes.
        imageLoader.enqueue(request)
    }

    override fun getItemCount(): Int {
        return imageList!!.size
    }

}
