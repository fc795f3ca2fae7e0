/*
 * Shows a list of image URLs as RecyclerView rows, one image per row, and reports taps back to the
 * caller. onBindViewHolder gives the URL at the row's position to the holder, which builds a Coil
 * request for the row's image view and queues it. The tap callback receives the URL and the
 * position.
 */
package com.norrotor.asr.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.norrotor.asr.R
import com.norrotor.asr.databinding.BuyVoucherImageSliderItemBinding

class BuyVoucherImageListAdapter(
    private var listOfImages: List<String>,
    private val onItemClicked: (item: String, position: Int) -> Unit
) : RecyclerView.Adapter<BuyVoucherImageListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            BuyVoucherImageSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listOfImages.count()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = listOfImages[position]
        holder.loadImage(item)

        // Attach a click listener to the item view
        holder.binding.root.setOnClickListener {
            // The URL is read from listOfImages again when the tap happens, using the position
            // captured when the row was bound.
            onItemClicked(listOfImages[position], position)
        }
    }

    class ItemViewHolder(val binding: BuyVoucherImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun loadImage(url: String) {

            binding.sliderImageView.apply {

                val imageLoader = Coil.imageLoader(context)

                // The request targets this image view, so Coil puts the loaded image onto it.
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .apply {
                        // One drawable serves as both placeholder and error image, so a row that
                        // is still loading looks the same as one whose URL failed. Every request
                        // also sends the fixed User-Agent header.
                        placeholder(R.drawable.buy_voucher_default_image)
                        error(R.drawable.buy_voucher_default_image)
                        setHeader("User-Agent", "ASR-Mobile-RWD")
                    }
                    .build()
                // enqueue returns at once, and the image reaches the view later, off the bind
                // call.
                imageLoader.enqueue(request)
            }
        }
    }
}
