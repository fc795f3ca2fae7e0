/*
 * Shows property awards as images in a RecyclerView, one row per award. Each bind loads the
 * award's picture through Coil with SVG support, using a URL made from a shared base plus the
 * award's image source. Image taps are reported to the callback by row position. updateData swaps
 * the list and redraws every row, and setLanguageCallBack can replace the callback after
 * construction.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.propertylisting.ListOfAwards
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.databinding.NativeBookingPropertyAwardItemBinding
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack

class NativeBookingPropertyAwardsAdapter(
    private var context: Activity,
    private var listOfAwards: List<ListOfAwards>?,
    private var languageCallBack: LanguageCallBack,
) : RecyclerView.Adapter<NativeBookingPropertyAwardsAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = NativeBookingPropertyAwardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return VoucherViewHolder(binding)
    }

    inner class VoucherViewHolder(val binding: NativeBookingPropertyAwardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {

        /**
         * A null list counts as zero rows, so binding never runs before a list is set.
         */
        return listOfAwards?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(vh: VoucherViewHolder, position: Int) {

        // SvgDecoder lets award images served as SVG decode; the error drawable replaces any image
        // that fails to load.
        val imageLoader =
            ImageLoader.Builder(context!!).components { add(SvgDecoder.Factory()) }.build()
        val request: ImageRequest = ImageRequest.Builder(context!!)
            .error(R.drawable.native_booking_default_image)
            .size(1000, 700)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .data(getImage(position)).target(vh.binding.PropertyAwardImage)
            .setHeader("User-Agent", "ASR-Mobile-RWD").build()

        imageLoader.enqueue(request)




        vh.binding.PropertyAwardImage.setOnClickListener {
            // The position is the one captured at bind time. languageCallBack is read when the tap
            // happens, so a callback set later through setLanguageCallBack also applies to rows
            // already shown.
            languageCallBack.onclick(position)
        }

    }
    /**
     * Falls back to altImageSource when imageSource is null or blank: imageSource "" and
     * altImageSource "a.svg" give the base URL plus "a.svg". Expects listOfAwards to be non-null.
     */
    fun getImage(position: Int) : String{
        return AsrConfigurationUrls.nativeBookingImageUrls + if (listOfAwards!![position].imageSource.isNullOrBlank()) listOfAwards!![position].altImageSource
        else listOfAwards!![position].imageSource

    }

    fun updateData(list: ArrayList<ListOfAwards>) {
        listOfAwards = list
        notifyDataSetChanged()
    }

    fun setLanguageCallBack(languageCallBack: LanguageCallBack) {
        this.languageCallBack = languageCallBack

    }
}
