/*
 * Gson request body. Each nullable field maps to its @SerializedName key, and null fields are
 * omitted under Gson's default settings.
 */
package com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model

import com.google.gson.annotations.SerializedName

class MilesProgrameTncRequest {
    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("memberId")
    var memberId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("programmeCode")
    var programmeCode: String? = null
}
