/*
 * Shows a list of FlashSale items, each as a card with a property name, a banner image and one
 * styled price line. The ListAdapter uses StaycationDiffCallback to compare each new list with the
 * old one. onCreateViewHolder inflates the card and hands the parent's context to the holder.
 * onBindViewHolder passes the item at a position to bind, which fills the text at once and then
 * starts the image load through Coil.
 */
package com.norrotor.asr.business.flashsales

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ItemFlashSaleLayoutBinding

import java.net.URLDecoder

class StaycationAdapter : androidx.recyclerview.widget.ListAdapter<FlashSale, StaycationAdapter.StaycationViewHolder>(
    StaycationDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaycationViewHolder {
        val binding = ItemFlashSaleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val currentContext = parent.context
        return StaycationViewHolder(binding, currentContext)
    }

    override fun onBindViewHolder(holder: StaycationViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product)
    }

    class StaycationViewHolder(private val binding: ItemFlashSaleLayoutBinding, private val currentContext: Context) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds "<currency> <total> / <stay>" and styles its three parts by character offsets, so
         * any change to the text template must be matched in every span range below.
         */
        fun bind(product: FlashSale) {
            val currency = Utility.getUserPreferenceCurrency()
            val totalRateFormatted = " ${product.totalStayRatePrefCurr}"
            // Exactly one night shows the singular label with no number, and any other count, zero
            // included, shows the count before the plural label.
            val lengthOfStay = if (product.noOfNights == 1) "${currentContext.getString(R.string.NB_Calendar_night_text)}"
            else "${product.noOfNights} ${currentContext.getString(R.string.NB_Calendar_nights_text)}"
            // Example: currency "AED", total "500" and 3 nights give "AED 500 / 3 <plural label>".
            // The currency covers offsets 0 until 3, the rate covers 3 until 8, and the night part
            // starts at 8.
            val fullText = "$currency$totalRateFormatted / $lengthOfStay"
            val spannableString = SpannableStringBuilder(fullText)
            // Set currency style
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#4C6866")), // Grey color
                0,
                currency.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(0.6f),
                0,
                currency.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set total rate style
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), // Bold
                currency.length,
                currency.length + totalRateFormatted.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The end offset adds 1 so the rate spans also take the space after the rate; in the
            // example they cover " 500 " from 3 until 8, which leaves the slash to the night
            // style.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#4C6866")), // Grey color
                currency.length,
                currency.length + totalRateFormatted.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(0.9f),
                currency.length,
                currency.length + totalRateFormatted.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Set night style
            spannableString.setSpan(
                ForegroundColorSpan(Color.BLACK), // Black color
                currency.length + totalRateFormatted.length + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The night spans start exactly where the rate spans end, so no character gets two
            // colours or two sizes.
            spannableString.setSpan(
                RelativeSizeSpan(0.6f),
                currency.length + totalRateFormatted.length + 1,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.ratesTvFlashSale.setText(spannableString)
            binding.itemTitleFlashSale.text = product.propertyName
            // The banner value is appended straight to a fixed host with no separator, so it needs
            // a leading slash to form a valid path.
            var imageUrl = "https://www.stay-media.example${product.bannerImageMobile}"
            try {
                if (imageUrl.isNotEmpty()) {
                    // Decoding turns percent escapes and '+' into characters; a malformed escape
                    // throws, and the catch logs it and keeps the undecoded URL.
                    imageUrl = URLDecoder.decode(imageUrl, "UTF-8")
                }
            } catch (e: Exception) {
                ASRLoger.writeError(e.message ?: "")
            }
            val itemImageFlashSale: ImageView = binding.itemImageFlashSale
            val loader = Coil.imageLoader(itemImageFlashSale.context)
            // The default image shows while loading and also replaces any failed load. Memory,
            // disk and network caching are all on, and each request sends a fixed User-Agent
            // header.
            val request = ImageRequest.Builder(itemImageFlashSale.context)
                .data(imageUrl)
                .target(itemImageFlashSale)
                .placeholder(R.drawable.native_booking_default_image)
                .error(R.drawable.native_booking_default_image)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .setHeader("User-Agent", "ASR-Mobile-RWD")
                .build()
            // enqueue returns at once, and Coil sets the image on the view when the load finishes.
            loader.enqueue(request)
            binding.root.setOnClickListener {
            }
        }
    }
}
