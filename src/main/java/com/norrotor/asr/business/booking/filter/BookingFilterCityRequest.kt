/*
 * Request model that adds a required city name to its base request.
 */
package com.norrotor.asr.business.booking.filter

import com.norrotor.asr.business.booking.search.BaseBookingModelRequest

open class BookingFilterCityRequest : BaseBookingModelRequest() {

    lateinit var city: String

}
