/*
 * Carries apartment data read from JSON, including names in several languages, and picks the name
 * that matches the user's preferred language, falling back to the default name.
 */
package com.norrotor.asr.business.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility
import java.io.Serializable

data class ApartmentDetails(
    @SerializedName("apartmentType") var apartmentType: String? = null,
    @SerializedName("apartmentName") var apartmentName: String? = null,
    @SerializedName("apartmentName_zh") var apartmentNameZh: String? = null,
    @SerializedName("apartmentName_ja") var apartmentNameJa: String? = null,
    @SerializedName("apartmentName_ar") var apartmentNameAr: String? = null,
    @SerializedName("apartmentHighResImageURL") var apartmentHighResImageURL: String? = null,
    @SerializedName("apartmentLowResImageURL") var apartmentLowResImageURL: String? = null
) : Serializable {
    /**
     * The preference is lowercased before matching, so "ZH" and "zh" behave the same; every value
     * other than "zh" or "ja", "ar" included, returns apartmentName.
     */
    val apartmentNameWithLanguage: String?
        get() = when (Utility.userPreferenceLanguage.lowercase()) {
            "zh" -> {
                // orEmpty maps null to "", so a missing or empty localized name both fall back to
                // apartmentName; a blank name such as " " is kept.
                apartmentNameZh.orEmpty().ifEmpty {
                    apartmentName
                }
            }

            "ja" -> {
                apartmentNameJa.orEmpty().ifEmpty {
                    apartmentName
                }
            }

            else -> apartmentName
        }
}
