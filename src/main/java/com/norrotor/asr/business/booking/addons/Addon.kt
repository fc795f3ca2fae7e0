/*
 * Holds one booked add-on with its guest counts, amounts, tax and flight details all kept as text,
 * each defaulting to an empty string.
 */
package com.norrotor.asr.business.booking.addons

data class Addon(
    var addOnName: String = "",
    var serviceInventoryCode: String = "",
    var noOfAdults: String = "",
    var noOfChildren: String = "",
    var addOnAmountBeforeTax: String = "",
    var addOnAmountAfterTax: String = "",
    var addOnTax: String = "",
    var flightNumber: String = "",
    var arrivalTime: String = ""
)
