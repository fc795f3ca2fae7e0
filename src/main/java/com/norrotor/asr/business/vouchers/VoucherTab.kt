/*
 * Maps a tab's description, ID and title from JSON through Gson, and each stays unset until
 * assigned.
 */
package com.norrotor.asr.business.vouchers

import com.google.gson.annotations.SerializedName

class VoucherTab {
    @SerializedName("description")
    lateinit var description: String

    @SerializedName("tabID")
    lateinit var tabID: String

    @SerializedName("title")
    lateinit var title: String
}
