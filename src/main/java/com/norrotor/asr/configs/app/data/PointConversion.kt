/*
 * Gson target for a required flag, a url and a copyWriteVersion string.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class PointConversion(
    @SerializedName("required")
    var required: Boolean = false,

    @SerializedName("url")
    var url: String = "",

    @SerializedName("copyWriteVersion")
    var copyWriteVersion: String = ""
)
