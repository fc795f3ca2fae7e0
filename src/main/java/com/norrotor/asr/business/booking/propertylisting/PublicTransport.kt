/*
 * Holds a public transport title and description read with Gson, and offers the description as an
 * HTML page that loads a bundled font for display.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayDescription is rebuilt on each read, and a null or blank description is returned as it
 * is, so null stays null and blank text gets no wrapper.
 */
data class PublicTransport(
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?
) : Serializable {
    // wraps the description in HTML that applies the custom font for display
    val displayDescription: String? get() =
        if (description.isNullOrBlank()) description else "<html>\r\n<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > <style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n<body>" + "$description</body </html>"
}
