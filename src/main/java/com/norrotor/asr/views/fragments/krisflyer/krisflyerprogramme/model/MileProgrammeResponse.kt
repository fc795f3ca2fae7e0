/*
 * Holds one programme response. Both lists may be null or empty, and every String field defaults
 * to an empty string when left out.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model

data class MileProgrammeResponse(
    val preference: List<PreferenceItem>? = arrayListOf(),
    val milesProgrammeInfo: ArrayList<ProgrammeItem>? = arrayListOf(),
    val messageId: String = "",
    val memberId: String = "",
    val status: String = "",
    val errorCode: String = "",
    val errorMessage: String = "",
    val errorDetail: String = "",
    val content: String = ""
)
