/*
 * Serializable holder that pairs an optional property list with a destination type; the type is
 * PropertyDestination unless the caller passes another value.
 */
package com.norrotor.asr.business.booking.search

import com.norrotor.asr.Configurations

import java.io.Serializable

class BookingSearchDestination(var bookingSearchPropertyList: BookingSearchPropertyList? = null,
                               var nativeBookingSearchDestinationType:
                               Configurations.NativeBookingSearchDestination =
                                   Configurations.NativeBookingSearchDestination.PropertyDestination):
    Serializable
