/*
 * Like PointConversion without copyWriteVersion; missing keys keep the false and empty defaults.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class PointsCoversion(
    @SerializedName("required")
    var required: Boolean = false,

    @SerializedName("url")
    var url: String = ""
)
