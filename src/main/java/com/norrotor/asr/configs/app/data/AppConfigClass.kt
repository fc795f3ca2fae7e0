/*
 * Holds the app configuration read from JSON with Gson: each @SerializedName gives the JSON key
 * for its property, and nested objects fill types such as TncConfig, MarketingConsent and
 * AppReview.
 */
package com.norrotor.asr.configs.app.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and a key
 * missing from the JSON keeps its default. The Boolean defaults differ: earnMilesAvailable and
 * convertPointsBlocked read false when absent, while buyPointsBlocked and the other flags read
 * null. location has no annotation, so Gson matches it by its field name. A key present with JSON
 * null is still set to null by reflection, even on tncConfig and pointConversion.
 */
data class AppConfigClass(
    @SerializedName("messageId")
    var messageId: String? = null,

    @SerializedName("tncURL")
    var tncURL: String? = null,

    @SerializedName("tncVersion")
    var tncVersion: String? = null,

    @SerializedName("androidForceUpdate")
    var androidForceUpdate: ArrayList<AndroidForceUpdate> = ArrayList(),

    @SerializedName("iOSForceUpdate")
    var iOSForceUpdate: ArrayList<IOSForceUpdate> = ArrayList(),

    @SerializedName("appTncContent")
    var appTncContent: String? = null,

    @SerializedName("appTncVersion")
    var appTncVersion: String? = null,

    @SerializedName("appOS")
    var appOS: String? = null,

    @SerializedName("appVersion")
    var appVersion: String? = null,

    @SerializedName("forceUpdateApp")
    var forceUpdateApp: Boolean? = null,

    @SerializedName("statusRetry")
    var statusRetry: Int? = null,

    @SerializedName("earnMilesAvailable")
    var earnMilesAvailable: Boolean? = false,

    @SerializedName("ICP")
    var icp: String? = null,

    @SerializedName("language")
    var language: String? = null,

    var location: String? = null,

    @SerializedName("buyPointsBlocked")
    var buyPointsBlocked: Boolean? = null,

    @SerializedName("convertPointsBlocked")
    var convertPointsBlocked: Boolean? = false,

    @SerializedName("buyVouchersEnabled")
    var buyVouchersEnabled: Boolean? = null,

    @SerializedName("isRWDEnabled")
    var isRWDEnabled: Boolean? = null,

    @SerializedName("isTripEnabled")
    var isTripEnabled: Boolean? = null,

    @SerializedName("tncConfig")
    var tncConfig: TncConfig = TncConfig(),

    @SerializedName("marketingConsent")
    var marketingConsent: MarketingConsent? = MarketingConsent(),

    @SerializedName("appReview")
    var appReview: AppReview? = AppReview(),

    @SerializedName("pointConversion")
    var pointConversion: PointsCoversion = PointsCoversion(),

    @SerializedName("copyWriteVersion")
    var copyWriteVersion: String? = null,

    @SerializedName("chances")
    var chances: Boolean = false
)
