/*
 * Immutable holder for a member's flag, dates and ids; every field has a default, so a no-argument
 * instance is possible.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class UserJoinerContentItem(
    val isGuard: Boolean = false,
    val createdDate: String = "",
    val lastCheckinDate: String = "",
    val v: Int = 0,
    val modifiedDate: String = "",
    val memberIdEncryptedMB: String = "",
    val id: String = "",
    val userName: String = "",
    val memberId: String = ""
)
