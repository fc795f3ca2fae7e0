/*
 * Pairs a message id with the MemberDashboard it carries.
 */
package com.norrotor.asr.business.dashboard

data class MemberDashboardOutput(
        val messageId: String,
        val memberDashboard: MemberDashboard

) {
}
