/*
 * Required content plus an error code and message, both defaulting null.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class ExistUsernameResponse(
    val errorCode: Int? = null,
    val message: String? = null,
    val content: Content
)
