/*
 * Names copy-write categories as compile-time string constants in the companion object. Each value
 * is a readable title such as "Booking Journey", and callers must match it exactly.
 */
package com.norrotor.asr.configs.app

class CopyWriteCategory{
    companion object {

        const val BlueArmy = "Blue Army Lottery"
        const val OfferConfigurability = "Offer Configurability"
        const val GuestJourney = "Guest Journey"
        const val BookingJourney = "Booking Journey"
        const val AppFeedbackRating = "App Feedback & Rating"
        const val LinkToPointConversion = "Link to Point Conversion"
        const val BypassEmailActivation = "Bypass Email Activation"
    }
}
