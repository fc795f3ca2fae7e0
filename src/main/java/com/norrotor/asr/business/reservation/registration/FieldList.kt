/*
 * Carries one form field's name, visibility and mandatory flags and value as Gson-mapped JSON
 * properties, each mutable, nullable and null by default.
 */
package com.norrotor.asr.business.reservation.registration

import com.google.gson.annotations.SerializedName

data class FieldList(
    @SerializedName("fieldName")
    var fieldName: String? = null,

    @SerializedName("isVisible")
    var isVisible: Boolean? = null,

    @SerializedName("isMandatory")
    var isMandatory: Boolean? = null,

    @SerializedName("fieldValue")
    var fieldValue: String? = null
)
