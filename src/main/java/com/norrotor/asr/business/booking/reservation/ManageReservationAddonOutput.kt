/*
 * Carries one add-on line of a managed reservation as mapped by Gson, with amounts before and
 * after tax, each also in a PrefCurr variant, plus guest counts and times kept as strings. Three
 * computed properties read the string fields. pricingType turns the free-text servicePricingType
 * into an AddOnsPricingType, while the other two inspect the leading characters of
 * serviceInventoryCode. None of them caches a result, so each read reflects the current field
 * values.
 */
package com.norrotor.asr.business.booking.reservation

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations

import java.io.Serializable

class ManageReservationAddonOutput : Serializable {
    @SerializedName("addOnAmountBeforeTaxPrefCurr")
    var addOnAmountBeforeTaxPrefCurr: Double? = null
    @SerializedName("addOnAmountAfterTaxPrefCurr")
    var addOnAmountAfterTaxPrefCurr: Double? = null
    @SerializedName("flightNumber")
    var flightNumber: String? = null
    @SerializedName("noOfAdults")
    var noOfAdults: String? = null
    @SerializedName("noOfChildren")
    var noOfChildren: String? = null
    @SerializedName("quantity")
    var quantity: String? = null
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null
    @SerializedName("departureTime")
    var departureTime: String? = null
    @SerializedName("addOnName")
    var addOnName: String? = null
    var addOnDescription: String? = null
    @SerializedName("category")
    var category: String? = null
    @SerializedName("serviceInventoryCode")
    var serviceInventoryCode: String? = null
    @SerializedName("servicePricingType")
    var servicePricingType: String? = null

    @SerializedName("addOnAmountAfterTax")
    var addOnAmountAfterTax: Double? = null
    @SerializedName("addOnAmountBeforeTax")
    var addOnAmountBeforeTax: Double? = null

    /**
     * Computed on every read, and the empty setter discards assignments, so this always follows
     * servicePricingType; null, empty or unmatched text all give PerNight.
     */
    var pricingType: Configurations.AddOnsPricingType
        get() {
            return if (servicePricingType.isNullOrEmpty()) {
                Configurations.AddOnsPricingType.PerNight
            } else {
                var addOnsPricingType = Configurations.AddOnsPricingType.PerNight
                // Spaces are removed before matching, so "Per Person Per Night" becomes
                // "PerPersonPerNight", which is then compared, ignoring case, with each constant's
                // toString().
                val pricingType = servicePricingType!!.split(" ").joinToString("")
                if (pricingType.equals(Configurations.AddOnsPricingType.PerNight.toString(), true)) {
                    addOnsPricingType = Configurations.AddOnsPricingType.PerNight
                } else if (pricingType.equals(Configurations.AddOnsPricingType.PerStay.toString(), true)) {
                    addOnsPricingType = Configurations.AddOnsPricingType.PerStay
                } else if (pricingType.equals(Configurations.AddOnsPricingType.PerPersonPerNight.toString(), true)) {
                    addOnsPricingType = Configurations.AddOnsPricingType.PerPersonPerNight
                } else if (pricingType.equals(Configurations.AddOnsPricingType.PerPersonPerStay.toString(), true)) {
                    addOnsPricingType = Configurations.AddOnsPricingType.PerPersonPerStay
                } else if (pricingType.equals(Configurations.AddOnsPricingType.PerPerson.toString(), true)) {
                    // A plain per-person price is treated as per person per stay
                    addOnsPricingType = Configurations.AddOnsPricingType.PerPersonPerStay
                }
                addOnsPricingType
            }
        }
        set(value) {}

    /**
     * True only when the first five characters equal "addon" ignoring case, so "ADDON-12" gives
     * true; a code shorter than five characters gives false because take(5) returns fewer
     * characters.
     */
    val isServiceInventoryCodeContainAddOn: Boolean
        get() {
            return if (serviceInventoryCode.isNullOrEmpty()) {
                false
            } else {
                val subString = serviceInventoryCode!!.take(5)
                subString.equals("addon", true)
            }
        }

    // Two-character prefix shared by related airport transfer codes, or "" if none
    val airportTransferGroupingKey: String
        get() {
            return if (serviceInventoryCode.isNullOrEmpty()) {
                ""
            } else {
                val subString = serviceInventoryCode!!.take(2)
                // take(2) does not throw on a one-character code; "1W-LAX" yields "1W" with its
                // case kept, while "3W-LAX" yields "".
                if (subString.equals("1w", true) || subString.equals("2w", true)) {
                    subString.substring(0, 2)
                } else {
                    ""
                }
            }
        }
}
