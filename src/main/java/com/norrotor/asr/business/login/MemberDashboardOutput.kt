/*
 * Pairs one dashboard with its message id and member id.
 */
package com.norrotor.asr.business.login

class MemberDashboardOutput (
    val messageId:String,
    val memberId:String,
    val memberDashboard: MemberDashboard
)
