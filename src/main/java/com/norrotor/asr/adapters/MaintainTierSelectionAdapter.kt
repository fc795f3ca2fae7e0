/*
 * Binds a list of TierInfo entries to selectable cards in a RecyclerView, one card per entry in
 * list order. Each bind fills the title, points and amount text, picks a background drawable from
 * the tier code, shows or hides the tick mark from tierSelected, and passes taps to the supplied
 * OnClickListener with the card's position and entry.
 */
package com.norrotor.asr.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.R
import com.norrotor.asr.business.account.TierInfo
import com.norrotor.asr.databinding.MaintainTierOptionscardLayoutBinding
import com.norrotor.asr.views.fragments.account.OnClickListener
import java.util.Locale

class MaintainTierSelectionAdapter(
    private val tierInfo: List<TierInfo>,
    var context: Activity,
    var listener: OnClickListener
) :
    RecyclerView.Adapter<MaintainTierSelectionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: MaintainTierOptionscardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MaintainTierOptionscardLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = tierInfo.size

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val tier = tierInfo[position]
        vh.binding.tierCardTitle.text = tier.displayTitle
        vh.binding.tierCardPoints.text = tier.displayPoints
        vh.binding.tierCardCurrency.text = tier.displayAmount
        // Lowercasing with Locale.ROOT makes the match ignore case and the device locale, so
        // "GOLD" or "Gold" both become "gold". A code that matches none of the three names leaves
        // the background as it is.
        val tierCode = tier.tierCode.lowercase(Locale.ROOT)
        if (tierCode == "gold") {
            vh.binding.parentLayout.background =
                AppCompatResources.getDrawable(context, R.drawable.maintain_tier_gold_background)
        }

        if (tierCode == "silver") {
            vh.binding.parentLayout.background =
                AppCompatResources.getDrawable(context, R.drawable.maintain_tier_silver_background)
        }

        if (tierCode == "platinum") {
            vh.binding.parentLayout.background =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.maintain_tier_platinum_background
                )
        }

        // Both branches set visibility, so a recycled holder never keeps the tick from the entry
        // it showed before.
        if (tier.tierSelected) {
            vh.binding.selectedTierTickMark.visibility = View.VISIBLE
        } else {
            vh.binding.selectedTierTickMark.visibility = View.GONE
        }


        vh.binding.parentLayout.isClickable = true
        // The lambda captures position and tier as they were at bind time, and onClick receives
        // those values.
        vh.binding.parentLayout.setOnClickListener {
            listener.onClick(position, tier)
        }
    }
}
