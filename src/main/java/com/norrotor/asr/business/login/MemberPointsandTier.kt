/*
 * One tier entry: spend, points and completion as Doubles; tier code and expiry as strings.
 */
package com.norrotor.asr.business.login

data class MemberPointsandTier (
    val maintainTierAmount:Double,
    val tierExpiryDate:String,
    val tierCode:String,
    val points:Double,
    val currentSpend:Double,
    val beginAmount:Double,
    val percentageCompletion:Double
)
