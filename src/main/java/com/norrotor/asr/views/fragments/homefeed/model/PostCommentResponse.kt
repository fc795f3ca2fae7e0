/*
 * Wraps a PostContentItem, so its Content is reached through content.content.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class PostCommentResponse(

	val content: PostContentItem
)
