/*
 * Shows a paged list of purchasable vouchers in a RecyclerView, one card per voucher with title,
 * expiry date, price, low-stock notice, where it applies and a thumbnail. The hosting screen calls
 * setData for the first page, addMoreData to append later pages and resetData to empty the list.
 * All three change the single listOfVoucher that onBindViewHolder reads by position. Binding picks
 * the price layout from stock and from promo versus base price, hands the stock and location text
 * to the view holder, and loads the thumbnail with Coil. A tap on a card goes back through the
 * OnItemClickListener given at construction.
 */
package com.norrotor.asr.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.BuyVoucherListItemBinding

import java.util.ArrayList

class BrowseVoucherAdapter(private val itemClick: OnItemClickListener) :
    RecyclerView.Adapter<BrowseVoucherAdapter.VoucherViewHolder>() {

    /**
     * Callback supplied by the caller; it receives the bound voucher and the adapter position
     * captured when that row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(voucher: Voucher, position: Int)
    }

    /**
     * Backing list. setData swaps in the caller's own list, and addMoreData and resetData then
     * change that same list in place.
     */
    private var listOfVoucher: ArrayList<Voucher> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = BuyVoucherListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int = listOfVoucher.size

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {

        // getItemCount returns this list's size, so rows are normally only bound while it has
        // items; this guard skips binding otherwise.
        if (listOfVoucher.isNotEmpty()) {
            var voucher: Voucher = listOfVoucher[position]

            holder.binding.vouchertitlevalue.text = voucher.voucherTitle
            // Date pattern is looked up by the user's language, falling back to a shared default
            // when that language has no entry.
            val dateFormat =
                AsrConfig.reservationAdapterDates[Utility.userPreferenceLanguage]
                    ?: AsrConfig.accountActivityDateConversionFormat
            // expiryDate is turned into a string and parsed with the pattern "yyyy-MM-dd
            // HH:mm:ss.SSS", so its toString output must match that pattern.
            val expiryDateString = String.format(
                holder.binding.root.context.getString(R.string.Buy_vouchers_offer_ends_on),
                Utility.getFormattedDate(
                    voucher.expiryDate.toString(),
                    "yyyy-MM-dd HH:mm:ss.SSS",
                    dateFormat
                )
            )

            holder.binding.expirydatevalue.text = expiryDateString
            val userPreferredCurrency = Utility.getUserCurrencyForBuyVoucherModule()

            if (voucher.inventory > 0) { // Inventory > 0 that's means we have stocks of available voucher
                if (voucher.promoPrice < voucher.basePrice) { // Having promo price
                    // Rows are recycled, so every branch sets the struck-out price's visibility
                    // explicitly.
                    holder.binding.expirydateprice.visibility = View.VISIBLE
                    holder.binding.expirydateprice.text = userPreferredCurrency + " " + Utility.roundToTwoDecimalPlaces(voucher.preferredCurrencyBasePrice)
                    holder.binding.expirydateprice.paintFlags =
                        holder.binding.expirydateprice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Promo 80 against base 100 shows the base price 100 struck through beside 80
                    // from getCalculatedPreferredPrice.
                    holder.binding.asrpropertypricevalue.text = userPreferredCurrency + " " + Utility.roundToTwoDecimalPlaces(holder.getCalculatedPreferredPrice(voucher))
                } else { // Doesn't have a promo price
                    holder.binding.expirydateprice.visibility = View.GONE
                    holder.binding.asrpropertypricevalue.text = userPreferredCurrency + " " + Utility.roundToTwoDecimalPlaces(holder.getCalculatedPreferredPrice(voucher))
                }
                // Colour is set on every in-stock bind because the sold-out branch below gives
                // this same view a different colour.
                holder.binding.asrpropertypricevalue.setTextColor(
                    AppCompatResources.getColorStateList(
                        holder.binding.root.context,
                        R.color.price_value_voucher
                    )
                )
            } else { //sold out voucher
                holder.binding.expirydateprice.visibility = View.GONE
                holder.binding.asrpropertypricevalue.setTextColor(
                    AppCompatResources.getColorStateList(
                        holder.binding.root.context,
                        R.color.sold_out_voucher
                    )
                )
                holder.binding.asrpropertypricevalue.text =
                    holder.binding.root.context.getString(R.string.Buy_vouchers_sold_out)
            }
            // Low-stock and location text are set for every voucher, including sold-out ones.
            holder.setRemainingCount(voucher)
            holder.setLocationValue(voucher)
            val bigcellImageView = holder.binding.bigcellImageView
            val imageUrls = voucher.imageThumbnail
            val imageLoader = Coil.imageLoader(bigcellImageView.context)
            // The placeholder shows while loading and also on failure, and the User-Agent header
            // is sent with the image fetch.
            val request = ImageRequest.Builder(bigcellImageView.context)
                .data(imageUrls)
                .target(bigcellImageView)
                .apply {
                    placeholder(R.drawable.select_voucher_placeholder_image)
                    error(R.drawable.select_voucher_placeholder_image)
                    setHeader(
                        name = "User-Agent",
                        value = "ASR-Mobile-RWD"
                    )
                }.build()
            imageLoader.enqueue(request)
            // The listener captures the voucher and position from this bind, not the holder's
            // current position.
            holder.binding.root.setOnClickListener {
                itemClick.onItemClick(voucher, position)
            }
        }
    }

    /**
     * An empty list is ignored, so setData cannot clear the adapter; resetData does that.
     */
    fun setData(listOfNewVouchers: ArrayList<Voucher>) {
        if (listOfNewVouchers.isNotEmpty()) {
            listOfVoucher = listOfNewVouchers
            notifyDataSetChanged()
        }
    }

    /**
     * Clears in place and redraws only when something was removed.
     */
    fun resetData() {
        if (listOfVoucher.isNotEmpty()) {
            listOfVoucher.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * New rows are announced from the old size; 10 existing items plus 5 new ones notify positions
     * 10 to 14.
     */
    fun addMoreData(list: ArrayList<Voucher>) {
        val currentSize = listOfVoucher.size
        listOfVoucher.addAll(list)
        notifyItemRangeInserted(currentSize, list.size)
    }

    inner class VoucherViewHolder(val binding: BuyVoucherListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The notice shows only when 0 < inventory <= urgencyTrigger. With a trigger of 5, an
         * inventory of 3 shows it, while 0 (sold out) or 6 hides it.
         */
        fun setRemainingCount(voucher: Voucher) {
            if (voucher.inventory <= voucher.urgencyTrigger && voucher.inventory > 0) {
                binding.leftText.visibility = View.VISIBLE
                binding.leftText.text = String.format(
                    binding.root.context.getString(R.string.Buy_vouchers_only_left),
                    voucher.inventory
                )
            } else {
                binding.leftText.visibility = View.GONE
            }
        }

        /**
         * Promo 80, base 100 gives 80. Promo 100, base 100 gives 100 from the base. A base of 0.0
         * always yields the promo price.
         */
        fun getCalculatedPreferredPrice(voucher: Voucher): Double {

            // Use the promo price when it is lower or when there is no base price
            return if (voucher.preferredCurrencyPromoPrice < voucher.preferredCurrencyBasePrice || voucher.preferredCurrencyBasePrice == 0.0) {
                voucher.preferredCurrencyPromoPrice
            } else {
                voucher.preferredCurrencyBasePrice
            }
        }

        /**
         * Checks are made in order: the first user country code wins, then applicableLevel "ASR",
         * then "property_specific". Any other level leaves the text empty.
         */
        fun setLocationValue(voucher: Voucher) {
            var locationValue : String = ""
            if (voucher.userCountryCode.isNotEmpty()){
                locationValue =  String.format(
                    binding.root.context.getString(R.string.Buy_vouchers_only_applicable_for_properties),
                     voucher.userCountryCode[0]
                )
            } else if (voucher.applicableLevel == "ASR"){
                 locationValue = binding.root.context.getString(R.string.Buy_vouchers_all_asr_properties)
            } else if (voucher.applicableLevel == "property_specific"){
                locationValue = binding.root.context.getString(R.string.Buy_vouchers_selected_properties_only)
            }
            binding.asrpropertiestext.text = locationValue
        }
    }
}
