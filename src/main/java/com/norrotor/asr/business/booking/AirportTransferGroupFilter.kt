package com.norrotor.asr.business.booking

import com.norrotor.asr.business.booking.propertylisting.AddOnList

/**
 * Keeps only add-ons with a non-empty airportTransferGroupingKey, so a key of spaces still passes.
 */
object AirportTransferGroupFilter : (AddOnList) -> Boolean {
    override fun invoke(res: AddOnList): Boolean {
        return res.airportTransferGroupingKey.isNotEmpty()
    }
}
