/*
 * Gson model pairing a url with a title, both null when missing.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

data class Appprivacypolicy(@SerializedName("url") var url:
String? = null, @SerializedName("title") var title: String?
= null) {
}
