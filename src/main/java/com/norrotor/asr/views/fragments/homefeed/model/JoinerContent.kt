/*
 * Wraps a nullable list of joiner items, so null differs from an empty list.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class JoinerContent(
	val content: List<UserJoinerContentItem>?
)
