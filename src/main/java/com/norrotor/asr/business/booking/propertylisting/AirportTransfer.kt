package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayDescription is worked out from description each time it is read, and Gson never reads it
 * from or writes it to JSON. Null or empty descriptions pass through unchanged. Others are
 * inserted unescaped, so their markup renders as HTML.
 */
data class AirportTransfer(
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
) : Serializable {
    // Non-empty descriptions are wrapped in an HTML page that uses the app font
    val displayDescription: String? get() =
        if (description.isNullOrEmpty()) description else
            "<html>\r\n" +
                    "<head>" +
                    "<meta name = \'viewport\' content = \'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\' > " +
                    "<style>" +
                    "@font-face { font-family: \'CustomFont\'; src: url(\'file:///android_res/font/opensans.ttf\'); } " +
                    "body { font-family: \'CustomFont\'; }" +
                    "</style>" +
                    "</head>\r\n" +
                    "<body>" + description + "</body </html>"
}
