/*
 * Response carrying the member's miles programmes and an earn-miles flag.
 */
package com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model

data class MilesProgrammListResponse(
    val milesProgramme: List<MilesProgrammeItem>?,
    val messageId:String = "",
    val earnMilesAvailable:Boolean = false,
    val memberId:String = ""
)
