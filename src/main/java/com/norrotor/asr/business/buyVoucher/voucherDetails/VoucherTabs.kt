/*
 * Describes one tab with a title, description and tabID, read from JSON by Gson through the
 * SerializedName keys.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherTabs(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("tabID")
    var tabID: String? = null
) : Serializable
