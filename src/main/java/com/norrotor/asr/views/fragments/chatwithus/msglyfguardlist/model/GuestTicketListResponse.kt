/*
 * Ticket list response: an error code, a message and the tickets in content.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model

data class GuestTicketListResponse(
    val errorCode: Int? = 0,
    val message: String? = "",
    val content: List<ContentItem>? = null
)
