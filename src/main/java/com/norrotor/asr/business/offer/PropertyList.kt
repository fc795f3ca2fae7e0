/*
 * One property's code and its name as given, plus English and Chinese names read from
 * propertyName_en and propertyName_zh.
 */
package com.norrotor.asr.business.offer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyList(
    val propertyCode: String,
    val propertyName: String,
    @SerializedName("propertyName_en") val propertyNameEn: String,
    @SerializedName("propertyName_zh") val propertyNameZh: String
): Serializable
