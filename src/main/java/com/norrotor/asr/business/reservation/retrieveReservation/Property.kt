package com.norrotor.asr.business.reservation.retrieveReservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable
import java.util.Locale

/**
 * Being Serializable means every field type must stay serializable, or Java serialization of a
 * Property fails.
 */
data class Property(
    @SerializedName("Hotel_Code") val hotelCode: Long,
    @SerializedName("City") val city: String,
    @SerializedName("isActive") val isActive: String,
    @SerializedName("Country") val country: String,
    @SerializedName("search") val search: String,

    @SerializedName("Property_Name_en") val propertyNameEng: String,
    @SerializedName("Property_Name_zh") val propertyNameZh: String,
    @SerializedName("Property_Name_ja") val propertyNameJa: String,
    @SerializedName("Property_Name_ko") val propertyNameKo: String,
    @SerializedName("Property_Name_fr") val propertyNameFr: String
) : Serializable {
    fun getPropertyName(): String {
        // Locale.ROOT makes lowercasing ignore the device locale. Only the exact values "zh", "ja",
        // "ko" and "fr" pick a translation. All other values return the English name.
        return when(Utility.getUserPreferenceLanguage().lowercase(Locale.ROOT)) {
            "en" -> propertyNameEng
            "zh" -> propertyNameZh
            "ja" -> propertyNameJa
            "ko" -> propertyNameKo
            "fr" -> propertyNameFr
            else -> propertyNameEng
        }
    }
}
