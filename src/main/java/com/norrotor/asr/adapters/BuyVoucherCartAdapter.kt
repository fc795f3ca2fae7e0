/*
 * Lists the vouchers in the cart or on the confirmation screen. Each row shows a thumbnail, a
 * title, how many were bought for oneself or as a gift, gift recipient details behind an
 * expand/collapse toggle, and any validation error. pageType decides what is visible: on
 * Constants.cartPage the purchaser name and email are hidden, and on "confirmationpage" the
 * edit/delete icon is hidden. name and email belong to the account holder and are written into
 * every gift row. A tap on the edit/delete icon hands the row's voucher to onItemClicked, and
 * updateData replaces the whole list.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.norrotor.asr.R
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.helper.Constants
import com.norrotor.asr.databinding.BuyVoucherCartItemBinding

import java.util.ArrayList

/**
 * listOfVoucher may be null, in which case getItemCount reports zero rows.
 */
class BuyVoucherCartAdapter(
    private var listOfVoucher: ArrayList<Voucher>?,
    var context: Activity,
    private var pageType: String,
    var name: String,
    var email: String,
    var screenName: String = "",
    var onItemClicked: (Voucher) -> Unit
) :
    RecyclerView.Adapter<BuyVoucherCartAdapter.VoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding =
            BuyVoucherCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfVoucher?.size ?: 0
    }


    override fun onBindViewHolder(vh: VoucherViewHolder, position: Int) {
        // item is null only if the list is null; then only the generic texts, the toggle and the
        // icon visibility get set.
        var item: Voucher? = listOfVoucher?.get(position)
        item?.let {
            val voucherIcon = vh.binding.voucherIcon
            val imageUrls = it.imageThumbnail
            val imageLoader = Coil.imageLoader(voucherIcon.context)
            val request = ImageRequest.Builder(voucherIcon.context)
                .data(imageUrls)
                .target(voucherIcon)
                .apply {
                    placeholder(R.drawable.landingpagedrawable)
                    error(R.drawable.landingpagedrawable)
                    setHeader(
                        name = "User-Agent",
                        value = "ASR-Mobile-RWD"
                    )
                }
                .build()
            imageLoader.enqueue(request)
        }

        // Clips the thumbnail to the outline of the icon view.
        vh.binding.voucherIcon.clipToOutline = true

        item?.let {
            vh.binding.voucherTitle.text = it.voucherTitle
        }

        vh.binding.viewDetailsText.text =
            context.getString(R.string.Buy_vouchers_view_details)

        item?.let {
            // Both sides are lowercased, so "forself" or "FORSELF" also count as bought for
            // oneself.
            if (it.purchaseAs.lowercase() == "ForSelf".lowercase()) {
                vh.binding.viewDetailsText.visibility = View.GONE
                vh.binding.detailsLinearlayout.visibility = View.GONE
                // Shows as, e.g., "2x " followed by the localized "purchased for myself" text.
                vh.binding.purchasedText.text =
                    "${it.mySelfCount}x ${context.getString(R.string.Buy_vouchers_purchased_for_myself)}"

            } else {
                vh.binding.viewDetailsText.visibility = View.VISIBLE
                // Details start collapsed on every bind, matching the "view details" label set
                // above, so a recycled row never opens already expanded.
                vh.binding.detailsLinearlayout.visibility = View.GONE
                // for account holder details
                vh.binding.lblPurchaseNameValue.text = name
                vh.binding.lblPurchaseEmailValue.text = email

                // hiding name and email in cart page
                if (pageType == Constants.cartPage) {
                    vh.binding.lblPurchaseName.visibility = View.GONE
                    vh.binding.lblPurchaseEmail.visibility = View.GONE
                    vh.binding.lblPurchaseNameValue.visibility = View.GONE
                    vh.binding.lblPurchaseEmailValue.visibility = View.GONE
                } else {
                    // Outside the cart page the message and recipient-email labels are filled in
                    // and the purchaser fields keep their visibility.
                    vh.binding.personalizedabeltext.text =
                        context.getString(R.string.Buy_vouchers_message)
                    vh.binding.recipientlabeltext.text =
                        context.getString(R.string.Buy_vouchers_confirmation_recipient_email)
                }
                vh.binding.purchasedText.text =
                    "${it.giftCount}x ${context.getString(R.string.Buy_vouchers_purchased_as_gift)}"

        // for recipent details
                vh.binding.recipientNameValue.text = it.recipientFirstname+ " "+ it.recipientLastname
                // Recipient name is first and last name joined by one space.
                vh.binding.recipientvalue.text = it.recipentEmail
                vh.binding.personalizedvalue.text = it.personalisedMessage
            }
        }

        vh.binding.viewDetailsText.isClickable = true
        // The toggle reads the panel's current visibility and flips the panel, the label and the
        // arrow drawable together.
        vh.binding.viewDetailsText.setOnClickListener {
            if (vh.binding.detailsLinearlayout.visibility == View.VISIBLE) {
                vh.binding.detailsLinearlayout.visibility = View.GONE
                vh.binding.viewDetailsText.text = context.getString(R.string.Buy_vouchers_view_details)
                vh.binding.viewDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, AppCompatResources.getDrawable(
                        context,
                        R.drawable.cart_item_voucher_drop_down_arrow
                    ), null
                )
            } else {
                vh.binding.detailsLinearlayout.visibility = View.VISIBLE
                vh.binding.viewDetailsText.text =
                    context.getString(R.string.Buy_vouchers_hide_details)
                vh.binding.viewDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, AppCompatResources.getDrawable(
                        context,
                        R.drawable.cart_item_voucher_drop_up_arrow
                    ), null
                )
            }

        }

        // Display invalid voucher messages
        item?.let {
            // A null or empty errorCode hides the message, whatever errorMessage holds.
            if (it.errorCode.isNullOrEmpty()) {
                vh.binding.invalidVoucherText.visibility = View.GONE
            } else {
                vh.binding.invalidVoucherText.visibility = View.VISIBLE
                vh.binding.invalidVoucherText.text = it.errorMessage
                // Only these three codes get the delete icon; any other non-empty code gets the
                // edit icon.
                if (listOf("331", "332", "329_Case7").contains(it.errorCode)) {
                    vh.binding.editdeleteicon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.delete_icon_voucher
                        )
                    )
                } else {
                    vh.binding.editdeleteicon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.buy_voucher_edit_icon
                        )
                    )
                }
            }
        }
        vh.binding.editdeleteicon.setOnClickListener {
            // The click hands over the voucher bound here; nothing happens if item was null.
            item?.let { it1 -> onItemClicked(it1) }
        }
        // Hide on the confirmation page
        if (pageType == "confirmationpage") {
            vh.binding.editdeleteicon.visibility = View.GONE
        } else {
            vh.binding.editdeleteicon.visibility = View.VISIBLE
        }


    }

    /**
     * Replaces the list reference and redraws every row; unlike the browse adapter, an empty list
     * is accepted here.
     */
    fun updateData(list: ArrayList<Voucher>) {
        listOfVoucher = list
        notifyDataSetChanged()
    }

    inner class VoucherViewHolder(val binding: BuyVoucherCartItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
