/*
 * Pairs joiner content with an optional last post id, defaulting null.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class EnMessageJoiningUserResponse(
    val content: JoinerContent,
    val lastPostId: String? = null
)
