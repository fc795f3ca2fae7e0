/*
 * Carries a notification request; every field defaults to an empty string or list, so none starts
 * null.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

data class EnSendNotificationRequest(
    var userIds: List<String> = listOf(),
    var propertyId: String = "",
    var ticketId: String = "",
    var onAppNotiContent: String = "",
    var memberId: String = "",
    var type: String = ""
)
