/*
 * Pairs a purchased-points balance, held as a whole-number Long, with a Boolean display status.
 */
package com.norrotor.asr.business.dashboard

data class PurchasePointsDetails(
    val pointsPurchasedBalance: Long,
    val displayStatus: Boolean
)
