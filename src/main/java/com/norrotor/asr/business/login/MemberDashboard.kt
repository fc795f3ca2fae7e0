/*
 * Dashboard contents: profile photo, tier and points entries, expiring points, preferences,
 * purchase details.
 */
package com.norrotor.asr.business.login

data class MemberDashboard (
    val profilePhoto:String,
    val memberPointsandTier: List<MemberPointsandTier>,
    val expiringPoints: List<ExpiringPoint>,
    val preference: List<Preference>,
    val purchasePointsDetails: PurchasePointsDetails
)
