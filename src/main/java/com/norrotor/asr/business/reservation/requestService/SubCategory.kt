/*
 * Holds one Gson-parsed subcategory record with remarks in six languages, and picks the remark for
 * the user's preferred language each time it is read.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.utils.Utility

data class SubCategory(
    @SerializedName("subCategoryName") val subCategoryName: String,
    @SerializedName("subCategoryId") val subCategoryId: String,
    @SerializedName("quantityLimit") val quantityLimit: String,
    @SerializedName("amount") val amount: String,
    var amountDisplay: String,

    @SerializedName("remarks") val remarksEn: String,
    @SerializedName("remarks_zh") val remarksZh: String,
    @SerializedName("remarks_ja") val remarksJa: String,
    @SerializedName("remarks_ko") val remarksKo: String,
    @SerializedName("remarks_fr") val remarksFr: String,
    @SerializedName("remarks_id") val remarksId: String,

    @Transient
    val housekeepingSystemId: String,
    @Transient
    val pmsSystemId: String,
    @Transient
    val languageKey: String = ""
) {
    val remarks: String
    get() {
        // Tags are matched exactly and case-sensitively, so "zh" or "zh-TW" gets the English
        // remark.
        return when(Utility.getUserPreferenceLanguage()) {
            "zh-CN" -> remarksZh
            "ja-JP" -> remarksJa
            "ko-KR" -> remarksKo
            "fr-FR" -> remarksFr
            "id-ID" -> remarksId
            else -> remarksEn
        }
    }
}
