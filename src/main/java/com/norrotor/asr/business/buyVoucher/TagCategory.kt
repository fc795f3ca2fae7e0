/*
 * Pairs a tag key with a mutable selection flag, unselected by default.
 */
package com.norrotor.asr.business.buyVoucher

data class TagCategory(
    var tagKey: String,
    var isSelected: Boolean = false
)
