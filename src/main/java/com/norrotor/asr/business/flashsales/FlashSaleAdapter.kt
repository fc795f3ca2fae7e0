/*
 * Renders FlashSale items in a RecyclerView. ListAdapter diffs each submitted list with
 * YourDiffCallback, onCreateViewHolder inflates a row binding and gives the holder the parent's
 * Context, and onBindViewHolder passes the item at that position to bind. bind builds a three-part
 * styled price line (currency, amount, nights), sets the property name, and starts an asynchronous
 * Coil load of the banner image into the row's ImageView. The Context kept by each holder supplies
 * the strings and fonts used while binding.
 */
package com.norrotor.asr.business.flashsales

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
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

class FlashSaleAdapter :
    ListAdapter<FlashSale, FlashSaleAdapter.FlashSaleViewHolder>(
        YourDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashSaleViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing parent
        // still lets the root's layout params be resolved.
        val binding = ItemFlashSaleLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val currentContext = parent.context
        return FlashSaleViewHolder(binding, currentContext)
    }

    override fun onBindViewHolder(holder: FlashSaleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class FlashSaleViewHolder(
        private val binding: ItemFlashSaleLayoutBinding,
        private val currentContext: Context
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlashSale) {
            // Exactly one night uses the singular string with no number; any other count,
            // including 0, puts the count before the plural string, so 3 gives " / 3 " followed by
            // the plural text.
            val nights =
                if (item.noOfNights == 1) {
                    " / ${currentContext.getString(R.string.NB_Calendar_night_text)}"
                } else {
                    " / ${item.noOfNights} ${currentContext.getString(R.string.NB_Calendar_nights_text)}"
                }
            val currencyPref = Utility.getUserPreferenceCurrency()
            val imgHost = "https://www.hotel-site.example"
            val priceTxt = " ${item.totalStayRatePrefCurr}"
            val imagePath = item.bannerImageMobile


            // The span offsets below depend on this concatenation order: with a 3-character
            // currency and priceTxt " 120", the currency covers [0,3), the price [3,7) and the
            // nights text [7,end).
            val priceTxtString = currencyPref + priceTxt + nights

            val spanStringPriceText = SpannableStringBuilder(priceTxtString)
            val openSans = ResourcesCompat.getFont(currentContext, R.font.opensans)
            val openSansBold = ResourcesCompat.getFont(currentContext, R.font.opensansbold)

            val typefaceOpenSans = Typeface.create(openSans, Typeface.NORMAL)
            val typefaceOpenSansBold = Typeface.create(openSansBold, Typeface.BOLD)


            //?currency code
            spanStringPriceText.setSpan(
                ForegroundColorSpan(Color.parseColor("#4C6866")),
                0,
                currencyPref.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // With dip set to true, the size is in density-independent pixels, so it scales with
            // screen density.
            spanStringPriceText.setSpan(
                AbsoluteSizeSpan(12, true),
                0,
                currencyPref.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringPriceText.setSpan(
                TypefaceSpan(typefaceOpenSans),
                0,
                currencyPref.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            //? Actual price
            spanStringPriceText.setSpan(
                ForegroundColorSpan(Color.parseColor("#4C6866")),
                currencyPref.length,
                currencyPref.length + priceTxt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The amount gets a larger 18dp size and the bold font, so it stands out from the
            // smaller currency and nights text.
            spanStringPriceText.setSpan(
                AbsoluteSizeSpan(18, true),
                currencyPref.length,
                currencyPref.length + priceTxt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringPriceText.setSpan(
                TypefaceSpan(typefaceOpenSansBold),
                currencyPref.length,
                currencyPref.length + priceTxt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //? stay night text
            spanStringPriceText.setSpan(
                ForegroundColorSpan(Color.BLACK),
                currencyPref.length + priceTxt.length,
                priceTxtString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringPriceText.setSpan(
                AbsoluteSizeSpan(12, true),
                currencyPref.length + priceTxt.length,
                priceTxtString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStringPriceText.setSpan(
                TypefaceSpan(typefaceOpenSans),
                currencyPref.length + priceTxt.length,
                priceTxtString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Assigning the SpannableStringBuilder directly keeps all the spans set above on the
            // TextView.
            binding.ratesTvFlashSale.text = spanStringPriceText
            binding.itemTitleFlashSale.text = item.propertyName

            val imageUrl = imgHost + imagePath

            // If decoding throws, the undecoded URL is kept, the error is logged, and the image
            // load still goes ahead.
            var decodedUrl = imageUrl
            try {
                if (decodedUrl.isNotEmpty()) {
                    // Decodes percent-escapes across the whole URL, including any in
                    // bannerImageMobile, and turns each '+' into a space.
                    decodedUrl = URLDecoder.decode(imageUrl, "UTF-8")
                }
            } catch (e: Exception) {
                ASRLoger.writeError(e.message ?: "")
            }

            val imageView = binding.itemImageFlashSale
            // Uses Coil's shared singleton loader, so every row uses the same memory and disk
            // caches.
            val loader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context).data(decodedUrl)
                .target(imageView)
            // The same default drawable is shown while the image loads and when the request fails.
            request.placeholder(R.drawable.native_booking_default_image)
            request.error(R.drawable.native_booking_default_image)
            request.memoryCachePolicy(CachePolicy.ENABLED)
            request.diskCachePolicy(CachePolicy.ENABLED)
            request.networkCachePolicy(CachePolicy.ENABLED)
            request.setHeader("User-Agent", "ASR-Mobile-RWD")
            // enqueue returns at once. Because the ImageView is the target, rebinding a recycled
            // row starts a new request for that view, and it replaces the earlier one.
            loader.enqueue(request.build())


            binding.root.setOnClickListener {
            }
        }
    }


}
