/*
 * Holds one apartment from a property listing, with nested amenity, rate plan and gallery lists.
 * Gson fills the fields marked with SerializedName using the JSON key names. The Transient fields
 * are kept out of both Gson and Java serialization, so their values exist only in memory and must
 * be set on each instance after it is parsed or restored. Several counts and sizes arrive as
 * strings rather than numbers.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which lets Gson apply these defaults to keys missing from the JSON. The transient defaults are
 * null, false and 0.0, the same values a field gets when Java deserialization skips it, so a
 * restored object's transient fields hold the same starting values.
 */
data class Apartments (


        @SerializedName("roomInformation")
        val roomInformation: Any? = null,
        @SerializedName("apartmentType")
        val apartmentType: String? = null,
        @SerializedName("apartmentName")
         var apartmentName: String? = null,

        @SerializedName("apartmentCategoryCode")
        val apartmentCategoryCode: String? = null,
        @SerializedName("ranking")
        val ranking: Int? = null,
        @SerializedName("bedType")
        val bedType: String? = null,
        @SerializedName("maxPersonInRoom")
        val maxPersonInRoom: String? = null,
        @SerializedName("maxOccupancy")
        val maxOccupancy: String? = null,
        @SerializedName("dimension")
        val dimension: String? = null,
        @SerializedName("bannerImageMobile")
        val bannerImageMobile: String? = null,
        @SerializedName("floorPlanPath")
        val floorPlanPath: String? = null,
        @SerializedName("noOfUnitRemaining")
        val noOfUnitRemaining: String? = null,
        @SerializedName("amenityGroups")
         var amenityGroups: List<AmenityGroups>? = null,
        @SerializedName("ratePlan")
         var ratePlan: List<RatePlan>? = null,

        @SerializedName("imageGalleryItems")
         var galleryImages: MutableList<GalleryDetails>? = null,

        @SerializedName("thumbnailImage")
        val thumbnailImage: String? = null,

        @Transient
        val dimensionInSQMForFiltering: Double = 0.0,

        @Transient
        val dimensionInSQFTForFiltering: Double = 0.0,

        @Transient
        var displayNoOfUnitRemaining: String? = null,

        @Transient
        var isDisplayNoOfUnitRemaining: Boolean = false,

        @Transient
        var displayNonASRParticipatingMsg: String? = null,

        @Transient
        var displayLowestAvailableRate: String? = null,

        @Transient
        var displayRoomInformation: String? = null,

        @Transient
        val displayRoomsCount: String? = null,

        @Transient
        val displayInclusiveTaxMsg: String? = null,

        @Transient
        val isDeleted: Boolean = false,

        @Transient
        var featuredAmenities: MutableList<Amenities>? = null,

        @Transient
        var displayBrandlogo: String? = null


) : Serializable
