/*
 * Holds one entry of a search list with its selection state; the country, property and city flags
 * default to false and the codes to empty.
 */
package com.norrotor.asr.business.buyVoucher

import java.io.Serializable

data class SearchItem(
    val displayItemName: String,
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val isCountry: Boolean = false,
    val countryCode: String = "",
    val isProperty: Boolean = false,
    val propertyCode: String = "",
    val isCity: Boolean = false,
) :
    Serializable
