/*
 * Pairs a string key with a nullable, reassignable list of BookingPropertyList.
 */
package com.norrotor.asr.business.booking.propertylisting

data class BookingPropertyListKeyValue(
    val key: String,
    var value: List<BookingPropertyList>?,
)
