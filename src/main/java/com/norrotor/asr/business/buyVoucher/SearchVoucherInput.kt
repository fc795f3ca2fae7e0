/*
 * Carries every filter, sort and paging value for one voucher search, with lists so several
 * categories, property codes or programme codes can be sent at once.
 */
package com.norrotor.asr.business.buyVoucher

/**
 * No field has a default, so each caller must supply all fourteen values.
 */
data class SearchVoucherInput(
    val messageId: String,
    val memberId: String,
    val language: String,
    val voucherName: String,
    val countryCode: String,
    val city: String,
    val voucherCategory: List<String>,
    val propertyCode: List<String>,
    val voucherProgrammeCode: List<String>,
    val sortBy: String,
    val private: Boolean,
    val startNumber: Int,
    val endNumber: Int,
    val currency: String
)
