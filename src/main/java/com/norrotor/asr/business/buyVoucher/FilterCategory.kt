/*
 * Filter option with a fixed title and code and a mutable isSelected flag.
 */
package com.norrotor.asr.business.buyVoucher

data class FilterCategory(
    val title: String,
    val code: String,
    var isSelected: Boolean
)
