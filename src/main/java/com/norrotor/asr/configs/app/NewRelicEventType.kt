/*
 * Names event types as string constants. Their casing is not uniform ("confirmReservation" beside
 * "InitiateReservation"), so senders must use these exact values.
 */
package com.norrotor.asr.configs.app

class NewRelicEventType{
    companion object{

        const val InitiateReservation = "InitiateReservation"
        const val ConfirmReservation = "confirmReservation"
        const val InitiateReservationError = "InitiateReservationError"
        const val ConfirmationError = "ConfirmationError"
        const val ShowBubbleErrorMessage = "showBubbleErrorMessage"
        const val ManageInitiateReservation = "manageInitiateReservation"

        const val APILog = "APILog"

        /**
         * Text for a value that is missing, rather than an event type.
         */
        const val NoData = "No Data"
    }
}
