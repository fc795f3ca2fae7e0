/*
 * Immutable pair of a purchased-points balance and a flag for displaying it.
 */
package com.norrotor.asr.business.login

data class PurchasePointsDetails(
    val pointsPurchasedBalance: Double,
    val displayStatus: Boolean
)
