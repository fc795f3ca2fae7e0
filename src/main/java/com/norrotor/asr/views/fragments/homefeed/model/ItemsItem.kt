/*
 * Immutable record of a post entry's identifiers, flags and date strings, with every field
 * defaulting to false, zero or empty.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class ItemsItem(

	val isDelete: Boolean=false,

	val memberIdEncryptedMB: String="",

	val postId: String="",

	val ownerId: String="",

	val userName: String="",

	val isGuard: Boolean=false,

	val createdDate: String="",

	val isConfirm: Boolean=false,

	val v: Int=0,

	val modifiedDate: String="",

	val id: String=""
)
