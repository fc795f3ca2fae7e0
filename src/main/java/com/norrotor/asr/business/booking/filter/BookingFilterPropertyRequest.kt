/*
 * Request model that adds a required property code to its base request.
 */
package com.norrotor.asr.business.booking.filter

import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

class BookingFilterPropertyRequest : BaseBookingModelRequest() {

    lateinit var propertyCode: String
}
