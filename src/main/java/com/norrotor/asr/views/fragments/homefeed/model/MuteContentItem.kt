/*
 * Holds one required PostItem, the inner layer of a MuteNotificationResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class MuteContentItem(
    val content: PostItem
)
