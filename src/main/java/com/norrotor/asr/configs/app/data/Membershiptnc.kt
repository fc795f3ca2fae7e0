/*
 * Maps a JSON object's url and title; absent keys leave them null.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class Membershiptnc(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("title")
    var title: String? = null
)
