/*
 * Describes one property by name, code and location, mapped from snake_case JSON keys through the
 * SerializedName annotations.
 */
package com.norrotor.asr.business.buyVoucher.voucherDetails

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is absent, and the class does not implement Serializable.
 */
data class ParticipatingProperties (

  @SerializedName("property_name"         ) var propertyName  : String? = null,
  @SerializedName("property_code"         ) var propertyCode  : String? = null,
  @SerializedName("region_name"           ) var regionName    : String? = null,
  @SerializedName("country_name"          ) var countryName   : String? = null,
  @SerializedName("city_name"             ) var cityName      : String? = null

)
