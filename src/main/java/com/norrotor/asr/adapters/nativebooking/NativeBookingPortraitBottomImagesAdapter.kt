/*
 * Binds a list of image URL strings to image rows, loading each one through Coil with an SVG
 * decoder, caching and a fallback drawable. Every row except the one at selectedIndex is dimmed. A
 * tap reports the image position through the ImageClick callback and records it as the selected
 * index; the new alpha appears the next time rows are bound. setImageClick can replace the
 * callback after construction.
 */
package com.norrotor.asr.adapters.nativebooking

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.databinding.NativeBookingImageItemBinding

class NativeBookingPortraitBottomImagesAdapter(
    var context: Context,
    private var imageList: List<String>?,
    private var imageCallBack: ImageClick
) : RecyclerView.Adapter<NativeBookingPortraitBottomImagesAdapter.ViewHolder>() {

    /**
     * Position of the image drawn at full opacity; it starts at the first item.
     */
    var selectedIndex = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): NativeBookingPortraitBottomImagesAdapter.ViewHolder {
        val listItemBind =
            NativeBookingImageItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(listItemBind)
    }

    override fun onBindViewHolder(holder: NativeBookingPortraitBottomImagesAdapter.ViewHolder, position: Int) {
        // The list is asserted non-null here and in getItemCount, so it must be set before the
        // adapter is attached.
        val mContent = imageList!![position]

        holder.binding.sliderImageView.scaleType = ImageView.ScaleType.FIT_XY
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(mContent, options)

        // A new loader with SVG support is built on every bind.
        val imageLoader = ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .build()
        val request = ImageRequest.Builder(context)
            .error(R.drawable.native_booking_default_image)
            .size(1000, 700)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .data(CommonUtility.decodedImageUrl(imageList!![position]))
            .target(holder.binding.sliderImageView)
            .setHeader("User-Agent", "ASR-Mobile-RWD").build()

        imageLoader.enqueue(request)

        holder.binding.sliderImageView.setOnClickListener {
            imageCallBack.imagePosition(position)
            refreshAlphaOverlay(position)
        }
        // The selected image is fully opaque, the others are dimmed
        if (selectedIndex == position) {
            holder.binding.sliderImageView.alpha = 1f
        } else {
            holder.binding.sliderImageView.alpha = 0.6f
        }
    }

    /**
     * Updates only the stored index; rows pick up the new alpha when they are rebound.
     */
    private fun refreshAlphaOverlay(position: Int) {
        selectedIndex = position
    }

    override fun getItemCount(): Int {
        return imageList!!.size
    }

    class ViewHolder(
        var binding: NativeBookingImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun setImageClick(callBack: ImageClick) {
        this.imageCallBack = callBack
    }

}
