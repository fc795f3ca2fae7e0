/*
 * Holds one property entry from a booking property list as Gson reads it from JSON: every field is
 * bound to a JSON key through @SerializedName, so renaming a Kotlin property leaves the wire
 * format unchanged, while editing an annotation string changes which key is read. The keys
 * "gallery" and "ccbinsupportedCard" land in galleryDetails and ccbinsupportedCardList, whose
 * names differ from their keys. Most values, including rates and points, stay as strings. Only the
 * min* figures are Double, and displayRowType is an Int. The keys "susstainable" and "facilities"
 * are handed to SustainableDeserializer and FacilitiesDeserializer instead of Gson's default
 * reflection.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can call it, and any key missing from the JSON keeps its default of null, false or 0. Because
 * this is a data class, equals, hashCode and copy cover all fields, including the var ones such as
 * perNightRate or isFeatured, so changing one after the object is stored in a hash-based set or
 * map breaks its lookup there. Java serialization of an instance succeeds only if every non-null
 * nested value, such as Apartments, Location or CcbinsupportedCard, is itself Serializable;
 * otherwise it throws NotSerializableException.
 */
data class BookingPropertyList(

    @SerializedName("propertyCode")
    var propertyCode: String? = null,
    @SerializedName("propertyName")
    var propertyName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("address")
    var address: String? = null,

    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("asrParticipating")
    val asrParticipating: Boolean = false,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("cityName")
    val cityName: String? = null,
    @SerializedName("isFeatured")
    var isFeatured: Boolean = false,
    @SerializedName("ranking")
    val ranking: String? = null,
    @SerializedName("propertyType")
    val propertyType: String? = null,
    @SerializedName("externalBooking")
    val externalBooking: Boolean = false,
    @SerializedName("externalBookingURL")
    val externalBookingURL: String? = null,
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("brandlogo")
    val brandlogo: String? = null,
    @SerializedName("checkInTime")
    val checkInTime: String? = null,
    @SerializedName("checkOutTime")
    val checkOutTime: String? = null,
    @SerializedName("cancellationPolicy")
    var cancellationPolicy: String? = null,
    @SerializedName("bannerImageMobile")
    val bannerImageMobile: String? = null,
    @SerializedName("sustainability")
    var sustainability: Boolean = false,
    @SerializedName("susstainable")
    @JsonAdapter(SustainableDeserializer::class)
    var susstainable: Susstainable? = null,
    @SerializedName("bestRateGuaranteeEnabled")
    val bestRateGuaranteeEnabled: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("newPropertyThumbnail")
    val newPropertyThumbnail: String? = null,
    @SerializedName("urgencyTriggers")
    val urgencyTriggers: String? = null,
    @SerializedName("childrenAndExtraBed")
    val childrenAndExtraBed: String? = null,
    @SerializedName("minLengthOfStay")
    var minLengthOfStay: String? = null,
    @SerializedName("totalguestreview")
    val totalguestreview: String? = null,
    @SerializedName("ratingvalue")
    val ratingvalue: String? = null,
    @SerializedName("ratingoutof")
    val ratingoutof: String? = null,
    @SerializedName("perNightRate")
    var perNightRate: String? = null,
    @SerializedName("totalStayRate")
    var totalStayRate: String? = null,
    @SerializedName("pointsPerNight")
    val pointsPerNight: String? = null,
    @SerializedName("totalStayPoints")
    val totalStayPoints: String? = null,
    @SerializedName("perNightRatePrefCurr")
    var perNightRatePrefCurr: String? = null,
    @SerializedName("totalStayRatePrefCurr")
    var totalStayRatePrefCurr: String? = null,
    @SerializedName("pointsPerNightPrefCurr")
    val pointsPerNightPrefCurr: String? = null,
    @SerializedName("totalStayPointsPrefCurr")
    val totalStayPointsPrefCurr: String? = null,
    @SerializedName("reviewProDescription")
    val reviewProDescription: String? = null,
    @SerializedName("descriptionTitle")
    var descriptionTitle: String? = null,
    @SerializedName("dollarPerPoint")
    val dollarPerPoint: String? = null,
    @SerializedName("redeemCurrencyConversionRate")
    val redeemCurrencyConversionRate: String? = null,
    @SerializedName("prefCurrencyConversionRate")
    val prefCurrencyConversionRate: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("apartments")
    val apartments: List<Apartments>? = null,
    @SerializedName("announcements")
    val announcements: List<Announcements>? = null,
    @SerializedName("gallery")
    var galleryDetails: List<GalleryDetails>? = null,
    @SerializedName("location")
    val location: Location? = null,
    @SerializedName("staffLanguages")
    val staffLanguages: StaffLanguages? = null,
    @SerializedName("supportedCards")
    val supportedCards: SupportedCards? = null,
    @SerializedName("listOfAwards")
    val listOfAwards: List<ListOfAwards>? = null,
    @SerializedName("isCodeValid")
    val isCodeValid: Boolean = false,
    @SerializedName("isPASR")
    val isPASR: Boolean = false,
    @SerializedName("isCASR")
    val isCASR: Boolean = false,
    @SerializedName("facilities")
    @JsonAdapter(FacilitiesDeserializer::class)
    val facilities: Facilities? = null,
    @SerializedName("apartmentSize")
    val apartmentSize: List<ApartmentSize>? = null,
    @SerializedName("displayPerNightRate")
    var displayPerNightRate: String? = null,
    @SerializedName("displayTotalStayRate")
    var displayTotalStayRate: String? = null,
    @SerializedName("displayPerNightRatePrefCurr")
    var displayPerNightRatePrefCurr: String? = null,
    @SerializedName("displayTotalStayRatePrefCurr")
    var displayTotalStayRatePrefCurr: String? = null,
    @SerializedName("displayExternalLinkMsg")
    val displayExternalLinkMsg: String? = null,
    @SerializedName("displayExternalBookingUrl")
    val displayExternalBookingUrl: String? = null,
    @SerializedName("displayBrandlogo")
    val displayBrandlogo: String? = null,
    @SerializedName("isRateNegative")
    var isRateNegative: Boolean = false,
    @SerializedName("propertyListErrorMsg")
    var propertyListErrorMsg: String? = null,
    @SerializedName("isNoRoomsAvailableForSelectedProperty")
    var isNoRoomsAvailableForSelectedProperty: Boolean = false,
    @SerializedName("displayNoRoomAvailableMsgForSelectedProperty")
    var displayNoRoomAvailableMsgForSelectedProperty: String? = null,

    @SerializedName("displayChildrenAndExtraBed")
    var displayChildrenAndExtraBed: String? = null,
    @SerializedName("displayDescription")
    var displayDescription: String? = null,
    @SerializedName("displayHTMLDescription")
    var displayHTMLDescription: String? = null,
    @SerializedName("displayRowType")
    var displayRowType: Int = 0,
    @SerializedName("displaySectionHeaderName")
    var displaySectionHeaderName: String? = null,
    @SerializedName("ccbinsupportedCard")
    val ccbinsupportedCardList: CcbinsupportedCard? = null,
    @SerializedName("multiCCBinSupportedCard")
    val multiCCBinSupportedCard: List<CcbinsupportedCard>? = null,
    @SerializedName("minimumPaymentAmount")
    val minimumPaymentAmount: String? = null,
    @SerializedName("rateType")
    val rateType: List<String>? = null,
    @SerializedName("minBase")
    val minBase: Double? = null,
    @SerializedName("minBaseAverage")
    val minBaseAverage: Double? = null,
    @SerializedName("minTotal")
    val minTotal: Double? = null,
    @SerializedName("minTotalLineValue")
    val minTotalLineValue: Double? = null
): Serializable
