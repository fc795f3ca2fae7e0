/*
 * Request body holding a member's go-green setting for a property. SerializedName fixes each JSON
 * key, so renaming a Kotlin property leaves the Gson output unchanged.
 */
package com.norrotor.asr.views.fragments.reservation

import com.google.gson.annotations.SerializedName

data class SaveGoGreenInput(

	@field:SerializedName("messageId")
	val messageId: String,

	@field:SerializedName("memberId")
	val memberId: String,

	@field:SerializedName("propertyCode")
	val propertyCode: String,

	@field:SerializedName("goGreenEnabled")
	val goGreenEnabled: Boolean,

	@field:SerializedName("pmsId")
	val pmsId: String
)
