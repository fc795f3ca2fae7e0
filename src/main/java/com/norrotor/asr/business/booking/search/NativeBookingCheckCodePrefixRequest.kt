/*
 * Pairs nullable codeType and codeValue fields with those inherited from BaseBookingModelRequest.
 */
package com.norrotor.asr.business.booking.search

data class NativeBookingCheckCodePrefixRequest(
    var codeType: String? = null,
    var codeValue: String? = null
) : BaseBookingModelRequest()
