/*
 * Maps a trip property reply that arrives as a top-level JSON array. Each item reports one
 * destination with its status, its total count and a nested list of Product entries. Gson fills
 * every field from the key named in its @SerializedName annotation.
 */
package com.norrotor.asr.business.booking

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read the JSON array straight into this type, with no wrapper
 * object.
 */
class GetTripPropertyResponse : ArrayList<GetTripPropertyResponse.GetTripPropertyResponseItem>() {
    /**
     * All parameters have defaults, so Kotlin generates a no-argument constructor, and keys
     * missing from the JSON keep these default values.
     */
    data class GetTripPropertyResponseItem(
        @SerializedName("destinationName")
        val destinationName: String = "",
        @SerializedName("destinationType")
        val destinationType: String = "",
        @SerializedName("messageId")
        val messageId: String = "",
        @SerializedName("productList")
        val productList: List<Product> = emptyList(),
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("totalCount")
        val totalCount: Int = 0
    ) {
        data class Product(
            @SerializedName("currency")
            val currency: String = "",
            @SerializedName("imageLink")
            val imageLink: String = "",
            @SerializedName("language")
            val language: String = "",
            @SerializedName("netPrice")
            val netPrice: Double = 0.0,
            @SerializedName("productID")
            val productID: Int = 0,
            @SerializedName("productName")
            val productName: String = "",
            @SerializedName("rating")
            val rating: Double = 0.0,
            @SerializedName("redirectLink")
            val redirectLink: String = "",
            @SerializedName("saleAvailable")
            val saleAvailable: Boolean = false,
            @SerializedName("salePrice")
            val salePrice: Double = 0.0
        )
    }
}
