/*
 * Reason record tied to a language code, with fields defaulting to empty strings or zero.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class ReasonContentItem(
	val rationaleDescription: String="",
	val langCode: String="",
	val id: Int=0,
	val rationaleKey: String="",
	val rationaleMultilanguageId: Int=0
)
