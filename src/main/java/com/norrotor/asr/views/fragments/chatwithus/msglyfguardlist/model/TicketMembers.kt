/*
 * One member on a ticket. It is Parcelable so it can be carried inside a parcelled ContentItem.
 */
package com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketMembers(
    val memberId: String = "",
    val userName: String = "",
    val displayName: String = "",
    val role: String = ""
) : Parcelable
