/*
 * Holds four texts for a booking-failure confirmation; as a plain class, it compares by identity
 * rather than by field values.
 */
package com.norrotor.asr.views.fragments.model

class BookingJourney(
    val NB_Sabre_Fail_confirmation_title: String,
    val NB_Sabre_Fail_we_are_processing_your_booking: String,
    val NB_Sabre_Fail_please_do_not_attempt_to_rebook_description: String,
    val NB_Sabre_Fail_confirmation_email_sent_message: String,
)
