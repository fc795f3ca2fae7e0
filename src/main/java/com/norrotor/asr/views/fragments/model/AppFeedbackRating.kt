/*
 * Holds eight text values for the app rating and feedback screens; as a data class, equality and
 * copy() cover them all.
 */
package com.norrotor.asr.views.fragments.model

data class AppFeedbackRating(
    val appRatingAppFeedback: String,
    val appRatingCharacterLimit: String,
    val appRatingFeedbackThankYou: String,
    val appRatingImprovement: String,
    val appRatingPostFeedback: String,
    val appRatingShareFeedback: String,
    val appRatingSubmit: String,
    val appRatingThankYou: String
)
