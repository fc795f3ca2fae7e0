/*
 * Describes one enquiry ticket with its room, guest, members, status and dates; @Parcelize
 * generates the Parcelable code so instances can be written to and read from Android Parcels.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

import android.os.Parcelable
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.TicketMembers
import kotlinx.parcelize.Parcelize

/**
 * guardName, messageUnread, resolvedDate and guest have no defaults, so every caller must supply
 * them; ticketMembers alone is var and can be replaced after construction.
 */
@Parcelize
data class Content(

	val roomNumber: String = "",

	var ticketMembers: List<TicketMembers>? = null,

	val description: String = "",

	val title: String = "",

	val categoryName: String = "",

	val guardName: String?,

	val resId: Int = 0,

	val guestName: String = "",

	val messageUnread: String?,

	val conversationInited: Boolean = false,

	val guest: Guest,

	val checkOut: Boolean = false,

	val propertyId: String = "",

	val ticketId: String = "",

	val createDate: String = "",

	val status: String = "",

	val resolvedDate: String?,

	val ticketName: String = ""
) : Parcelable
