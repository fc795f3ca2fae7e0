/*
 * Models one add-on offered with a booking, read from JSON by Gson and also Java-serializable,
 * with prices kept as strings in both the property and the preferred currency. Fields without
 * @SerializedName and the transient flags hold selection and display state. The derived members
 * classify the add-on: whether its inventory code marks it as an add-on, how it is priced, and how
 * an airport-transfer title splits into a list title and subtitle. The title and subtitle both
 * check the grouping key first, so they stay empty whenever that key is empty.
 */
package com.norrotor.asr.business.booking.propertylisting

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.Configurations.AddOnsPricingType
import com.norrotor.asr.business.booking.addons.GroupedAddOnList
import java.io.Serializable

class AddOnList : Serializable {

    @SerializedName("title")
    var title: String = ""

    @SerializedName("category")
    val category: String = ""

    @SerializedName("ratePlanCode")
    val ratePlanCode: String? = null

    @SerializedName("quantity")
    var quantity: String? = null

    @SerializedName("price")
    val addOnPrice: List<AddOnPrice>? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("totalTaxAmount")
    val totalTaxAmount: String? = null

    @SerializedName("totalChildTaxAmount")
    val totalChildTaxAmount: String? = null

    @SerializedName("image")
    val image: String? = null

    @SerializedName("serviceInventoryCode")
    val serviceInventoryCode: String? = null

    @SerializedName("servicePricingType")
    val servicePricingType: String? = null

    @SerializedName("inclusive")
    val inclusive: String? = null

    @SerializedName("totalPrice")
    val totalPrice: String? = null

    @SerializedName("totalPriceBeforeTax")
    val totalPriceBeforeTax: String? = null

    @SerializedName("totalChildPrice")
    val totalChildPrice: String? = null

    @SerializedName("totalChildPriceBeforeTax")
    val totalChildPriceBeforeTax: String? = null

    //Display price
    var displayTotalPricePrefCurr: String? = null
    var displayChildTotalPricePrefCurr: String? = null

    @SerializedName("totalChildPriceBeforeTaxPrefCurr")
    val totalChildPriceBeforeTaxPrefCurr: String? = null

    @SerializedName("totalPriceBeforeTaxPrefCurr")
    val totalPriceBeforeTaxPrefCurr: String? = null

    @SerializedName("totalPricePrefCurr")
    val totalPricePrefCurr: String? = null

    @SerializedName("currrency")
    val currrency: String? = null

    @SerializedName("totalChildPricePrefCurr")
    val totalChildPricePrefCurr: String? = null

    /**
     * Selection state is kept as strings: the counts and the line amount start at "0", while the
     * property-currency amount starts empty.
     */
    var selectedAdultsCount: String = "0"
    var selectedChildsCount: String = "0"
    var addOnLineItemAmount: String = "0"
    var addOnLineItemAmountPropertyCurrency: String = ""
    var displayAddOnLineItemAmountPropertyCurrency: String? = null
    var maxOccupancyInRoom: String? = null

    @SerializedName("redeemASRpoints")
    val redeemASRpoints: String? = null

    @SerializedName("redeemASRpointsChild")
    val redeemASRpointsChild: String? = null
    /**
     * Grouped airport-transfer options; the type is non-null and it starts as an empty list.
     */
    var airportTransfer: ArrayList<GroupedAddOnList> = ArrayList()
    var totalRedeemASRPoints: String? = null
    var selectedApartmentName: String? = null

    /**
     * Transient, so Java serialization and Gson's default settings skip these flags, and they come
     * back as false after deserialization.
     */
    @Transient
    var isAddOnSelected = false

    @Transient
    var isAirportTranferSelected = false

    @Transient
    val constantDescHeight: Int = 0

    var displaySelectedAddOnDescription: String? = null
    var displayDescription: String? = null

    var addOnNotAvailableErrMsg: String? = null
    var displayTitle: String? = null

    var displayTotalAddOnsAmount: String? = null


    /**
     * True only when the first five characters of serviceInventoryCode equal "addon", ignoring
     * case. For example, "ADDON-12" gives "ADDON", which is true, while null, empty or "add" give
     * false.
     */
    fun isServiceInventoryCodeContainAddOn(): Boolean {
        return if (serviceInventoryCode.isNullOrEmpty()) {
            false
        } else {
            serviceInventoryCode?.take(5).equals("addon", true)
        }
    }

    val airportTransferGroupingKey: String @JvmName("airportTransferGroupingKey") get() = getAirportTransferGroupingKey()
    val pricingType: AddOnsPricingType @JvmName("pricingType") get() = getPricingType()
    val displayAirportTansferListItemTitle: String @JvmName("displayAirportTansferListItemTitle") get() = getDisplayAirportTansferListItemTitle()
    val displayAirportTansferListItemSubTitle: String @JvmName("displayAirportTansferListItemSubTitle") get() = getDisplayAirportTansferListItemSubTitle()

    /**
     * Empty when serviceInventoryCode is null or empty. Otherwise only its first two characters
     * are examined, and the key is either those two characters or empty.
     */
    fun getAirportTransferGroupingKey(): String {
        return if (serviceInventoryCode.isNullOrEmpty()) {
            ""
        } else {
            val serviceCode = serviceInventoryCode?.take(2)
            if (serviceCode.equals("", true) || serviceCode.equals("", true)) {
                serviceCode?.substring(0, 2) ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * Null, empty or any unmatched value falls back to PerNight.
     */
    fun getPricingType(): AddOnsPricingType {
        return if (servicePricingType.isNullOrEmpty()) {
            AddOnsPricingType.PerNight
        } else {
            // Matched with spaces removed, ignoring case
            val pricingType = servicePricingType?.split(" ")?.filter { it.isNotEmpty() }?.joinToString("")
            // For example, "per person per night" becomes "perpersonpernight", which matches
            // PerPersonPerNight, and "Per Stay" matches PerStay.
            when {
                pricingType.equals(AddOnsPricingType.PerNight.name, true) -> {
                    AddOnsPricingType.PerNight
                }
                pricingType.equals(AddOnsPricingType.PerStay.name, true) -> {
                    AddOnsPricingType.PerStay
                }
                pricingType.equals(AddOnsPricingType.PerPersonPerNight.name, true) -> {
                    AddOnsPricingType.PerPersonPerNight
                }
                pricingType.equals(AddOnsPricingType.PerPersonPerStay.name, true) -> {
                    AddOnsPricingType.PerPersonPerStay
                }
                // A bare "PerPerson" counts as per stay, not per night.
                pricingType.equals("PerPerson", true) -> {
                    AddOnsPricingType.PerPersonPerStay
                }
                else -> {
                    AddOnsPricingType.PerNight
                }
            }
        }
    }

    /**
     * Empty for an empty title or an empty grouping key. For example, "Airport Transfer - Sedan"
     * gives "Airport Transfer", "Airport Sedan" gives "Airport", and a single word with neither
     * separator gives an empty string.
     */
    fun getDisplayAirportTansferListItemTitle(): String {
        if (title.isEmpty()) {
            return ""
        }
        return if (getAirportTransferGroupingKey().isEmpty()) {
            ""
        } else {
            // Keep the text before the last "-" or, failing that, the last space
            if (title.contains("-")) {
                title.substring(0, title.lastIndexOf("-")).trim()
            } else if (title.contains(" ")) {
                title.substring(0, title.lastIndexOf(" ")).trim()
            } else {
                ""
            }
        }
    }

    /**
     * Uses the same guards as the title: an empty title, an empty grouping key, or a title with
     * neither "-" nor a space gives an empty subtitle.
     */
    fun getDisplayAirportTansferListItemSubTitle(): String {
        if (title.isEmpty()) {
            return ""
        }
        return if (getAirportTransferGroupingKey().isEmpty()) {
            ""
        } else {
            if (title.contains("-")) {
                title.split(*charArrayOf()).lastOrNull()?.trim() ?: ""
            } else if (title.contains(" ")) {
                title.trim().split(*charArrayOf()).lastOrNull() ?: ""
            } else {
                ""
            }
        }
    }

}
