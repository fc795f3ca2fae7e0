/*
 * The error code and content list have no defaults and may be null; only message defaults to null.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class GetReasonResponse(
    val errorCode: Int?,
    val message: String? = null,
    val content: List<ReasonContentItem>?
)
