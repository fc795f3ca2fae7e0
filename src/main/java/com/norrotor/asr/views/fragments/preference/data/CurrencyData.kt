/*
 * Gson-mapped currency record in which SerializedName binds each property to its JSON key, so
 * renaming a Kotlin property keeps its JSON mapping.
 */
package com.norrotor.asr.views.fragments.preference.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null.
 */
data class CurrencyData(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name_en") var nameEn: String? = null,
    @SerializedName("name_zh") var nameZh: String? = null,
    @SerializedName("name_ja") var nameJa: String? = null,
    @SerializedName("name_ko") var nameKo: String? = null,
    @SerializedName("name_fr") var nameFr: String? = null,
    @SerializedName("name_id") var nameId: String? = null
)
