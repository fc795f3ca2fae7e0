/*
 * Immutable, non-null key status result with two flags, for sync and for key issue.
 */
package com.norrotor.asr.business.mobilekeys

data class KeyStatusOutput(
        val messageId: String,
        val memberId: String,
        val door: String,
        val pmsId: String,
        val syncRequired: Boolean,
        val issueKeyRequired: Boolean
)
