/*
 * Holds a member's points, spend and tier thresholds; only percentageCompletion can be reassigned,
 * and chances defaults to an empty list.
 */
package com.norrotor.asr.business.dashboard

data class MemberPointsandTier(
    val maintainTierAmount: Double,
    val spendToNextTier: Double,
    val tierExpiryDate: String,
    val tierCode: String,
    val points: Double,
    val currentSpend: Double,
    val beginAmount: Double,
    val nextTierAmount: Double,
    var percentageCompletion: Double,
    val chances: List<Chances> = emptyList()
)
