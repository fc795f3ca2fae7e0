/*
 * Gson-mapped service request category with fixed JSON keys; sub-categories may be absent.
 */
package com.norrotor.asr.business.reservation.requestService

import com.google.gson.annotations.SerializedName

class ServiceRequest {

    @SerializedName("categoryId")
    var categoryId: String? = null

    /**
     * Gson skips transient fields, so languageKey is never written out and stays null after
     * parsing until code sets it.
     */
    @Transient
    var languageKey: String? = null

    @SerializedName("pmsSystemId")
    var pmsSystemId: String? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    @SerializedName("categoryType")
    var categoryType: String? = null

    @SerializedName("categoryRemarks")
    var categoryRemarks: String? = null

    /**
     * The JSON key is the singular "subCategory", but the property name is plural.
     */
    @SerializedName("subCategory")
    var subCategories: List<SubCategory>? = null

    @SerializedName("housekeepingSystemId")
    var housekeepingSystemId: String? = null

    /**
     * True only when the list is non-null and has at least one entry.
     */
    val haveSubCategories: Boolean
        get() = !subCategories.isNullOrEmpty()
}
