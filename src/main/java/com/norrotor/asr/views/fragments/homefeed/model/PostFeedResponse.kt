/*
 * Pairs a feed Content with an optional lastPostId that defaults to null.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class PostFeedResponse(
	val content: Content,
	val lastPostId: String? = null,
)
