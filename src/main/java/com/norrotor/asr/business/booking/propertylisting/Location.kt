/*
 * Groups a property's two coordinate pairs, map image and description with its nested directions,
 * public transport and airport transfer details, as parsed from JSON. displayMapImage turns the
 * relative map path into a full URL.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.io.Serializable

data class Location (
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("latitudeBmap") val latitudeBmap: String?,
    @SerializedName("longitude") val longitude: String?,
    @SerializedName("longitudeBmap") val longitudeBmap: String?,
    @SerializedName("mapImage") val mapImage: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("gettingToProperty") val gettingToProperty: GettingToProperty?,
    @SerializedName("publicTransport") val publicTransport: PublicTransport?,
    @SerializedName("airportTransfer") val airportTransfer: AirportTransfer?
) : Serializable {
    /**
     * A null or empty mapImage yields null rather than a bare base URL; "m.png" gives the
     * configured image base followed directly by "m.png", with no separator added.
     */
    val displayMapImage: String? get() = if (mapImage.isNullOrEmpty()) null else "${AsrConfigurationUrls.nativeBookingImageUrls}$mapImage"

}
