/*
 * Immutable mute flag with its id and member id; all fields default.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class UserMute(
    val isMute: Boolean = false,
    val id: String = "",
    val memberId: String = ""
)
