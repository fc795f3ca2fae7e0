/*
 * Holds one sub-category line of a request for Gson to read or write; every field starts null, and
 * quantity and amounts are strings rather than numbers.
 */
package com.norrotor.asr.business.reportdefect

import com.google.gson.annotations.SerializedName

class RequestSubCategory {
    @SerializedName("subCategoryId")
    var subCategoryId: String? = null

    @SerializedName("subCategoryDescription")
    var subCategoryDescription: String? = null

    @SerializedName("quantity")
    var quantity: String? = null

    @SerializedName("amountPerUnit")
    var amountPerUnit: String? = null

    var amountPerUnitDisplay: String? = null
    var totalAmountUnitDisplay: String? = null
    var maxQuantity: String ?= null

    /**
     * Declared val, so Kotlin code cannot reassign it; only reflection, as Gson uses, can set it.
     */
    @SerializedName("sundryId")
    val sundryId: String? = null

    @SerializedName("notes")
    val notes: String? = null

}
