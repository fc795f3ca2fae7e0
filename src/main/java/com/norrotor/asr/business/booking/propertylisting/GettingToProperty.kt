/*
 * Holds the title and description of the directions to a property, read from JSON by Gson and
 * Java-serializable.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayDescription is recomputed on each read, and it returns a null or blank description
 * unchanged rather than wrapping it in the HTML page.
 */
data class GettingToProperty (
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
) : Serializable {
    // Wraps the description in an HTML page for display in a web view
    val displayDescription: String? get() = if (description.isNullOrBlank()) description else "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>" + description + "</body </html>"
}
