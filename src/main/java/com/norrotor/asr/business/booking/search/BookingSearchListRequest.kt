/*
 * Request for property codes with an optional voucher; the generated equals and toString leave out
 * the inherited base fields.
 */
package com.norrotor.asr.business.booking.search

data class BookingSearchListRequest(
    val voucherCode: String?,
    var propertyCodes: List<String>
) : BaseBookingModelRequest()
