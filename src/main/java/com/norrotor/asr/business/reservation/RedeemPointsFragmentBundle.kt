/*
 * Holds the figures for a points redemption (currencies, conversion rates, paid, due and total
 * amounts, a chosen voucher and redeemed points) as one Java-serializable value, with most amounts
 * kept as strings.
 */
package com.norrotor.asr.business.reservation

import java.io.Serializable

/**
 * Every property has a default, so a no-argument call gives empty strings, zero points, false and
 * a new Voucher; Java serialization works only if that Voucher type is Serializable too.
 */
data class RedeemPointsFragmentBundle(
    val currency: String? = "",
    val dollarPerPoint: String? = "",
    val totalAvailablePoints: String? = "",
    val totalReedemablePoints: String? = "",
    val redeemCurrencyConversionRate: String? = "",
    val total: String? = "",
    val amountPaid: String? = "",
    val amountDue: String? = "",
    val prefCurrencyConversionRate: String? = "",
    val amountPaidPrefCurrency: String? = "",
    val amountDuePrefCurrency: String? = "",
    val totalAmountPrefCurrency: String? = "",
    val selectedVoucher: GetApplyVoucherListResponse.Voucher? = GetApplyVoucherListResponse.Voucher(),
    val totalRedeemedPoints: Int? = 0,
    val totalRedeemedPointsValue: String? = "",
    val voucherAmountExceeded: Boolean = false,
    val totalBonusPointsRedeemed: String = "",
    val totalBonusAmountRedeemed: String = "",
    val totalPropertyCurrencyAmountWithOutRedemption: String? = "",
    val tax: String? = "",

    ) : Serializable
