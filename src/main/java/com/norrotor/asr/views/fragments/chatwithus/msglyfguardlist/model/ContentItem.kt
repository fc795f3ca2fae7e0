/*
 * One guest ticket from the ticket list response, with a default for each absent field. @Parcelize
 * makes it Parcelable, so a ticket and its members can be put in a Bundle.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentItem(
    val ticketId: String = "",
    val propertyId: String = "",
    val resId: String = "",
    val status: String = "",
    val categoryName: String = "",
    val description: String = "",
    val createDate: String = "",
    val resolvedDate: String? = null,
    val conversationInited: Boolean = false,
    val ticketMembers: List<TicketMembers>? = null,
    val unReadMessageCount: Int = 0,
    val count: Int = 0
) : Parcelable
