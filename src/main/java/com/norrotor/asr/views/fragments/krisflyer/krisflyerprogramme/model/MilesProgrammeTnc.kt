/*
 * Pairs content text with message and member IDs, all defaulting empty.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model

data class MilesProgrammeTnc(
    val messageId: String = "",
    val memberId: String = "",
    val content: String = ""
)
