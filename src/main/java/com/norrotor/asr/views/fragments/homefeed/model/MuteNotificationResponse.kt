/*
 * Top-level wrapper for a MuteContentItem, so the post sits at content.content.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class MuteNotificationResponse(
    val content: MuteContentItem
)
