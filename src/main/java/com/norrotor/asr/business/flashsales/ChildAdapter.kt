/*
 * Binds a fixed list of FlashSale items into card views in a RecyclerView and reports taps through
 * AdapterChildCallback. Screen metrics are read once when the adapter is built, and each bind
 * reuses them to size its card. Every position returns the view type passed to the constructor,
 * and every holder is a FlashSaleViewHolder, so the type check in onBindViewHolder always passes.
 */
package com.norrotor.asr.business.flashsales

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.CachePolicy
import com.norrotor.asr.R
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.ItemBookScreenFlashSaleLayoutBinding
import java.net.URLDecoder

class ChildAdapter(context: Context, private val callback: AdapterChildCallback,
                   private val viewType: Int, private val recyclerItemList: List<FlashSale>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty; if no WindowManager is found on older releases, widthPixels stays 0 and each
     * card gets width 0.
     */
    private var displayMetrics: DisplayMetrics = DisplayMetrics()

    init {
        // API 30 and newer read the resources' metrics, while older releases fill the object from
        // the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics = context.resources.displayMetrics
        } else {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            if (wm != null) {
                wm.defaultDisplay?.getMetrics(displayMetrics)
            }
        }
    }
    /**
     * Returns the same type for every position; onCreateViewHolder ignores it and always inflates
     * one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBookScreenFlashSaleLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FlashSaleViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int {
        return recyclerItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlashSaleViewHolder) {
            holder.bindFlashSellView(recyclerItemList[position])
        }
    }

    inner class FlashSaleViewHolder(
        private val binding: ItemBookScreenFlashSaleLayoutBinding,
        private val currentContext: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindFlashSellView(item: FlashSale) {
            // Each card takes three quarters of the screen width
            val width = (displayMetrics.widthPixels * 0.75).toInt()
            binding.cardView.layoutParams.width = width

            // Exactly one night shows only the singular label; any other count, including 0, puts
            // the number before the plural label, e.g. 3 gives " / 3" plus the nights text.
            val night = if (item.noOfNights == 1) {
                " /${currentContext.getString(R.string.NB_Calendar_night_text)}"
            } else {
                " / ${item.noOfNights}${currentContext.getString(R.string.NB_Calendar_nights_text)}"
            }
            binding.tvNight.text = night
            // Uses the user's preferred currency, not item.currency, to match the
            // preferred-currency amount shown next.
            binding.tvCurrency.text = Utility.getUserPreferenceCurrency()
            binding.tvAmount.text = item.totalStayRatePrefCurr
            binding.itemTitleFlashSale.text = item.propertyName


            val imageUrl =  "https://www.travelsite.example${item.bannerImageMobile}"
            // Falls back to the undecoded URL if decoding fails
            val finalUrl = try {
                if (imageUrl.isNotEmpty()) {
                    // Turns percent escapes such as %20 into characters and '+' into a space
                    // before loading.
                    URLDecoder.decode(imageUrl, "UTF-8")
                } else  imageUrl
            } catch (exception: Exception) {
                ASRLoger.writeError(exception.message ?: "")
                imageUrl
            }
            println("********"+finalUrl)

            // The default image shows while loading and on failure, and the header goes out with
            // network requests.
            binding.itemImageFlashSale.load(finalUrl) {
                placeholder(R.drawable.native_booking_default_image)
                error(R.drawable.native_booking_default_image)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
                setHeader("User-Agent","App-Mobile-RWD")
            }

            // Set on every bind, so a recycled view reports the item it now shows.
            binding.root.setOnClickListener {
                callback.onItemClicked(item)
            }
        }
    }

    interface AdapterChildCallback {
        fun onItemClicked(flashSale :  FlashSale)
    }
}
