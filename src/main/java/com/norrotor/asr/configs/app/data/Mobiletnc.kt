/*
 * Same url and title shape as Membershiptnc; missing keys stay null.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class Mobiletnc(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("title")
    var title: String? = null
)
