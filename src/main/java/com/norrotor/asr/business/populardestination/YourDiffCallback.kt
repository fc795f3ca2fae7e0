package com.norrotor.asr.business.populardestination

import androidx.recyclerview.widget.DiffUtil

/**
 * Cities are the same row when their English name matches; contents compare by equals.
 */
class YourDiffCallback : DiffUtil.ItemCallback<City>() {
    override fun areItemsTheSame(oldItem: City, newItem: City): Boolean = oldItem.cityNameEn == newItem.cityNameEn

    override fun areContentsTheSame(oldItem: City, newItem: City): Boolean = oldItem == newItem
}
