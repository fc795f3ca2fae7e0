/*
 * Callback for reporting an enquiry ContentItem; isCreated is false unless passed.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry

import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem

interface IMsgLyfGuardNewEnquiry {
    fun onTicketCreated(contentItem: ContentItem, isCreated : Boolean = false)
}
