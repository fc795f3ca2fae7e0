package com.norrotor.asr.business.flashsales

import androidx.recyclerview.widget.DiffUtil

/**
 * Staycation rows are the same offer when propertyCode and rate plan match; contents compare by
 * equals.
 */
class StaycationDiffCallback : DiffUtil.ItemCallback<FlashSale>() {
    override fun areItemsTheSame(oldItem: FlashSale, newItem: FlashSale): Boolean =
        oldItem.propertyCode == newItem.propertyCode && oldItem.ratePlanTemplate == newItem.ratePlanTemplate

    override fun areContentsTheSame(oldItem: FlashSale, newItem: FlashSale): Boolean = oldItem == newItem
}
