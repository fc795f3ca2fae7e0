/*
 * Request body for the popular destinations call, with each field defaulting to an empty string.
 */
package com.norrotor.asr.business.populardestination

class PopularDestinationInput(
    var messageId : String = "",
    var memberId : String = "",
    var language : String = ""
)
