/*
 * Shows City items in a RecyclerView. The ListAdapter diffs each submitted list with
 * YourDiffCallback, onCreateViewHolder inflates one item binding per holder, and onBindViewHolder
 * passes the City at that position to the holder. The holder writes the country and city names
 * into text views and has Coil load the city image into the top image view, showing a default
 * drawable while loading or on failure.
 */
package com.norrotor.asr.business.populardestination

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.databinding.ItemPopularDestinationLayoutBinding

class PopularDestinationAdapter :ListAdapter<City, PopularDestinationAdapter.PopularDestinationViewHolder>(YourDiffCallback())
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularDestinationViewHolder {
        // attachToParent is false because RecyclerView adds the view itself; passing parent still
        // lets the item root's layout params apply.
        val binding = ItemPopularDestinationLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PopularDestinationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularDestinationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class PopularDestinationViewHolder(private val binding: ItemPopularDestinationLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: City) {
            binding.tvCountryName.text = item.countryName
            binding.tvCityName.text = item.cityName
            loadImage(binding.topImagePopularDestination, item.cityImage)

        }
        /**
         * Enqueueing is asynchronous, so bind returns before the image arrives and the placeholder
         * shows in the meantime.
         */
        private fun loadImage(imageView: ImageView, imageUrl: String) {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
                .apply {
                    placeholder(R.drawable.native_booking_default_image)
                    error(R.drawable.native_booking_default_image)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    // Every image request sends this fixed User-Agent header.
                    setHeader("User-Agent", "ASR-Mobile-RWD")
                }.build()

            imageLoader.enqueue(request)
        }
    }
}
