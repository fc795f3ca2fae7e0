/*
 * Carries a category reply: an error code, an integer message and a nullable list of nullable
 * category items.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

data class CategoryResponse(

	val errorCode: String?,

	val message: Int?,

	val content: List<ContentItem?>?
)
