/*
 * Response body whose content holds an unread message count, defaulting to zero.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model

data class UnReadMessageResponse(
    val errorCode: Int? = 0,
    val message: String? = "",
    val content: Int? = 0
)
