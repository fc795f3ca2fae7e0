/*
 * Holds one required Content, the inner layer of a PostCommentResponse.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class PostContentItem(

	val content: Content
)
