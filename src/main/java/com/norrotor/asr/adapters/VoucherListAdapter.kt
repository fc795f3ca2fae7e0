/*
 * Binds a list of vouchers into rows that show a title, an expiry line, a status and a category
 * icon. The adapter-level voucherType decides, case-insensitively, whether rows read as active or
 * past. It picks the expiring-on or expired-on label, shows the status only for past rows, and
 * chooses the past variant of each icon. Category strings are compared with constants read from
 * the view model, and row taps are forwarded to the listener by position.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.R
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.business.vouchers.VouchersViewModel
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.databinding.VoucherItemBinding
import com.norrotor.asr.views.fragments.voucher.VoucherItemClick

import java.util.Locale

class VoucherListAdapter(

    private var dataList: List<VoucherModal>,
    private var voucherType: String?,
    private var vouchersViewModel: VouchersViewModel,
    var listener: VoucherItemClick,
    private var activityContext: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The row is inflated without a parent and wrapped in the shared ViewHolder class.
        val binding = VoucherItemBinding
            .inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates ViewHolder instances.
        val holder = holder as ViewHolder
        val pastTitle = "Past".lowercase(Locale.ROOT)
        var expiry = ""
        // Only a voucherType equal to active, in any letter case, gets the expiring label; null or
        // any other value, including past, gets the expired label.
        if (this.voucherType?.lowercase(Locale.ROOT) == "Active".lowercase(Locale.ROOT)) {
            expiry = activityContext.getString(R.string.Vouchers_expiring_on)
        } else {
            expiry = activityContext.getString(R.string.Vouchers_expired_on)
        }

        // The row view's id is set to its position, replacing any id from the layout.
        holder.binding.itemview.id = position
        holder.binding.itemview.setOnClickListener {
            // Reports the position captured at bind time, not a re-read adapter position.
            listener.onItemClicked(position)
        }

        val voucher = dataList[position]
        holder.binding.voucherTitle.text = voucher.voucherTitle
        // A null expiry date is converted as an empty string. Example: for an active voucher, the
        // text is the expiring-on label, a space, then the date reformatted from
        // AsrConfig.dateConversion to accountActivityDateConversionFormat.
        holder.binding.voucherExpirationDate.text = expiry + " " + DateConversionUtil.convertDate(
            voucher.expiryDate ?: "",
            AsrConfig.dateConversion,
            AsrConfig.accountActivityDateConversionFormat
        )

        // Exact, case-sensitive matches on Expired and Redeemed are replaced by localized strings;
        // any other status text, null included, is shown as received.
        holder.binding.voucherStatus.text = if (voucher.statusText == "Expired") activityContext.getString(
            R.string.Vouchers_expired
        ) else if (voucher.statusText == "Redeemed") activityContext.getString(R.string.Vouchers_redeemed) else voucher.statusText

        // The status is visible only in the past list and is removed from the layout otherwise.
        if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
            holder.binding.voucherStatus.visibility = View.VISIBLE
        } else {
            holder.binding.voucherStatus.visibility = View.GONE
        }

        // Only the property check uses this lowercased copy. The later checks compare the raw
        // category to lowercased constants, so they match only when the category already arrives
        // in lower case.
        val voucherCategory: String? = voucher.category?.lowercase(Locale.ROOT)

        // VOUCHER ICONS HANDLING
        if (voucherCategory == vouchersViewModel.property.lowercase(Locale.ROOT)) {
            // Each category branch picks its past icon when voucherType is past in any letter
            // case, and its regular icon otherwise, including when voucherType is null.
            if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
                holder.binding.voucherImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activityContext,
                        R.drawable.voucher_icon_past_property
                    )
                )
            } else {
                holder.binding.voucherImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        activityContext,
                        R.drawable.voucher_icon_property
                    )
                )
            }
        } else {
            // All three discount kinds share the offers icon.
            if (
                voucher.category == vouchersViewModel.discount.lowercase(Locale.ROOT) ||
                voucher.category == vouchersViewModel.discountTotal.lowercase(Locale.ROOT) ||
                voucher.category == vouchersViewModel.discountRoom.lowercase(Locale.ROOT)
            ) {
                if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
                    holder.binding.voucherImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activityContext,
                            R.drawable.voucher_icon_past_offers
                        )
                    )
                } else {
                    holder.binding.voucherImage.setImageDrawable(
                        AppCompatResources.getDrawable(
                            activityContext,
                            R.drawable.voucher_icon_offers
                        )
                    )
                }
            } else {
                // Birthday vouchers use the gift icon.
                if (voucher.category == vouchersViewModel.birthday.lowercase(Locale.ROOT)) {
                    if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
                        holder.binding.voucherImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activityContext,
                                R.drawable.voucher_icon_past_gift
                            )
                        )
                    } else {
                        holder.binding.voucherImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                activityContext,
                                R.drawable.voucher_icon_gift
                            )
                        )
                    }
                } else {
                    if (voucher.category == vouchersViewModel.cash.lowercase(Locale.ROOT)) {
                        if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
                            holder.binding.voucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    activityContext,
                                    R.drawable.voucher_icon_cash_past
                                )
                            )
                        } else {
                            holder.binding.voucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    activityContext,
                                    R.drawable.voucher_icon_cash
                                )
                            )
                        }
                    } else {
                        // Fallback for every other category, including a null one: the tag icon.
                        if (this.voucherType?.lowercase(Locale.ROOT) == pastTitle) {
                            holder.binding.voucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    activityContext,
                                    R.drawable.voucher_icon_past_tag
                                )
                            )
                        } else {
                            holder.binding.voucherImage.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    activityContext,
                                    R.drawable.voucher_icon_tag
                                )
                            )
                        }
                    }
                }
            }
        }

    }
}
