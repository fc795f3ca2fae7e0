/*
 * Holds one category entry (its id, name and sort order), with defaults of zero or an empty
 * string.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

data class ContentItem(

	val categoryOrder: Int = 0,

	val id: Int = 0,

	val categoryName: String = ""
)
