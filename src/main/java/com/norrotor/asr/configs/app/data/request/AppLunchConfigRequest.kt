/*
 * Request body for fetching the app launch configuration; the view model serializes it with Gson
 * and signs that JSON into a token, and every field is an optional string.
 */
package com.norrotor.asr.configs.app.data.request

import com.google.gson.annotations.SerializedName

data class AppLunchConfigRequest(
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("landingPageVersion")
    var landingPageVersion: String? = null,
    @SerializedName("tncVersion")
    var tncVersion: String? = null,
    @SerializedName("appTncVersion")
    var appTncVersion: String? = null,
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("loginScreenVersion")
    var loginScreenVersion: String? = null,
    @SerializedName("appOS")
    var appOS: String? = null
)
