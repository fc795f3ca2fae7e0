/*
 * Holds one chat message as mutable fields, each with a default, so a parser can fill only the
 * fields it reads. isInComingMessage checks the message's userId against the logged-in profile
 * from UserInfoSingleTon.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

import com.norrotor.asr.business.login.UserInfoSingleTon

import java.util.Date

data class EnMessage(
        var isGuest: Boolean = false,
        var fullName: String = "",
        var userName: String = "",
        var body: String = "",
        var userId: String = "",
        var createdDate: String? = "",
        var verifyId: String = "",
        var messageType: String? = "",
        var v: Int = 0,
        var modifiedDate: String = "",
        var id: String = "",
        var propertyId: String = "",
        var ticketId: String = "",
        var time: Date? = null,
        var isMessageSending: Boolean = false,
        var status: Boolean = false
)
{


        fun isInComingMessage(): Boolean {
                // Compares the text form of memberId with userId, ignoring case, and any mismatch
                // counts as an incoming message.
                return !UserInfoSingleTon.info.profile.memberId.toString().equals(userId, true)
        }

        companion object {

                const val JOIN_TICKET = "join_ticket"
                const val LEAVE_TICKET = "leave_ticket"
                const val CLOSED_TICKET = "close_ticket"
        }
}
